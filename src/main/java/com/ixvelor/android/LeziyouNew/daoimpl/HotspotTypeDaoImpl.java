/*
 * Binds the shared base DAO to HotspotType with Long as its second type argument. It declares no
 * queries of its own, so all data access is inherited.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.HotspotTypeDao;
import com.ixvelor.android.LeziyouNew.domain.HotspotType;

import java.sql.SQLException;

public class HotspotTypeDaoImpl extends TeemaxBaseDaoImpl<HotspotType,Long> implements HotspotTypeDao {

	/**
	 * Each constructor only forwards to the base constructor of the same shape, so any
	 * SQLException comes from there.
	 */
	public HotspotTypeDaoImpl(Class<HotspotType> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public HotspotTypeDaoImpl(ConnectionSource connectionSource,Class<HotspotType> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public HotspotTypeDaoImpl(ConnectionSource connectionSource,
			DatabaseTableConfig<HotspotType> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

}
