/*
 * Holds one search hit: id, title, title image, description, a modelId, latitude and longitude
 * strings, and a nested SearchAttr.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 搜索结果条目
 */
public class SearchBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String titleImg;
	private String desc;
	/**
	 * modelId is a string passed through unchanged; nothing here checks it or ties it to a type.
	 */
	private String modelId;
	private String lat;
	private String lng;
	/**
	 * When attr is non-null, Java serialization of a SearchBean also writes this object, so
	 * SearchAttr must itself be serializable or writing fails.
	 */
	private SearchAttr attr;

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

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public SearchAttr getAttr() {
		return attr;
	}

	public void setAttr(SearchAttr attr) {
		this.attr = attr;
	}
}
