/*
 * Data-access contract for Comment records keyed by Long, with only base DAO operations.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.leziyou_res.domain.Comment;

public interface Commentdao extends TeemaxBaseDao<Comment, Long> {
}
