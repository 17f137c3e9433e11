/*
 * Data-access object for AppStore rows keyed by an Integer id. It declares no queries of its own,
 * and each constructor passes its arguments unchanged to TeemaxBaseDaoImpl.
 */
package cn.net.torsalix.android.api.daoimpl;

import cn.net.torsalix.android.api.dao.AppStoreDao;
import cn.net.torsalix.android.api.domain.AppStore;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class AppStoreDaoImpl extends TeemaxBaseDaoImpl<AppStore, Integer> implements AppStoreDao {
	public AppStoreDaoImpl(ConnectionSource connectionSource, Class<AppStore> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	public AppStoreDaoImpl(Class<AppStore> dataClass) throws SQLException {
		super(dataClass);
	}
	/**
	 * This variant takes the table name and column mapping from the given DatabaseTableConfig
	 * instead of from the AppStore class.
	 */
	public AppStoreDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<AppStore> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}
}
