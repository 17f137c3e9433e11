/*
 * Reads TravelLine rows two ways. getLineList runs hand-written SQL for published lines longer
 * than a given number of days and maps each row by column position. getLineListByLine builds an
 * ORMLite query from the usable fields of a probe line, and falls back to every row when no field
 * filters.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.misc.IOUtils;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.dao.TravelLineDao;
import com.ixvelor.android.LeziyouNew.domain.TravelLine;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TravelLineDaoImpl extends TeemaxBaseDaoImpl<TravelLine, Integer>
		implements TravelLineDao {

	public TravelLineDaoImpl(Class<TravelLine> dataClass) throws SQLException {
		super(dataClass);
	}

	public TravelLineDaoImpl(ConnectionSource connectionSource,
			Class<TravelLine> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public TravelLineDaoImpl(ConnectionSource connectionSource,
			DatabaseTableConfig<TravelLine> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	@Override
	public List<TravelLine> getLineList(int days) throws SQLException {
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT id,lineDes,intro,lineName,districtId,days,type,linePrice ");
		// days and the isPublish flag are written as quoted literals. With days=3 the condition is
		// days>'3' AND isPublish='1', a strict greater-than, so 3-day lines are left out.
		sb.append("FROM TB_TRAVELLINE WHERE days>'").append(days).append("'");
		sb.append(" AND isPublish='").append("1").append("'");
		GenericRawResults<TravelLine> rawResults = null;
		rawResults = queryRaw(sb.toString(), new RawRowMapper<TravelLine>() {

			@Override
			public TravelLine mapRow(String[] columnNames,
					String[] resultColumns) throws SQLException {
				TravelLine t = new TravelLine();
				t.setId(Long.valueOf(resultColumns[0]));
				t.setLineDes(resultColumns[1]);
				t.setIntro(resultColumns[2]);
				t.setLineName(resultColumns[3]);
				t.setDistrictId(resultColumns[4]);
				// A null days column leaves days unset instead of reaching Integer.valueOf.
				if (resultColumns[5] != null) {
					t.setDays(Integer.valueOf(resultColumns[5]));
				}
				t.setType(resultColumns[6]);
				t.setLinePrice(resultColumns[7]);
				return t;
			}

		});
		Iterator<TravelLine> it = rawResults.iterator();
		List<TravelLine> tLine = new ArrayList<TravelLine>();
		while (it.hasNext()) {
			TravelLine t = it.next();
			tLine.add(t);
		}
		// Closing happens after every row is copied into tLine, so the returned list does not
		// depend on the raw results.
		IOUtils.closeThrowSqlException(rawResults, "could not close raw results");
		return tLine;
	}

	@Override
	public List<TravelLine> getLineListByLine(TravelLine line) throws SQLException  {
		int type = 0;
		QueryBuilder<TravelLine, Integer> queryBuilder = queryBuilder();
		Where<TravelLine, Integer> where = queryBuilder.where();
		// A null probe returns null, while a probe with no usable fields returns every row through
		// queryForAll.
		if(line==null){
			return null;
		}else{
			if (!AppMethod.isEmpty(line.getValid())) {
				where.eq("valid", line.getValid());
				type++;
			}
			
			if(line.getLineType()!=null){
				where.eq("lineType", line.getLineType());
				type++;
			}
			
			if(line.getDays()!=null){
				// Day counts below 6 match exactly, and 6 or more act as a lower bound. days=3
				// finds only 3-day lines, while days=6 finds lines of 6 days or longer.
				if(line.getDays()<6){
					where.eq("days", line.getDays());//天数
					type++;
				}else{
					where.ge("days", line.getDays());
					type++;
				}
				
			}
		
			if (!AppMethod.isEmpty(line.getTags())) {
				where.like("tags", "%" + line.getTags() + "%");
				type++;
			}
			
			if (type == 0) {
				return queryForAll();
			}
			where.and(type);
			return queryBuilder.query();
		}
	}

}
