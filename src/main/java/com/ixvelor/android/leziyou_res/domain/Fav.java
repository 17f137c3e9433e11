/*
 * ORMLite row for TB_FAV that links one favourite record to a Hotspot through a foreign key.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 收藏
 */
@DatabaseTable(tableName = "TB_FAV")
public class Fav implements Serializable {

	private static final long serialVersionUID = 1L;
	@DatabaseField(id = true)
	private Long id;
	/**
	 * Only the Hotspot id is stored in HOTSPOT_ID; foreignAutoRefresh makes ORMLite load the full
	 * Hotspot row whenever a Fav is read, at the cost of one extra query per Fav.
	 */
	@DatabaseField(columnName = "HOTSPOT_ID", foreign = true, foreignAutoRefresh = true)
	private Hotspot hotspot;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Hotspot getHotspot() {
		return hotspot;
	}

	public void setHotspot(Hotspot hotspot) {
		this.hotspot = hotspot;
	}
}
