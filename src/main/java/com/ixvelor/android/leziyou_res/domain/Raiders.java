/*
 * Plain Serializable holder for one content entry with no ORMLite annotations, so it is never
 * stored in the database and exists only in memory or in serialized form.
 */
package com.ixvelor.android.leziyou_res.domain;

import java.io.Serializable;

/**
 * 攻略、人文等内容条目
 */
public class Raiders implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String title;
	private String desc;
	private String titleImg;
	/**
	 * Kept as a String, so no date parsing or validation happens here, and any comparison between
	 * values compares text.
	 */
	private String releaseDate;
	private String txt;
	/**
	 * Nullable Integer: an entry without a count reads null, not 0.
	 */
	private Integer zan_num;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTitleImg() {
		return titleImg;
	}

	public void setTitleImg(String titleImg) {
		this.titleImg = titleImg;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public Integer getZan_num() {
		return zan_num;
	}

	public void setZan_num(Integer zan_num) {
		this.zan_num = zan_num;
	}
}
