/*
 * ORMLite row for TB_HOTSPOTDAYDETAIL that ties one hotspot to one day of a route through two
 * plain Long id columns rather than foreign objects, so neither side is loaded automatically. The
 * hotspots list is not persisted and has to be filled in memory.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * 一天中标注的地点
 */
@DatabaseTable(tableName = "TB_HOTSPOTDAYDETAIL")
public class HotspotDayDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * generatedId lets the database assign auto_id on insert; leave it null when creating a row,
	 * and ORMLite writes the new value back into the object after create().
	 */
	@DatabaseField(generatedId = true)
	private Integer auto_id;
	@DatabaseField
	private Long hotspotDaylineId;
	@DatabaseField
	private Long hotspotId;
	@DatabaseField
	private String hotspotThumbImg;
	@DatabaseField
	private String title;
	/**
	 * Not a column, so it is null after every read until the caller sets it.
	 */
	private List<Hotspot> hotspots;

	public Integer getAuto_id() {
		return auto_id;
	}

	public void setAuto_id(Integer auto_id) {
		this.auto_id = auto_id;
	}

	public Long getHotspotDaylineId() {
		return hotspotDaylineId;
	}

	public void setHotspotDaylineId(Long hotspotDaylineId) {
		this.hotspotDaylineId = hotspotDaylineId;
	}

	public Long getHotspotId() {
		return hotspotId;
	}

	public void setHotspotId(Long hotspotId) {
		this.hotspotId = hotspotId;
	}

	public String getHotspotThumbImg() {
		return hotspotThumbImg;
	}

	public void setHotspotThumbImg(String hotspotThumbImg) {
		this.hotspotThumbImg = hotspotThumbImg;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<Hotspot> getHotspots() {
		return hotspots;
	}

	public void setHotspots(List<Hotspot> hotspots) {
		this.hotspots = hotspots;
	}
}
