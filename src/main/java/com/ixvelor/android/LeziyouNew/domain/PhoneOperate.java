/*
 * Maps one row of the ORMLite table SM_T_PHONE_OPERATE to an ID and a PHONE string.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 电话操作记录
 */
@DatabaseTable(tableName = "SM_T_PHONE_OPERATE")
public class PhoneOperate implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * ID is the primary key and must be set by the caller before saving, because nothing generates
	 * it.
	 */
	@DatabaseField(id = true, columnName = "ID")
	private Long id;
	@DatabaseField(columnName = "PHONE")
	private String phone;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
