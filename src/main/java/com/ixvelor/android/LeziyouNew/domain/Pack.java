/*
 * Maps an offline resource pack to the ORMLite table TB_PACK. The JSON constructor fills only id,
 * name and srcPath, so size, valid and downloadTag stay null until their setters run, and positon
 * lives only on the in-memory object.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 离线资源包，id为字符串（也作为下载进度的偏好键）
 */
@DatabaseTable(tableName = "TB_PACK")
public class Pack implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The string id is the table's primary key, so each pack needs a distinct id.
	 */
	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String srcPath;
	@DatabaseField
	private Long size;
	@DatabaseField
	private String valid;
	@DatabaseField
	private Integer downloadTag;
	private int positon;

	public Pack() {
	}

	/**
	 * json must not be null; a key missing from it leaves that field null, since fastjson
	 * getString returns null for an absent key.
	 */
	public Pack(JSONObject json) {
		this.id = json.getString("id");
		this.name = json.getString("name");
		this.srcPath = json.getString("srcPath");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSrcPath() {
		return srcPath;
	}

	public void setSrcPath(String srcPath) {
		this.srcPath = srcPath;
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	public String getValid() {
		return valid;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}

	public Integer getDownloadTag() {
		return downloadTag;
	}

	public void setDownloadTag(Integer downloadTag) {
		this.downloadTag = downloadTag;
	}

	public int getPositon() {
		return positon;
	}

	public void setPositon(int positon) {
		this.positon = positon;
	}
}
