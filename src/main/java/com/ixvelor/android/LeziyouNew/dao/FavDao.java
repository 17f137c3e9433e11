/*
 * Data-access contract for Fav records keyed by Long, with only base operations.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.leziyou_res.domain.Fav;

public interface FavDao extends TeemaxBaseDao<Fav, Long>{
	
}
