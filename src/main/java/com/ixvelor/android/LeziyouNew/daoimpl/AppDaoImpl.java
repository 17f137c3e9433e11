/*
 * ORMLite-backed implementation of the App DAO whose constructors only forward to
 * TeemaxBaseDaoImpl, so all behaviour is inherited. The two connection-source constructors bind
 * the DAO to a database and either its class or an explicit table config. The class-only
 * constructor leaves that binding to the base class.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.AppDao;
import com.ixvelor.android.LeziyouNew.domain.App;

import java.sql.SQLException;

public class AppDaoImpl extends TeemaxBaseDaoImpl<App, Long> implements AppDao {

	public AppDaoImpl(Class<App> dataClass) throws SQLException {
		super(dataClass);
	}

	public AppDaoImpl(ConnectionSource connectionSource, Class<App> dataClass)
			throws SQLException {
		super(connectionSource, dataClass);
	}

	public AppDaoImpl(ConnectionSource connectionSource,
			DatabaseTableConfig<App> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

}
