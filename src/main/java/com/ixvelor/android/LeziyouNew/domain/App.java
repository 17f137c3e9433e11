/*
 * ORMLite entity for table SM_T_APP, holding the app's project, theme and area ids, its name and
 * the sync time of the base data. InitData takes the presence of any row here as proof that the
 * seed data was imported.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 应用（项目）信息，syncDate为基础数据的同步时间（yyyy-MM-dd HH:mm:ss）
 */
@DatabaseTable(tableName = "SM_T_APP")
public class App implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The ID comes from the data rather than being generated, so createOrUpdate with an existing
	 * id overwrites that row instead of adding one.
	 */
	@DatabaseField(id = true, columnName = "ID")
	private Long id;
	@DatabaseField(columnName = "PROJECTID")
	private Long projectId;
	@DatabaseField(columnName = "THEMEID")
	private Long themeId;
	@DatabaseField(columnName = "AREAID")
	private Long areaId;
	@DatabaseField(columnName = "NAME")
	private String name;
	/**
	 * The sync time is kept as text in the stated format, not as a date column.
	 */
	@DatabaseField(columnName = "SYNCDATE")
	private String syncDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getProjectId() {
		return projectId;
	}

	public void setProjectId(Long projectId) {
		this.projectId = projectId;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSyncDate() {
		return syncDate;
	}

	public void setSyncDate(String syncDate) {
		this.syncDate = syncDate;
	}
}
