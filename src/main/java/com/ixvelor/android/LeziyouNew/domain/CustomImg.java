/*
 * Maps one row of the SM_T_CUSTOM_IMG table through ORMLite, holding image source strings, a theme
 * id, and an area id and name. ORMLite builds instances with the implicit no-argument constructor
 * and fills the fields by their column names; the getters and setters only read and write those
 * fields.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SM_T_CUSTOM_IMG")
public class CustomImg {

	/**
	 * With id=true the key is not generated, so the caller must set id before creating a row; DAO
	 * lookups, updates and deletes by id use this column.
	 */
	@DatabaseField(id=true,columnName = "ID")  
	private Long id;

	@DatabaseField(columnName = "APPSRC")
	private String appSrc;
	
	@DatabaseField(columnName = "LOGOSRC")
	private String logoSrc;
	
	/**
	 * Boxed Long, so an unset theme or area reads back as null rather than zero.
	 */
	@DatabaseField(columnName = "THEMEID")
	private Long themeId;
	
	@DatabaseField(columnName = "AREAID")
	private Long areaId;
	
	@DatabaseField(columnName = "LOGINSRC")
	private String loginSrc;
	
	@DatabaseField(columnName = "BGSRC")
	private String bgSrc;
	
	@DatabaseField(columnName = "AREANAME")
	private String areaName;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getAppSrc() {
		return appSrc;
	}

	public void setAppSrc(String appSrc) {
		this.appSrc = appSrc;
	}

	public String getLogoSrc() {
		return logoSrc;
	}

	public void setLogoSrc(String logoSrc) {
		this.logoSrc = logoSrc;
	}

	public String getLoginSrc() {
		return loginSrc;
	}

	public void setLoginSrc(String loginSrc) {
		this.loginSrc = loginSrc;
	}

	public String getBgSrc() {
		return bgSrc;
	}

	public void setBgSrc(String bgSrc) {
		this.bgSrc = bgSrc;
	}

	public Long getThemeId() {
		return themeId;
	}

	public void setThemeId(Long themeId) {
		this.themeId = themeId;
	}

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
