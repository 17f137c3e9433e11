/*
 * Holds one photo category as an id, a name and an image path, all strings passed through
 * unchanged.
 */
package com.ixvelor.android.LeziyouNew.entity;

import java.io.Serializable;

/**
 * 美图分类
 */
public class Beautiful implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String imgPath;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
}
