/*
 * Maps one row of the SM_T_AREA table through ORMLite annotations, with id as the primary key and
 * pid pointing at the parent area. Objects are built from database rows, from a JSON object, or
 * from id, name and weather URL. weatherUrl has no column annotation, so ORMLite never stores or
 * loads it.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 区域（城市、区县），level为区域级别
 */
@DatabaseTable(tableName = "SM_T_AREA")
public class Area implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * id = true makes this column the primary key that ORMLite uses for id-based queries, updates
	 * and deletes.
	 */
	@DatabaseField(id = true, columnName = "ID")
	private Long id;
	@DatabaseField(columnName = "PID")
	private Long pid;
	@DatabaseField(columnName = "NAME")
	private String name;
	@DatabaseField(columnName = "LEVEL")
	private String level;
	@DatabaseField(columnName = "ISPUB")
	private Integer isPub;
	@DatabaseField(columnName = "ISRECOMMEND")
	private Integer isRecommend;
	@DatabaseField(columnName = "SORT")
	private Integer sort;
	@DatabaseField(columnName = "RECSORT")
	private Integer recSort;
	@DatabaseField(columnName = "LATITUDE")
	private Double latitude;
	@DatabaseField(columnName = "LONGITUDE")
	private Double longitude;
	@DatabaseField(columnName = "THUMBIMG")
	private String thumbImg;
	private String weatherUrl;

	/**
	 * ORMLite needs this no-argument constructor to build objects from rows.
	 */
	public Area() {
	}

	/**
	 * The primitive id is boxed, and every field other than the three given stays null.
	 */
	public Area(long id, String name, String weatherUrl) {
		this.id = id;
		this.name = name;
		this.weatherUrl = weatherUrl;
	}

	/**
	 * Reads seven keys; isPub, isRecommend, sort, recSort and weatherUrl stay null. These fastjson
	 * getters return boxed values, so a missing key leaves its field null.
	 */
	public Area(JSONObject city) {
		this.id = city.getLong("id");
		this.pid = city.getLong("pid");
		this.name = city.getString("name");
		this.level = city.getString("level");
		this.latitude = city.getDouble("latitude");
		this.longitude = city.getDouble("longitude");
		this.thumbImg = city.getString("thumbImg");
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public Integer getIsPub() {
		return isPub;
	}

	public void setIsPub(Integer isPub) {
		this.isPub = isPub;
	}

	public Integer getIsRecommend() {
		return isRecommend;
	}

	public void setIsRecommend(Integer isRecommend) {
		this.isRecommend = isRecommend;
	}

	public Integer getSort() {
		return sort;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public Integer getRecSort() {
		return recSort;
	}

	public void setRecSort(Integer recSort) {
		this.recSort = recSort;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public String getThumbImg() {
		return thumbImg;
	}

	public void setThumbImg(String thumbImg) {
		this.thumbImg = thumbImg;
	}

	public String getWeatherUrl() {
		return weatherUrl;
	}

	public void setWeatherUrl(String weatherUrl) {
		this.weatherUrl = weatherUrl;
	}
}
