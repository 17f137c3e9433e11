/*
 * Data-access contract for HotspotType records keyed by Long, with only base DAO operations.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.LeziyouNew.domain.HotspotType;

public interface HotspotTypeDao extends TeemaxBaseDao<HotspotType, Long>{
	
}
