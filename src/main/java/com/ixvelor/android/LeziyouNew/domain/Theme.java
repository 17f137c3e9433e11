/*
 * Maps one row of SM_T_THEME to an ID and a NAME.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 主题
 */
@DatabaseTable(tableName = "SM_T_THEME")
public class Theme implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The Long ID column is the primary key and is supplied by the caller, since nothing generates
	 * it.
	 */
	@DatabaseField(id = true, columnName = "ID")
	private Long id;
	@DatabaseField(columnName = "NAME")
	private String name;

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
}
