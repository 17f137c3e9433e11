/*
 * Data-access contract for Img records keyed by Long, with only base operations.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.leziyou_res.domain.Img;

public interface ImgDao extends TeemaxBaseDao<Img, Long> {

}
