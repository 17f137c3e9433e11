/*
 * Filters Tag rows for getPlayListTags on optional area and app ids plus a fixed tag-type set.
 * Everything else is inherited from the shared base DAO.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.TagDao;
import com.ixvelor.android.leziyou_res.domain.Tag;

import java.sql.SQLException;
import java.util.List;

public class TagDaoImpl extends TeemaxBaseDaoImpl<Tag, Long> implements TagDao {

	public TagDaoImpl(Class<Tag> dataClass) throws SQLException {
		super(dataClass);
	}
	
	public TagDaoImpl(ConnectionSource connectionSource,Class<Tag> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}
	
	public TagDaoImpl(ConnectionSource connectionSource,DatabaseTableConfig<Tag> tableConfig) throws SQLException {
		super(connectionSource,tableConfig);
	}

	@Override
	public List<Tag> getPlayListTags(String areaId, String appId,String sort) throws SQLException {
		QueryBuilder<Tag, Long> queryBuilder = queryBuilder();
		Where<Tag, Long> where = queryBuilder.where();
		int select = 0;
		if(areaId!=null){
			where.eq("AREAID", areaId);
			select++;
		}
		if(appId!=null){
			where.eq("APPID", appId);
			select++;
		}
		where.in("TAGTYPEID", "1", "2");
		// Counts the TAGTYPEID IN ('1','2') clause, which is always added, so select is at least 1
		// when and(select) runs. With areaId and appId both given, and(3) joins all three.
		select++;
		// A null sort adds no ORDER BY.
		if(sort!=null){
			queryBuilder.orderByRaw(sort);
		}
		
		where.and(select);
		return where.query();
	}
	
}
