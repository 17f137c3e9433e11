/*
 * Builds filtered ORMLite queries over Hotspot rows. Each query method starts a QueryBuilder and
 * adds one Where clause per supplied filter, counting them as it goes. It then joins that many
 * clauses with where.and(count) and runs the query. When no filter was added it returns null
 * instead of querying. queryList and queryPlayList also take paging, and they move the probe
 * object's channelCode into a local tags filter for the duration of the query.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.dao.HotspotDao;
import com.ixvelor.android.leziyou_res.domain.Hotspot;

import java.sql.SQLException;
import java.util.List;

public class HotspotDaoImpl extends TeemaxBaseDaoImpl<Hotspot,Long> implements HotspotDao {

	public HotspotDaoImpl(Class<Hotspot> dataClass) throws SQLException {
		super(dataClass);
	}

	public HotspotDaoImpl(ConnectionSource connectionSource,
			Class<Hotspot> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	@Override
	public List<Hotspot> queryHotpsotByTypes(String type) {
		return null;
	}

	@Override
	public List<Hotspot> queryHotspotsByKeyWord(String keyword) {
		return null;
	}
	
	@Override
	public List<Hotspot> queryList(Hotspot t, int start,
			int offset,String sort,String searchString) throws SQLException {

		List<Hotspot> list = null;
		int type = 0; // 查询条件的个数
		String tags = null; // 是否有tags的值
		// The probe's channelCode is read as a tags filter and cleared on the object. It is put
		// back after the equality filters, so the caller's object ends with its original value.
		if (t != null && t.getChannelCode() != null) {
			tags = t.getChannelCode();
			t.setChannelCode(null);
		}
		
		QueryBuilder<Hotspot, Long> statementBuilder = queryBuilder();
		// Paging applies whenever offset is non-zero. With start=0 and offset=20, the first 20
		// matches are returned.
		if(offset!=0){
			statementBuilder.offset((long) start).limit((long) offset);
		}
		
		Where<Hotspot, Long> where = statementBuilder.where();

		// pub = 1 is required only when a probe is given. With t null, only the tags and name
		// filters can apply.
		if (t != null) {		
			where.eq("pub", 1);
			type++;
			
			if(t.getType()!=null){
				where.eq("type", t.getType());
				type++;
			}
			
			if (t.getValid() != null) {
				where.eq("valid", t.getValid());
				type++;
			}
			
			if (t.getCityId() != null) {
				where.eq("cityId", t.getCityId());
				type++;
			}
			
			if (t.getDistrictId() != null) {
				where.eq("districtId", t.getDistrictId());
				type++;
			}
		}
		if (t != null) {
			t.setChannelCode(tags);
		}
		// Tags and search text use LIKE with % on both sides, so a search of "lake" matches any
		// name containing lake.
		if (tags != null || searchString!=null) {
			if(tags != null){
				where.like("tags", "%"+tags+"%");
				type++;
			}
			if(searchString!=null){
				where.like("name", "%"+searchString+"%");
				type++;
			}
		}
		
		// sort goes in as raw ORDER BY text, for example "name DESC".
		if(sort!=null){
			statementBuilder.orderByRaw(sort);
		}
		
		// Example: t with type and cityId set plus searchString "park" gives pub, type, cityId and
		// name clauses, so and(4) joins all four. With no clause at all the method returns null,
		// not an empty list.
		if (type != 0) {
			where.and(type);
			list = statementBuilder.query();
		}

		return list;
	}
	
	@Override
	public List<Hotspot> queryHotspotByTags(Long tagId) throws SQLException {
		return null;
	}

	@Override
	public List<Hotspot> querySearchList(Hotspot t, String type,
			String[] price, String name, String sort) throws SQLException {
		int select = 0;
		QueryBuilder<Hotspot, Long> queryBuilder = queryBuilder();
		Where<Hotspot, Long> where = queryBuilder.where();
		if(t!=null){
			where.eq("pub", 1);
			select++;
			if(t.getType()!=null){
				where.eq("type", t.getType());
				select++;
			}
			if(t.getValid()!=null){
				where.eq("valid", t.getValid());
				select++;
			}
			if(t.getDistrictId()!=null){
				where.eq("districtId", t.getDistrictId());
				select++;
			}
			if(t.getCityId()!=null){
				where.eq("cityId", t.getCityId());
				select++;
			}
		}
		
		// The type argument is matched against the tags column with LIKE, not against the type
		// column.
		if(!AppMethod.isEmpty(type)){
			where.like("tags", "%" + type + "%");
			select++;
		}
		
		// The price range applies only when both bounds are present. The column is cast to int and
		// compared with BETWEEN, which includes both ends, so {"100","300"} keeps prices 100
		// through 300. Integer.parseInt throws NumberFormatException on a non-numeric bound.
		if(price!=null && price.length>1 && !AppMethod.isEmpty(price[0]) && !AppMethod.isEmpty(price[1])){
			where.raw("cast (price as int) between ? and ?", new SelectArg(SqlType.INTEGER, Integer.parseInt(price[0])), new SelectArg(SqlType.INTEGER, Integer.parseInt(price[1])));
			select++;
		}
		
		if(!AppMethod.isEmpty(name)){
			where.like("name", "%" + name + "%");
			select++;
		}
		
		queryBuilder.orderByRaw(sort);
		
		List<Hotspot> list = null;
		if(select==0){
			return null;
		}else{
			where.and(select);
			list = queryBuilder.query();
		}
		
		return list;
	}
	
	/** 只查询type为JD或JQ的热点 */
	@Override
	public List<Hotspot> queryPlayList(Hotspot t, int start,
			int offset, String sort, String searchString) throws SQLException {

		List<Hotspot> list = null;
		int type = 0; // 查询条件的个数
		String tags = null; // 是否有tags的值
		if (t != null && t.getChannelCode() != null) {
			tags = t.getChannelCode();
			t.setChannelCode(null);
		}
		
		QueryBuilder<Hotspot, Long> statementBuilder = queryBuilder();
		if(offset!=0){
			statementBuilder.offset((long) start).limit((long) offset);
		}
		
		Where<Hotspot, Long> where = statementBuilder.where();
		int num=0;
		if (t != null) {		
			where.eq("pub", 1);
			type++;
			
			if (t.getValid() != null) {
				where.eq("valid", t.getValid());
				type++;
			}
			
			if (t.getDistrictId() != null) {
				where.eq("districtId", t.getDistrictId());
				type++;
			}
			
			if (t.getCityId() != null) {
				where.eq("cityId", t.getCityId());
				type++;
			}
		}
		if (t != null) {
			t.setChannelCode(tags);
		}
		if (tags != null || searchString!=null) {
			if(tags != null){
				where.like("tags", "%"+tags+"%");
				type++;
			}
			if(searchString!=null){
				where.like("name", "%"+searchString+"%");
				type++;
			}
		}
		
		// or(2) first folds the JD and JQ equality clauses into one clause, which is why type
		// grows by one, not two. With valid and districtId set, the final and(4) joins pub, valid,
		// districtId and the OR. With no other filter the method returns null, so the JD/JQ filter
		// never runs alone.
		if (type != 0) {
			where.eq("type", "JD");
			num++;
			where.eq("type", "JQ");
			num++;
			where.or(num);
			type++;
			
			if(sort!=null){
				statementBuilder.orderByRaw(sort);
			}
			
			where.and(type);
			list = statementBuilder.query();
		}

		return list;
	}


}
