/*
 * Serializable record of one topic, made of string fields with plain getters and setters. Each
 * setter also writes the new value to the Android log under the tag "输出", prefixed with TAG, so
 * every assignment leaves a log line. Nothing is validated: any setter accepts null, which string
 * concatenation logs as "null".
 */
package com.ixvelor.android.LeziyouNew.entity;

import android.util.Log;

import java.io.Serializable;

/**
 * 专题详情
 * 
 */
public class TopicDetail implements Serializable {
	private static final String TAG = "TopicDetail:";
	/**
	 * Fixed serialization version; changing it makes TopicDetail objects serialized under the old
	 * value fail to deserialize.
	 */
	private static final long serialVersionUID = 12L;
	/**
	 * 主键ID
	 */
	private String id;
	/**
	 * 模块ID
	 */
	private String modelId;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 描述
	 */
	private String desc;
	/**
	 * Kept as plain text; no date parsing or format check happens anywhere in this class.
	 */
	private String releaseDate;
	/**
	 * 标题图片
	 */
	private String titleImg;
	/**
	 * 大图
	 */
	private String typeImg;
	/**
	 * 内容图片
	 */
	private String contentImg;
	/**
	 * 链接
	 */
	private String link;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
		// The log line is written after the assignment, so a failure in logging cannot leave the
		// field unset.
		Log.i("输出", TAG + "setId:" + id);
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
		Log.i("输出", TAG + "setModelId:" + modelId);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		Log.i("输出", TAG + "setTitle:" + title);
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
		Log.i("输出", TAG + "setDesc:" + desc);
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
		Log.i("输出", TAG + "setReleaseDate:" + releaseDate);
	}

	public String getTitleImg() {
		return titleImg;
	}

	public void setTitleImg(String titleImg) {
		this.titleImg = titleImg;
		Log.i("输出", TAG + "setTitleImg:" + titleImg);
	}

	public String getTypeImg() {
		return typeImg;
	}

	public void setTypeImg(String typeImg) {
		this.typeImg = typeImg;
		Log.i("输出", TAG + "setTypeImg:" + typeImg);
	}

	public String getContentImg() {
		return contentImg;
	}

	public void setContentImg(String contentImg) {
		this.contentImg = contentImg;
		Log.i("输出", TAG + "setContentImg:" + contentImg);
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
		Log.i("输出", TAG + "setLink:" + link);
	}

}
