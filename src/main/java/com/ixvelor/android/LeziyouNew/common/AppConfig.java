/*
 * Stores key-value settings in the ORMLite AppStore table. getStoreValue and setStore both go
 * through find, which queries storeKey and takes the first match. setStore then updates that row
 * or creates a new one before createOrUpdate. SQL errors are printed and swallowed, so callers see
 * null or a silent no-op.
 */
package com.ixvelor.android.LeziyouNew.common;

import cn.net.torsalix.android.api.domain.AppStore;

import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;

/**
 * 保存在数据库中的设置项:表 TB_APPSTORE 的一行,storeKey 为键,storeValue 为值
 */
public class AppConfig {
	private final DatabaseHelper helper;

	private AppConfig(DatabaseHelper helper) {
		this.helper = helper;
	}

	public static AppConfig getInstance(DatabaseHelper helper) {
		return new AppConfig(helper);
	}

	/** 未保存过的键为 null */
	public String getStoreValue(String key) {
		try {
			AppStore row = find(key);
			return row == null ? null : row.getStoreValue();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setStore(String key, String value) {
		try {
			AppStore row = find(key);
			if (row == null) {
				row = new AppStore();
				row.setStoreKey(key);
			}
			row.setStoreValue(value);
			helper.getAppStoreDao().createOrUpdate(row);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private AppStore find(String key) throws SQLException {
		List<AppStore> rows = helper.getAppStoreDao().queryForEq("storeKey", new SelectArg(key));
		return rows.isEmpty() ? null : rows.get(0);
	}
}
