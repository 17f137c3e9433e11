/*
 * Serializable holder for one nearby-search result, with name, address, distenss and star rating.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 百度周边检索结果
 */
public class BaiDuNearBy implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String address;
	/**
	 * distenss and star are strings, so sorting or comparing them by value needs parsing first.
	 */
	private String distenss;
	private String star;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDistenss() {
		return distenss;
	}

	public void setDistenss(String distenss) {
		this.distenss = distenss;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}
}
