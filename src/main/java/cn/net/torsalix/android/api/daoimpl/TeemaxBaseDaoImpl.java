/*
 * Generic ORMLite DAO that adds batch save and query-by-example on top of BaseDaoImpl. Callers
 * give filters either as a column-to-value map or as an entity whose non-default fields act as
 * filters. fieldValues turns such an entity into that map. build turns the map plus a raw ORDER BY
 * text into one QueryBuilder whose equality clauses are joined with AND. queryList adds offset and
 * limit paging on that same builder.
 */
package cn.net.torsalix.android.api.daoimpl;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/********************************************
 * @description:DAO实现基类
 *******************************************/
public class TeemaxBaseDaoImpl<T, ID> extends BaseDaoImpl<T, ID> implements TeemaxBaseDao<T, ID> {

	protected TeemaxBaseDaoImpl(Class<T> dataClass) throws SQLException {
		super(dataClass);
	}

	public TeemaxBaseDaoImpl(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public TeemaxBaseDaoImpl(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	//批量插入或更新多个实例（同一事务内，按主键更新已有的行）；不要在另一事务中调用：ORMLite在Android上的嵌套事务不会结束
	public void saveOrUpdateAll(final List<T> dtolst) throws SQLException {
		// Null or empty input returns at once, so no batch task is opened.
		if (dtolst == null || dtolst.isEmpty()) {
			return;
		}
		// callBatchTasks runs every createOrUpdate as one batch, which on Android is one
		// transaction, so the rows commit together. createOrUpdate inserts when the id is missing
		// or not found, and updates otherwise.
		callBatchTasks(new Callable<Void>() {
			public Void call() throws SQLException {
				for (T t : dtolst) {
					createOrUpdate(t);
				}
				return null;
			}
		});
	}

	//分页查询：entry中非默认值的字段为条件，rows不为0时分页
	public List<T> queryList(T t, int index, int rows, String order) throws SQLException {
		QueryBuilder<T, ID> qb = build(fieldValues(t), order);
		// rows == 0 means no paging, and index is ignored. index is a row offset, not a page
		// number: index 20 with rows 10 returns the 21st to 30th matching rows.
		if (rows != 0) {
			qb.offset((long) index).limit((long) rows);
		}
		return qb.query();
	}

	//按列名->值的条件查询，connection为原样的排序语句（如"ORDERID"）
	public List<T> queryQuerys(Map<String, Object> param, String connection) throws SQLException {
		return build(param, connection).query();
	}

	//entry中非默认值的字段为条件
	public List<T> queryQuerys(T entry, String connection) throws SQLException {
		return queryQuerys(fieldValues(entry), connection);
	}

	private Map<String, Object> fieldValues(T entry) throws SQLException {
		Map<String, Object> param = new LinkedHashMap<String, Object>();
		if (entry != null) {
			for (FieldType fieldType : tableInfo.getFieldTypes()) {
				// getFieldValueIfNotDefault gives null for a field still at its default (null, 0,
				// false). Such fields are skipped, so a real 0 or false can never act as a filter.
				Object value = fieldType.getFieldValueIfNotDefault(entry);
				if (value != null) {
					param.put(fieldType.getColumnName(), value);
				}
			}
		}
		return param;
	}

	private QueryBuilder<T, ID> build(Map<String, Object> param, String order) throws SQLException {
		QueryBuilder<T, ID> qb = queryBuilder();
		// A null or empty map adds no WHERE, so the query returns all rows.
		if (param != null && !param.isEmpty()) {
			// Each value is wrapped in a SelectArg, so it goes in as a bound argument, not as SQL
			// text. and(param.size()) then joins all the pushed eq clauses.
			Where<T, ID> where = qb.where();
			for (Map.Entry<String, Object> e : param.entrySet()) {
				where.eq(e.getKey(), new SelectArg(e.getValue()));
			}
			where.and(param.size());
		}
		// Blank order text adds no ORDER BY. Any other text is inserted verbatim after ORDER BY.
		if (order != null && order.trim().length() > 0) {
			qb.orderByRaw(order);
		}
		return qb;
	}
}
