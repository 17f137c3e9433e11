/*
 * Binds the shared base DAO to Img with Long as its second type argument. It adds no methods, so
 * all data access is inherited from the base.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.ImgDao;
import com.ixvelor.android.leziyou_res.domain.Img;

import java.sql.SQLException;

public class ImgDaoImpl extends TeemaxBaseDaoImpl<Img, Long> implements ImgDao {

	/**
	 * The constructors only pass their arguments through to super and add no setup of their own.
	 */
	public ImgDaoImpl(ConnectionSource connectionSource, Class<Img> dataClass)
			throws SQLException {
		super(connectionSource, dataClass);
	}

	public ImgDaoImpl(Class<Img> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public ImgDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<Img> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

}
