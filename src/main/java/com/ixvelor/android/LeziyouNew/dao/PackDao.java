/*
 * Data-access contract for Pack records keyed by Long, with only base operations.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.LeziyouNew.domain.Pack;

public interface PackDao extends TeemaxBaseDao<Pack, Long> {

}
