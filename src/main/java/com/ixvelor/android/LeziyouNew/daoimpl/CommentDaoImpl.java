/*
 * ORMLite-backed implementation of the Comment DAO through the lower-case Commentdao interface.
 * Its three constructors forward the entity class, connection source or table config unchanged to
 * TeemaxBaseDaoImpl. All query and update behaviour is inherited.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.Commentdao;
import com.ixvelor.android.leziyou_res.domain.Comment;

import java.sql.SQLException;

public class CommentDaoImpl extends TeemaxBaseDaoImpl<Comment, Long> implements
		Commentdao {

	public CommentDaoImpl(Class<Comment> dataClass) throws SQLException {
		super(dataClass);
	}

	public CommentDaoImpl(ConnectionSource connectionSource,
			Class<Comment> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public CommentDaoImpl(ConnectionSource connectionSource,
			DatabaseTableConfig<Comment> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

}
