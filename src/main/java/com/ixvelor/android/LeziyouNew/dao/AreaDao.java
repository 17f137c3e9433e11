/*
 * Data-access contract for Area records keyed by Long, adding a lookup filtered by a template area
 * and a name.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.leziyou_res.domain.Area;

import java.sql.SQLException;
import java.util.List;

public interface AreaDao extends TeemaxBaseDao<Area, Long> {
	public List<Area> getAreaByName(Area queryArea, String name)
			throws SQLException;
}
