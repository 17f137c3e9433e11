/*
 * Holds version update details: a name, a description, a force flag and an update address.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 软件版本信息（版本更新）
 */
public class SoftManage implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String desc;
	/**
	 * This is an Integer, not an int, so it can be null; unboxing it as a flag without a null
	 * check throws.
	 */
	private Integer isForce;
	private String updateAddr;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public Integer getIsForce() {
		return isForce;
	}

	public void setIsForce(Integer isForce) {
		this.isForce = isForce;
	}

	public String getUpdateAddr() {
		return updateAddr;
	}

	public void setUpdateAddr(String updateAddr) {
		this.updateAddr = updateAddr;
	}
}
