/*
 * Data-access contract for Theme records keyed by Long, with only base operations.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.LeziyouNew.domain.Theme;

public interface ThemeDao extends TeemaxBaseDao<Theme, Long> {

}
