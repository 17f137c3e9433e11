/*
 * Maps TB_FAV through ORMLite with a single integer column, titleImg, whose column name comes from
 * the field name.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TB_FAV")
public class Fav1 {
	@DatabaseField
	private Integer titleImg;

	public Integer getTitleImg() {
		return titleImg;
	}

	public void setTitleImg(Integer titleImg) {
		this.titleImg = titleImg;
	}
}
