/*
 * Finds the first hotspot of a travel line by joining hotspot day details to their day lines with
 * a raw SQL query. The lineId is appended into the SQL text as a quoted literal. Each row is
 * mapped by hand into a HotspotDayDetail carrying only a hotspot id and a thumbnail image. Only
 * the first row the database yields is kept.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.misc.IOUtils;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.HotspotDayDetailDao;
import com.ixvelor.android.leziyou_res.domain.HotspotDayDetail;

import java.sql.SQLException;
import java.util.Iterator;

public class HotspotDayDetailDaoImpl extends TeemaxBaseDaoImpl<HotspotDayDetail, Integer> implements HotspotDayDetailDao {

	public HotspotDayDetailDaoImpl(Class<HotspotDayDetail> dataClass)
			throws SQLException {
		super(dataClass);
	}

	public HotspotDayDetailDaoImpl(ConnectionSource connectionSource,
			Class<HotspotDayDetail> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public HotspotDayDetailDaoImpl(ConnectionSource connectionSource,
			DatabaseTableConfig<HotspotDayDetail> tableConfig)
			throws SQLException {
		super(connectionSource, tableConfig);
	}

	@Override
	public HotspotDayDetail getFirstDayDetailByLineId(Long lineId) {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT T1.hotspotId id, T1.hotspotThumbImg img FROM TB_HOTSPOTDAYDETAIL T1 ");
		sb.append("INNER JOIN TB_HOTSPOTDAYLINE T2 ");
		sb.append("ON T1.hotspotDaylineId = T2.id AND ");
		sb.append("T2.travelLineId='").append(lineId).append("'");
		HotspotDayDetail hotspotDayDetail = null;
		try {
			// Columns are read by position, so the SELECT order (hotspotId, then hotspotThumbImg)
			// must stay in step with resultColumns[0] and [1].
			GenericRawResults<HotspotDayDetail> rawResults = queryRaw(sb.toString(), new RawRowMapper<HotspotDayDetail>() {
				@Override
				public HotspotDayDetail mapRow(String[] columnNames,
						String[] resultColumns) throws SQLException {
					HotspotDayDetail detail = new HotspotDayDetail();
					detail.setHotspotId(Long.valueOf(resultColumns[0]));
					detail.setHotspotThumbImg(resultColumns[1]);
					return detail;
				}
			});
			// The inner finally closes the raw results even when reading the first row throws. SQL
			// errors are printed and the method then returns null, the same result as a line with
			// no rows.
			try {
				Iterator<HotspotDayDetail> it = rawResults.iterator();
				if (it.hasNext()) {
					hotspotDayDetail = it.next();
				}
			} finally {
				IOUtils.closeThrowSqlException(rawResults, "could not close raw results");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return hotspotDayDetail;
	}
}
