package com.ixvelor.android.LeziyouNew.common;

import com.ixvelor.android.LeziyouNew.dao.SysCodeDao;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.domain.SysCode;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;

/**
 * 保存在数据库中的设置项:系统代码表 SM_T_SYSCODE 的一行,CODE 为键,VALUE 为值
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
			SysCode row = find(key);
			return row == null ? null : row.getValue();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setStore(String key, String value) {
		try {
			SysCodeDao dao = helper.getSysCodeDao();
			SysCode row = find(key);
			if (row == null) {
				row = new SysCode();
				row.setId(dao.queryRawValue("SELECT MAX(ID) FROM SM_T_SYSCODE") + 1);
				row.setCode(key);
			}
			row.setValue(value);
			dao.createOrUpdate(row);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private SysCode find(String key) throws SQLException {
		List<SysCode> rows = helper.getSysCodeDao().queryForEq("CODE", new SelectArg(key));
		return rows.isEmpty() ? null : rows.get(0);
	}
}
