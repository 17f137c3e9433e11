/*
 * Implements the Area DAO on ORMLite, inheriting the standard operations and adding a name search.
 * The search adds WHERE clauses one at a time and counts them. It joins them with AND only once
 * all have been added.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.dao.AreaDao;
import com.ixvelor.android.leziyou_res.domain.Area;

import java.sql.SQLException;
import java.util.List;

public class AreaDaoImpl extends TeemaxBaseDaoImpl<Area, Long> implements
		AreaDao {

	public AreaDaoImpl(Class<Area> dataClass) throws SQLException {
		super(dataClass);
	}

	public AreaDaoImpl(ConnectionSource connectionSource,
			Class<Area> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public AreaDaoImpl(ConnectionSource connectionSource,
			DatabaseTableConfig<Area> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	public List<Area> getAreaByName(Area area, String name)
			throws SQLException {
		QueryBuilder<Area, Long> qb = queryBuilder();
		Where<Area, Long> where = qb.where();
		// Counts the clauses added so far. where.and(n) later combines exactly that many, so every
		// added eq or like must increment it.
		int paramNumber = 0;
		if (area != null) {
			where.eq("LEVEL", "3");
			paramNumber++;
			where.eq("ISPUB", area.getIsPub());
			paramNumber++;
			if(area.getIsRecommend() != null) {
				where.eq("ISRECOMMEND", area.getIsRecommend());
				paramNumber++;
			}
			// Ordering is applied only when a template area is given; a name-only search returns
			// rows in the database's default order.
			qb.orderByRaw("ISPUB DESC");
			qb.orderByRaw("SORT");
			qb.orderByRaw("RECSORT");
			qb.orderByRaw("ISRECOMMEND DESC");
		}
		if (!AppMethod.isEmpty(name)) {
			where.like("NAME", new SelectArg("%" + name + "%"));
			paramNumber++;
		}
		// With no template area and an empty name there is no WHERE clause, so null is returned
		// rather than a list; callers must handle null.
		if (paramNumber == 0) {
			return null;
		} else {
			where.and(paramNumber);
			return qb.query();
		}
	}

}
