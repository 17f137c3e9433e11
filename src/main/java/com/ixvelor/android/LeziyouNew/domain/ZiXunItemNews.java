/*
 * Holds one travel news article: title, release date, body text and a link, all as strings.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 旅游资讯详情
 */
public class ZiXunItemNews implements Serializable {

	private static final long serialVersionUID = 1L;
	private String title;
	private String releaseDate;
	private String txt;
	/**
	 * link is stored as given and not checked as a URL; the body text lives separately in txt.
	 */
	private String link;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
