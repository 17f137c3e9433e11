/*
 * Holds one row of the travel news list: a Long id, title, release date and title image, while
 * ZiXunItemNews carries the body text.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 旅游资讯列表条目
 */
public class ZiXunNews implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The Long id can be null when unset, unlike a primitive long.
	 */
	private Long id;
	private String title;
	private String releaseDate;
	private String titleImg;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getTitleImg() {
		return titleImg;
	}

	public void setTitleImg(String titleImg) {
		this.titleImg = titleImg;
	}
}
