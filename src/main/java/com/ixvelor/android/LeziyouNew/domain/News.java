/*
 * Holds one news-style entry as a mutable bean on top of BaseBean, adding text, image references,
 * ordering and publishing fields, each with a plain getter and setter. Numbers use boxed types, so
 * any of them can be null.
 */
package com.ixvelor.android.LeziyouNew.domain;

import cn.net.torsalix.android.api.domain.BaseBean;

import java.io.Serializable;

public class News extends BaseBean implements Serializable{

	private String title; // 标题
	private String content; // 内容
	private String pic; // 大图
	private String thumbPic; // 缩略图
	/**
	 * Boxed Integer, so an unset value is null and auto-unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer orderId; // 排序号
	/**
	 * Also a nullable Integer; the values it takes are not defined here.
	 */
	private Integer isPub; // 是否发布
	/**
	 * A Long here but a String in SearchAttr, so comparing the two needs a conversion.
	 */
	private Long hotspotId;
	/**
	 * Kept as raw text with no date parsing.
	 */
	private String pubDate;
	public Long getHotspotId() {
		return hotspotId;
	}

	public void setHotspotId(Long hotspotId) {
		this.hotspotId = hotspotId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getThumbPic() {
		return thumbPic;
	}

	public void setThumbPic(String thumbPic) {
		this.thumbPic = thumbPic;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Integer getIsPub() {
		return isPub;
	}

	public void setIsPub(Integer isPub) {
		this.isPub = isPub;
	}

	public String getPubDate() {
		return pubDate;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

}
