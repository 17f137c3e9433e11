/*
 * Types the shared base DAO for HotspotDayLine entities, with Integer as its second type argument,
 * and implements HotspotDayLineDao. The three constructors take a class alone, a connection source
 * with a class, or a connection source with a table config. Each forwards its arguments unchanged
 * to the base constructor.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.HotspotDayLineDao;
import com.ixvelor.android.leziyou_res.domain.HotspotDayLine;
import com.ixvelor.android.leziyou_res.domain.MyHotspot;

import java.sql.SQLException;
import java.util.List;

public class HotspotDayLineDaoImpl extends TeemaxBaseDaoImpl<HotspotDayLine, Integer> implements HotspotDayLineDao {

	/**
	 * Any SQLException during construction comes from the base constructor, since these bodies
	 * only call super.
	 */
	public HotspotDayLineDaoImpl(Class<HotspotDayLine> dataClass)
			throws SQLException {
		super(dataClass);
	}

	public HotspotDayLineDaoImpl(ConnectionSource connectionSource,
			Class<HotspotDayLine> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public HotspotDayLineDaoImpl(ConnectionSource connectionSource,
			DatabaseTableConfig<HotspotDayLine> tableConfig)
			throws SQLException {
		super(connectionSource, tableConfig);
	}

	
	@Override
	public List<MyHotspot> getMyhotspotList(Long lineId, int type, int dayOrder) {
		return null;
	}


	@Override
	public Float getTotalPriceByLineId(Long lineId, int type) {
		return null;
	}

	@Override
	public List<MyHotspot> getMyhotspotList(Long lineId,
			int type) {
		return null;
	}
	
}
