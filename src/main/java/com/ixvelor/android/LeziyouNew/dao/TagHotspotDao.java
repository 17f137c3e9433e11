/*
 * Data-access contract for Hotspot_R_Tag records keyed by Long, with only base DAO operations.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.LeziyouNew.domain.Hotspot_R_Tag;

public interface TagHotspotDao extends TeemaxBaseDao<Hotspot_R_Tag, Long> {

}
