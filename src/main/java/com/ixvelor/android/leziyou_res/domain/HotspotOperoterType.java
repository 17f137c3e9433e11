/*
 * Holds four values, a tag-type id, a numeric type, a code and a type name, with no persistence or
 * checks. Three setters return this so calls can be chained, as in new
 * HotspotOperoterType().setTypeName(n).setTagTypeId(id).setHotspotCode(c). setHotspotType returns
 * void, so it must be called as a separate statement.
 */
package com.ixvelor.android.leziyou_res.domain;

public class HotspotOperoterType {
	private Long tagTypeId;
	private Integer hotspotType; 
	private String hotspotCode; //热点操作类型
	private String typeName;

	public String getTypeName() {
		return typeName;
	}

	public HotspotOperoterType setTypeName(String typeName) {
		this.typeName = typeName;
		return this;
	}

	public Long getTagTypeId() {
		return tagTypeId;
	}

	public HotspotOperoterType setTagTypeId(Long tagTypeId) {
		this.tagTypeId = tagTypeId;
		return this;
	}

	public String getHotspotCode() {
		return hotspotCode;
	}

	public HotspotOperoterType setHotspotCode(String hotspotCode) {
		this.hotspotCode = hotspotCode;
		return this;
	}

	public Integer getHotspotType() {
		return hotspotType;
	}

	public void setHotspotType(Integer hotspotType) {
		this.hotspotType = hotspotType;
	}
	
	
}
