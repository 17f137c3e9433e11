/*
 * Data-access contract for Tag records keyed by Long, adding a tag-list query that takes type ids,
 * an area id and a keyword, all as strings.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.leziyou_res.domain.Tag;

import java.sql.SQLException;
import java.util.List;

public interface TagDao extends TeemaxBaseDao<Tag, Long> {

	public List<Tag> getPlayListTags(String typeids, String areaId,
			String keyWord) throws SQLException;
}
