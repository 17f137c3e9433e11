/*
 * Data-access contract for TravelLine records keyed by Integer, adding two list queries: one
 * driven by a template TravelLine and one by a login user id.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.LeziyouNew.domain.TravelLine;

import java.sql.SQLException;
import java.util.List;

public interface TravelLineDao extends TeemaxBaseDao<TravelLine, Integer>{
	public List<TravelLine> getLineListByLine(TravelLine queryTravelLine) throws SQLException;
	public List<TravelLine> getLineList(int loginUserId) throws SQLException;
}
