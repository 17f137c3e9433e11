/*
 * Provides a DAO for Hotspot_R_Tag entities by typing the shared base class on that entity and
 * Long. It has no methods beyond its constructors, so all queries are inherited.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.TagHotspotDao;
import com.ixvelor.android.LeziyouNew.domain.Hotspot_R_Tag;

import java.sql.SQLException;

public class TagHotspotDaoImpl extends TeemaxBaseDaoImpl<Hotspot_R_Tag,Long> implements TagHotspotDao {

	/**
	 * The constructors forward their arguments unchanged to the base constructors of the same
	 * shape.
	 */
	public TagHotspotDaoImpl(Class<Hotspot_R_Tag> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public TagHotspotDaoImpl(ConnectionSource connectionSource,Class<Hotspot_R_Tag> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public TagHotspotDaoImpl(ConnectionSource connectionSource,DatabaseTableConfig<Hotspot_R_Tag> tableConfig) throws SQLException {
		super(connectionSource,tableConfig);
	}

}
