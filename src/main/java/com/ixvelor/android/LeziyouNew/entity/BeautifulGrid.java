/*
 * Holds one photo grid cell: a name, an image path and myTag.
 */
package com.ixvelor.android.LeziyouNew.entity;

import java.io.Serializable;

/**
 * 美图宫格条目
 */
public class BeautifulGrid implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String imgPath;
	/**
	 * myTag is a free string; nothing here restricts its values.
	 */
	private String myTag;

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

	public String getMyTag() {
		return myTag;
	}

	public void setMyTag(String myTag) {
		this.myTag = myTag;
	}
}
