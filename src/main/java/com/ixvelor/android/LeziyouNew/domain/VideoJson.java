/*
 * Holds one video entry: a Long contentId, plus name, title, title image, image path, video path
 * and video URL as strings.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 视频
 */
public class VideoJson implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Long, not long, so a missing id stays null instead of becoming zero.
	 */
	private Long contentId;
	private String name;
	private String title;
	private String titleImg;
	private String imgPath;
	/**
	 * videoPath and videoUrl are separate fields; nothing here keeps them in step, so each must be
	 * set on its own.
	 */
	private String videoPath;
	private String videoUrl;

	public Long getContentId() {
		return contentId;
	}

	public void setContentId(Long contentId) {
		this.contentId = contentId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
