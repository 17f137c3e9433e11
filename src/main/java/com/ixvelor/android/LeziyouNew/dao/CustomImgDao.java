/*
 * Data-access contract for CustomImg records keyed by Long, with only base operations.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.LeziyouNew.domain.CustomImg;

public interface CustomImgDao extends TeemaxBaseDao<CustomImg, Long> {
}
