/*
 * One picture within a group, with a string id, image path and description; it is Serializable so
 * the group that holds it can be serialized whole.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 美图组中的一张图
 */
public class BeautifulImgItem implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String imgPath;
	private String desc;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
