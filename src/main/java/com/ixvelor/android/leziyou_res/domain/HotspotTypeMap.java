/*
 * Pairs a name with drawable resource ids and, optionally, a channel code and a parent id. There
 * is no default constructor, so every instance starts from one of the three constructors below.
 */
package com.ixvelor.android.leziyou_res.domain;

public class HotspotTypeMap {
	private int	drawableId;
	private String name;
	private String channelCode; //热点大类对应栏目编码
	private Long parentId; //对应热点小类父id
	private int mapDrawableId; //地图上小图标
	/**
	 * This is the only constructor that sets mapDrawableId; the other two leave it at 0. None of
	 * them sets parentId, which stays null until setParentId is called.
	 */
	public HotspotTypeMap(String name, String channelCode, int mapDrawableId , int drawableId) {
		super();
		this.name = name;
		this.channelCode = channelCode;
		this.mapDrawableId = mapDrawableId;
		this.drawableId = drawableId;
	}
	
	/**
	 * Leaves channelCode null as well as parentId.
	 */
	public HotspotTypeMap(int drawableId, String name) {
		super();
		this.drawableId = drawableId;
		this.name = name;
	}
	
	public HotspotTypeMap(int drawableId, String name, String channelCode) {
		super();
		this.drawableId = drawableId;
		this.name = name;
		this.channelCode = channelCode;
	}

	public int getDrawableId() {
		return drawableId;
	}

	public void setDrawableId(int drawableId) {
		this.drawableId = drawableId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Long getParentId() {
		return parentId;
	}

	public int getMapDrawableId() {
		return mapDrawableId;
	}

	public void setMapDrawableId(int mapDrawableId) {
		this.mapDrawableId = mapDrawableId;
	}

}
