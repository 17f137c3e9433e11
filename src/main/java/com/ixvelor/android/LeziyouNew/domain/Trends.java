/*
 * Extends News with a Long id and a thumbnail image string, and adds nothing else.
 */
package com.ixvelor.android.LeziyouNew.domain;

/**
 * 动态
 */
public class Trends extends News {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String thumbImg;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getThumbImg() {
		return thumbImg;
	}

	public void setThumbImg(String thumbImg) {
		this.thumbImg = thumbImg;
	}
}
