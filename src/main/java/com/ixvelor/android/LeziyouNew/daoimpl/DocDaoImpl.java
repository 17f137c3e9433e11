/*
 * ORMLite-backed implementation of the Doc DAO with no extra queries. The three constructors hand
 * a connection source with the class, the class alone, or a connection source with a table config
 * straight to TeemaxBaseDaoImpl.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.DocDao;
import com.ixvelor.android.leziyou_res.domain.Doc;

import java.sql.SQLException;

public class DocDaoImpl extends TeemaxBaseDaoImpl<Doc, Long> implements DocDao {

	public DocDaoImpl(ConnectionSource connectionSource, Class<Doc> dataClass)
			throws SQLException {
		super(connectionSource, dataClass);
	}

	public DocDaoImpl(Class<Doc> dataClass) throws SQLException {
		super(dataClass);
	}

	public DocDaoImpl(ConnectionSource connectionSource,
			DatabaseTableConfig<Doc> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

}
