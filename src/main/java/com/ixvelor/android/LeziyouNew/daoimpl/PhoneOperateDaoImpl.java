/*
 * Connects PhoneOperate entities to the shared base DAO, typed with Long as its second argument.
 * It implements PhoneOperateDao solely through inherited methods.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.PhoneOperateDao;
import com.ixvelor.android.LeziyouNew.domain.PhoneOperate;

import java.sql.SQLException;

public class PhoneOperateDaoImpl extends TeemaxBaseDaoImpl<PhoneOperate, Long> implements PhoneOperateDao {

	/**
	 * The three constructors take a bare class, a connection source with a class, or a connection
	 * source with a table config. Each forwards its arguments unchanged to the base.
	 */
	public PhoneOperateDaoImpl(Class<PhoneOperate> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public PhoneOperateDaoImpl(ConnectionSource connectionSource,Class<PhoneOperate> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public PhoneOperateDaoImpl(ConnectionSource connectionSource,DatabaseTableConfig<PhoneOperate> tableConfig) throws SQLException {
		super(connectionSource,tableConfig);
	}

}
