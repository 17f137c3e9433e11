/*
 * ORMLite-backed implementation of the Fav DAO. Its three constructors take an entity class,
 * optionally a connection source, or a table config. Each passes its arguments unchanged to
 * TeemaxBaseDaoImpl, from which all DAO operations come.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.FavDao;
import com.ixvelor.android.leziyou_res.domain.Fav;

import java.sql.SQLException;

public class FavDaoImpl extends TeemaxBaseDaoImpl<Fav, Long> implements
		FavDao {

	public FavDaoImpl(Class<Fav> entityClass) throws SQLException {
		super(entityClass);
	}

	public FavDaoImpl(ConnectionSource connectionSource,
			Class<Fav> entityClass) throws SQLException {
		super(connectionSource, entityClass);
	}


	public FavDaoImpl(ConnectionSource connectionSource,
			DatabaseTableConfig<Fav> databaseTableConfig)
			throws SQLException {
		super(connectionSource, databaseTableConfig);
	}

}
