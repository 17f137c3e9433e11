/*
 * Holds one recommended route in a list: id, title, title image and tags.
 */
package com.ixvelor.android.LeziyouNew.entity;

import java.io.Serializable;

/**
 * 推荐线路列表条目
 */
public class Line implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String titleImg;
	/**
	 * tags is a single string, so splitting it into separate tags is left to callers.
	 */
	private String tags;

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

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}
}
