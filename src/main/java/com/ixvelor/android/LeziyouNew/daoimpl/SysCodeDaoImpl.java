/*
 * Types the shared base DAO for SysCode rows with Long as its second type argument. SysCodeDao is
 * met entirely by inherited methods.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.SysCodeDao;
import com.ixvelor.android.LeziyouNew.domain.SysCode;

import java.sql.SQLException;

public class SysCodeDaoImpl extends TeemaxBaseDaoImpl<SysCode, Long> implements SysCodeDao {
	
	/**
	 * Each constructor forwards to the matching base constructor and adds nothing, so any
	 * SQLException originates in the base.
	 */
	public SysCodeDaoImpl(Class<SysCode> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public SysCodeDaoImpl(ConnectionSource connectionSource,Class<SysCode> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public SysCodeDaoImpl(ConnectionSource connectionSource,DatabaseTableConfig<SysCode> tableConfig) throws SQLException {
		super(connectionSource,tableConfig);
	}

}
