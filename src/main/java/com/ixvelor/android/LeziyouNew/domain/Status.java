/*
 * Holds one member post: id, member name, text, a preformatted creation time, source, a profile
 * image URL, original_pic and fromType. All of them are strings, and none is checked.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 互动（会员发布的动态）
 */
public class Status implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String memberName;
	private String text;
	/**
	 * The creation time is already stored as a string, so sorting by it compares text, not
	 * instants.
	 */
	private String createdAtStr;
	private String source;
	private String profileImageUrl;
	/**
	 * The underscore is kept in the accessors, getOriginal_pic and setOriginal_pic.
	 */
	private String original_pic;
	/**
	 * fromType is free text; no set of allowed values is enforced here.
	 */
	private String fromType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getCreatedAtStr() {
		return createdAtStr;
	}

	public void setCreatedAtStr(String createdAtStr) {
		this.createdAtStr = createdAtStr;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getProfileImageUrl() {
		return profileImageUrl;
	}

	public void setProfileImageUrl(String profileImageUrl) {
		this.profileImageUrl = profileImageUrl;
	}

	public String getOriginal_pic() {
		return original_pic;
	}

	public void setOriginal_pic(String original_pic) {
		this.original_pic = original_pic;
	}

	public String getFromType() {
		return fromType;
	}

	public void setFromType(String fromType) {
		this.fromType = fromType;
	}
}
