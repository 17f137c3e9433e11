/*
 * Types the shared base DAO for Theme entities with Long as its second type argument. ThemeDao is
 * met entirely by inherited methods.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.ThemeDao;
import com.ixvelor.android.LeziyouNew.domain.Theme;

import java.sql.SQLException;

public class ThemeDaoImpl extends TeemaxBaseDaoImpl<Theme,Long> implements ThemeDao {

	/**
	 * Each constructor is a single super call, so construction errors surface as the base's
	 * SQLException.
	 */
	public ThemeDaoImpl(Class<Theme> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public ThemeDaoImpl(ConnectionSource connectionSource,Class<Theme> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public ThemeDaoImpl(ConnectionSource connectionSource,DatabaseTableConfig<Theme> tableConfig) throws SQLException {
		super(connectionSource,tableConfig);
	}

}
