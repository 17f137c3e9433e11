/*
 * Data-access contract for Channel records keyed by Long, adding a query that returns channels
 * together with their linked document content.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.leziyou_res.domain.Channel;

import java.sql.SQLException;
import java.util.List;

public interface ChannelDao extends TeemaxBaseDao<Channel, Long> {
	public List<Channel> getChannelListWithDoc(Long pTypeId) throws SQLException;
}
