/*
 * Data-access contract for Doc records keyed by Long, with only base operations.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.leziyou_res.domain.Doc;

public interface DocDao extends TeemaxBaseDao<Doc, Long> {
	
}
