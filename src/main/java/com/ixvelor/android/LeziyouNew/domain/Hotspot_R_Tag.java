/*
 * Links one Hotspot to one Tag as a row of the HOTSPOT_R_TAG table, with a caller-supplied id as
 * the primary key. The HOTSPOT_ID and TAG_ID columns hold the ids of the referenced objects. With
 * foreignAutoRefresh, ORMLite issues extra queries to fill both objects whenever a row is read.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.Tag;

@DatabaseTable(tableName = "HOTSPOT_R_TAG")
public class Hotspot_R_Tag {

	@DatabaseField(id = true)	// 数据库的主键
	private Long id;
	
	@DatabaseField(columnName = "HOTSPOT_ID", foreign = true, foreignAutoRefresh = true)
	private Hotspot hotspot;
	
	@DatabaseField(columnName = "TAG_ID", foreign = true, foreignAutoRefresh = true)
	private Tag tag;

	public Hotspot_R_Tag() {
		super();
	}

	public Hotspot_R_Tag(Long id) {
		super();
		this.id = id;
	}

	public Hotspot_R_Tag(Long id, Hotspot hotspot, Tag tag) {
		super();
		this.id = id;
		this.hotspot = hotspot;
		this.tag = tag;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Hotspot getHotspot() {
		return hotspot;
	}
	
	/**
	 * Marks the setter for fastjson so a nested object in parsed JSON is set through it; setTag is
	 * marked the same way.
	 */
	@JSONField(deserialize = true)
	public void setHotspot(Hotspot hotspot) {
		this.hotspot = hotspot;
	}

	public Tag getTag() {
		return tag;
	}

	@JSONField(deserialize = true)
	public void setTag(Tag tag) {
		this.tag = tag;
	}

	
}
