/*
 * Holds one panorama record as a serializable bean: an id, the hotspot it belongs to, six
 * direction-named image fields (front, back, left, right, top, bottom), a source image, three date
 * strings, a name and an int validity flag. Every field has a plain getter and setter with no
 * checks, and no method depends on another, so the order of calls does not matter.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** 
 * 全景图
 */
public class Panorama  implements Serializable{

	/**
	 * The explicit serialVersionUID keeps previously serialized instances readable for as long as
	 * it stays the same.
	 */
	private static final long serialVersionUID = 4697070712340814902L;
	private Long id;
	private String backImg;
	private String bottomImg;
	private String createDate;
	private String frontImg;
	/**
	 * A Long, which matches News but not the String hotspotId in SearchAttr.
	 */
	private Long hotspotId;
	private String hotspotName;
	private String leftImg;
	private String rightImg;
	private String srcImg;
	private String sycDate;
	private String topImg;
	private String updateDate;
	private String name;
	/**
	 * A primitive int, so an instance that was never set reads 0 and cannot be null, unlike the
	 * boxed id and hotspotId.
	 */
	private int valid;
	public String getBackImg() {
		return backImg;
	}
	public Panorama(JSONObject jObject) {
	}
	/**
	 * Leaves the reference fields null and valid at 0 until setters fill them.
	 */
	public Panorama() {
	}
	public void setBackImg(String backImg) {
		this.backImg = backImg;
	}
	public String getBottomImg() {
		return bottomImg;
	}
	public void setBottomImg(String bottomImg) {
		this.bottomImg = bottomImg;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}
	public String getFrontImg() {
		return frontImg;
	}
	public void setFrontImg(String frontImg) {
		this.frontImg = frontImg;
	}
	public Long getHotspotId() {
		return hotspotId;
	}
	public void setHotspotId(Long hotspotId) {
		this.hotspotId = hotspotId;
	}
	public String getHotspotName() {
		return hotspotName;
	}
	public void setHotspotName(String hotspotName) {
		this.hotspotName = hotspotName;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getLeftImg() {
		return leftImg;
	}
	public void setLeftImg(String leftImg) {
		this.leftImg = leftImg;
	}
	public String getSrcImg() {
		return srcImg;
	}
	public void setSrcImg(String srcImg) {
		this.srcImg = srcImg;
	}
	public String getSycDate() {
		return sycDate;
	}
	public void setSycDate(String sycDate) {
		this.sycDate = sycDate;
	}
	public String getTopImg() {
		return topImg;
	}
	public void setTopImg(String topImg) {
		this.topImg = topImg;
	}
	public String getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	public int getValid() {
		return valid;
	}
	public void setValid(int valid) {
		this.valid = valid;
	}
	public void setRightImg(String rightImg) {
		this.rightImg = rightImg;
	}
	public String getRightImg() {
		return this.rightImg;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}


}
