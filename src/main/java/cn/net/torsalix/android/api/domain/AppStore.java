/*
 * ORMLite entity for one persisted setting, stored as a key-value row in TB_APPSTORE. id is
 * generated by the database on insert.
 */
package cn.net.torsalix.android.api.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/********************************************
 * @description:保存在数据库中的设置项（AppConfig 的键值）
 *******************************************/
@DatabaseTable(tableName = "TB_APPSTORE")
public class AppStore implements Serializable {

	private static final long serialVersionUID = 1L;
	@DatabaseField(generatedId = true)
	private Integer id;
	/**
	 * The unique constraint makes a second insert with an existing key fail, so a key that is
	 * already saved needs an update instead.
	 */
	@DatabaseField(unique = true)
	private String storeKey;
	@DatabaseField
	private String storeValue;

	public String getStoreKey() {
		return storeKey;
	}

	public void setStoreKey(String storeKey) {
		this.storeKey = storeKey;
	}

	public String getStoreValue() {
		return storeValue;
	}

	public void setStoreValue(String storeValue) {
		this.storeValue = storeValue;
	}
}
