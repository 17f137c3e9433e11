/*
 * Serializable holder for one link key string, read and written only through its getter and
 * setter, with no checks.
 */
package com.ixvelor.android.leziyou_res.domain;

import java.io.Serializable;

public class HomeAttr implements Serializable{
	
	
	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 7592977894388284869L;
	private String linkKey;


	public String getLinkKey() {
		return linkKey;
	}

	public void setLinkKey(String linkKey) {
		this.linkKey = linkKey;
	}
	

}
