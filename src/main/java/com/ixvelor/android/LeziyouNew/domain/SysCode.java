/*
 * Maps one row of SM_T_SYSCODE to a Long ID key and a CODE and VALUE pair of strings.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 系统代码
 */
@DatabaseTable(tableName = "SM_T_SYSCODE")
public class SysCode implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * ID is the primary key; nothing here makes CODE unique, so two rows may share a code.
	 */
	@DatabaseField(id = true, columnName = "ID")
	private Long id;
	@DatabaseField(columnName = "CODE")
	private String code;
	@DatabaseField(columnName = "VALUE")
	private String value;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
