/*
 * Holds one Weibo post: id, sname, text, creation time, source, three picture fields and, in
 * subStatus, a nested post of the same type.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 官方微博，subStatus为转发的原微博
 */
public class WeiboStatus implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Long, not long, so an unset id is null rather than zero.
	 */
	private Long id;
	private String sname;
	private String text;
	private String createdAt;
	private String source;
	/**
	 * The three picture fields, thumbnail_pic, bmiddle_pic and original_pic, are independent, and
	 * any of them is null when never set.
	 */
	private String thumbnail_pic;
	private String bmiddle_pic;
	private String original_pic;
	/**
	 * Points to another WeiboStatus. It stays null until set, so readers must check it, and
	 * serializing writes the whole chain of nested posts.
	 */
	private WeiboStatus subStatus;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getThumbnail_pic() {
		return thumbnail_pic;
	}

	public void setThumbnail_pic(String thumbnail_pic) {
		this.thumbnail_pic = thumbnail_pic;
	}

	public String getBmiddle_pic() {
		return bmiddle_pic;
	}

	public void setBmiddle_pic(String bmiddle_pic) {
		this.bmiddle_pic = bmiddle_pic;
	}

	public String getOriginal_pic() {
		return original_pic;
	}

	public void setOriginal_pic(String original_pic) {
		this.original_pic = original_pic;
	}

	public WeiboStatus getSubStatus() {
		return subStatus;
	}

	public void setSubStatus(WeiboStatus subStatus) {
		this.subStatus = subStatus;
	}
}
