/*
 * Data-access contract for PhoneOperate records keyed by Long, with only base DAO operations.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.LeziyouNew.domain.PhoneOperate;

public interface PhoneOperateDao extends TeemaxBaseDao<PhoneOperate, Long>{

}
