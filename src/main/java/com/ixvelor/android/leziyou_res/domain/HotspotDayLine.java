/*
 * ORMLite row for TB_HOTSPOTDAYLINE describing one day of a travel route; its list of
 * HotspotDayDetail entries is held only in memory and has to be loaded and attached by the caller.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * 线路的一天
 */
@DatabaseTable(tableName = "TB_HOTSPOTDAYLINE")
public class HotspotDayLine implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Database-generated key; the id field below is an ordinary column with no unique constraint,
	 * so the same id can appear in several rows.
	 */
	@DatabaseField(generatedId = true)
	private Integer auto_id;
	@DatabaseField
	private Long id;
	/**
	 * The Java name lineId maps to the column travelLineId, so raw queries and where-clauses must
	 * use the column name.
	 */
	@DatabaseField(columnName = "travelLineId")
	private Long lineId;
	/**
	 * Nullable Integer; this class does no sorting, so days come back in whatever order the query
	 * asks for.
	 */
	@DatabaseField
	private Integer dayOrder;
	@DatabaseField
	private String name;
	@DatabaseField
	private String title;
	@DatabaseField
	private String intro;
	private List<HotspotDayDetail> hotspotDayDetails;

	public Integer getAuto_id() {
		return auto_id;
	}

	public void setAuto_id(Integer auto_id) {
		this.auto_id = auto_id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getLineId() {
		return lineId;
	}

	public void setLineId(Long lineId) {
		this.lineId = lineId;
	}

	public Integer getDayOrder() {
		return dayOrder;
	}

	public void setDayOrder(Integer dayOrder) {
		this.dayOrder = dayOrder;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public List<HotspotDayDetail> getHotspotDayDetails() {
		return hotspotDayDetails;
	}

	public void setHotspotDayDetails(List<HotspotDayDetail> hotspotDayDetails) {
		this.hotspotDayDetails = hotspotDayDetails;
	}
}
