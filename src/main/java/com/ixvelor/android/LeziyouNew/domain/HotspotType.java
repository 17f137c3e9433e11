/*
 * Maps one row of the ORMLite table SM_T_HOTSPOTTYPE to an object with ID, NAME and CODE columns.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 热点类型
 */
@DatabaseTable(tableName = "SM_T_HOTSPOTTYPE")
public class HotspotType implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * id = true makes ID the primary key that ORMLite uses to look up, update and delete rows; the
	 * caller supplies the value, because nothing generates it.
	 */
	@DatabaseField(id = true, columnName = "ID")
	private Long id;
	@DatabaseField(columnName = "NAME")
	private String name;
	@DatabaseField(columnName = "CODE")
	private String code;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
