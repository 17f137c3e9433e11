/*
 * Data-access object for UpdateConnect rows keyed by an Integer id. It adds no queries, and each
 * of its three constructors forwards its arguments unchanged to TeemaxBaseDaoImpl.
 */
package cn.net.torsalix.android.api.daoimpl;

import cn.net.torsalix.android.api.dao.UpdateConnectDao;
import cn.net.torsalix.android.api.domain.UpdateConnect;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

public class UpdateConnectDaoImpl extends TeemaxBaseDaoImpl<UpdateConnect, Integer> implements UpdateConnectDao{
	public UpdateConnectDaoImpl(Class<UpdateConnect> dataClass)throws SQLException {
		super(dataClass);
	}
	public UpdateConnectDaoImpl(ConnectionSource connectionSource, Class<UpdateConnect> dataClass)throws SQLException {
		super(connectionSource, dataClass);
	}
	/**
	 * The table name and column mapping come from the DatabaseTableConfig passed in, not from the
	 * UpdateConnect class itself.
	 */
	public UpdateConnectDaoImpl(ConnectionSource connectionSource,DatabaseTableConfig<UpdateConnect> tableConfig)throws SQLException {
		super(connectionSource, tableConfig);
	}
}
