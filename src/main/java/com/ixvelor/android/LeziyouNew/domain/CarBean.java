/*
 * Holds a bus station's name, address and telephone as strings, filled either through the
 * three-argument constructor or through setters after the empty one.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 汽车站
 */
public class CarBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String addr;
	private String tel;

	/**
	 * Leaves every field null until its setter runs.
	 */
	public CarBean() {
	}

	public CarBean(String name, String addr, String tel) {
		this.name = name;
		this.addr = addr;
		this.tel = tel;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}
}
