/*
 * ORMLite-backed implementation of the CustomImg DAO that adds no methods of its own. Each of the
 * three constructors only passes its arguments (entity class, optionally with a connection source,
 * or a connection source with a table config) to TeemaxBaseDaoImpl.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.CustomImgDao;
import com.ixvelor.android.LeziyouNew.domain.CustomImg;

import java.sql.SQLException;

public class CustomImgDaoImpl extends TeemaxBaseDaoImpl<CustomImg, Long>
		implements CustomImgDao {

	public CustomImgDaoImpl(Class<CustomImg> dataClass) throws SQLException {
		super(dataClass);
	}

	public CustomImgDaoImpl(ConnectionSource connectionSource,
			Class<CustomImg> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public CustomImgDaoImpl(ConnectionSource connectionSource,
			DatabaseTableConfig<CustomImg> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

}
