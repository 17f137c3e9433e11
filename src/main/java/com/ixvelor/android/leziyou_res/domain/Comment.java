/*
 * Maps one row of the TB_COMMENT table through ORMLite annotations; it holds only a key and the
 * comment text, and implements Serializable so instances can go through Java serialization.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 点评
 */
@DatabaseTable(tableName = "TB_COMMENT")
public class Comment implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * id = true makes this a primary key set by the caller rather than generated, so each row
	 * needs its own value before it is saved.
	 */
	@DatabaseField(id = true)
	private Long id;
	@DatabaseField
	private String content;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
