/*
 * Data-access contract for App records with Long keys, nothing beyond the base DAO.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.LeziyouNew.domain.App;

public interface AppDao extends TeemaxBaseDao<App, Long> {

}
