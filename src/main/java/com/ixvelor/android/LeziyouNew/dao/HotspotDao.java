/*
 * Data-access contract for Hotspot records keyed by Long, declaring several list queries on top of
 * the base DAO. Two are paged queries driven by a template bean and two SQL strings. One searches
 * by keyword and a tag array. Three are lookups by a keyword, by a types string and by a Long id.
 * The keyword and types lookups do not declare SQLException.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.leziyou_res.domain.Hotspot;

import java.sql.SQLException;
import java.util.List;

public interface HotspotDao extends TeemaxBaseDao<Hotspot, Long> {
	public List<Hotspot> queryList(Hotspot paramQueryBean, int pageIndex,
			int pageSize, String sql, String sql2) throws SQLException;
	
	public List<Hotspot> queryPlayList(Hotspot paramQueryBean, int pageIndex,
			int pageSize, String sql, String sql2) throws SQLException;

	public List<Hotspot> querySearchList(Hotspot paramQueryBean,
			String keyWord, String[] tags, String sql, String sql2) throws SQLException;
	
	public List<Hotspot> queryHotspotsByKeyWord(String keyWord);
	
	public List<Hotspot> queryHotpsotByTypes(String types);
	
	public List<Hotspot> queryHotspotByTags(Long id) throws SQLException;
}
