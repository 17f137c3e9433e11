/*
 * Titled group of BeautifulImgItem entries. The field is declared as ArrayList, which is
 * Serializable, so the whole group can be serialized; imgs stays null until it is set.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 美图组
 */
public class BeautifulImgBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String title;
	private ArrayList<BeautifulImgItem> imgs;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<BeautifulImgItem> getImgs() {
		return imgs;
	}

	public void setImgs(ArrayList<BeautifulImgItem> imgs) {
		this.imgs = imgs;
	}
}
