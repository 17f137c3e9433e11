/*
 * Extends the ORMLite Dao for entity type T keyed by ID with batch save-or-update and filtered
 * list queries; every added method throws SQLException.
 */
package cn.net.torsalix.android.api.dao;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/********************************************
 * @description:DAO接口基类
 *******************************************/
public interface TeemaxBaseDao<T, ID> extends Dao<T, ID>{
	
	
	//批量插入或更新多个实例
	public void saveOrUpdateAll(List<T> dtolst) throws SQLException;
	
	public List<T> queryList(T t, int index, int rows, String order)
			throws SQLException;

	/**
	 * The filter is given as a name-to-value map here, and as a sample entity in the overload
	 * below.
	 */
	public List<T> queryQuerys(Map<String, Object> param, String connection)
			throws SQLException;

	public List<T> queryQuerys(T entry, String connection) throws SQLException;


}
