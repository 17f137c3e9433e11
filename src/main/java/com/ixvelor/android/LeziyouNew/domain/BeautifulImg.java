/*
 * Serializable picture entry with a string id, title and title image path; being Serializable, it
 * can be put into Intent extras.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 美图
 */
public class BeautifulImg implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String titleImg;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleImg() {
		return titleImg;
	}

	public void setTitleImg(String titleImg) {
		this.titleImg = titleImg;
	}
}
