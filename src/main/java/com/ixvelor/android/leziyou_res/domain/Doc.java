/*
 * ORMLite mapping for the SM_T_DOC table, with every column named explicitly in upper case, so the
 * Java field names and the stored column names can differ.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 图文
 */
@DatabaseTable(tableName = "SM_T_DOC")
public class Doc implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primary key set by the caller (id = true, not generatedId).
	 */
	@DatabaseField(id = true, columnName = "ID")
	private Long id;
	@DatabaseField(columnName = "TITLE")
	private String title;
	@DatabaseField(columnName = "CONTENT")
	private String content;
	/**
	 * ISPUB is a nullable Integer, so a row without a value reads back as null rather than 0.
	 */
	@DatabaseField(columnName = "ISPUB")
	private Integer isPub;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getIsPub() {
		return isPub;
	}

	public void setIsPub(Integer isPub) {
		this.isPub = isPub;
	}
}
