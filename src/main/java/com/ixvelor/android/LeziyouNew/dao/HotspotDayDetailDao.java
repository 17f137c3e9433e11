/*
 * Data-access contract for HotspotDayDetail records keyed by Integer, adding a single-detail
 * lookup by Long line id.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.leziyou_res.domain.HotspotDayDetail;

public interface HotspotDayDetailDao extends TeemaxBaseDao<HotspotDayDetail, Integer>{
	public HotspotDayDetail getFirstDayDetailByLineId(Long lineId);
}
