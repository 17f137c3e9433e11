/*
 * Gives Pack entities a DAO by typing the shared base class on Pack and Long. With no methods of
 * its own, every query is inherited.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.PackDao;
import com.ixvelor.android.LeziyouNew.domain.Pack;

import java.sql.SQLException;

public class PackDaoImpl extends TeemaxBaseDaoImpl<Pack, Long> implements PackDao {

	/**
	 * Constructor bodies are single super calls, so an SQLException here comes from the base
	 * class.
	 */
	public PackDaoImpl(Class<Pack> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public PackDaoImpl(ConnectionSource connectionSource, Class<Pack> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public PackDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<Pack> tableConfig) throws SQLException {
		super(connectionSource,tableConfig);
	}

}
