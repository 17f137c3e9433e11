/*
 * Data-access contract for SysCode records keyed by Long, with only base operations.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.LeziyouNew.domain.SysCode;

public interface SysCodeDao extends TeemaxBaseDao<SysCode, Long>{

}
