/*
 * Implements the Channel DAO on ORMLite and adds a raw-SQL query that joins channels with their
 * documents. The query text is built by hand and run through queryRaw. An anonymous row mapper
 * turns each row's string columns into a Channel by position. The mapped rows are copied into a
 * list before the raw results are closed.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import android.util.Log;

import cn.net.torsalix.android.api.daoimpl.TeemaxBaseDaoImpl;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.misc.IOUtils;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.ixvelor.android.LeziyouNew.dao.ChannelDao;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Channel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChannelDaoImpl extends TeemaxBaseDaoImpl<Channel, Long> implements
		ChannelDao {

	public ChannelDaoImpl(Class<Channel> dataClass) throws SQLException {
		super(dataClass);
	}

	public ChannelDaoImpl(ConnectionSource connectionSource,
			Class<Channel> dataClass) throws SQLException {
		super(connectionSource, dataClass);
	}

	public ChannelDaoImpl(ConnectionSource connectionSource,
			DatabaseTableConfig<Channel> tableConfig) throws SQLException {
		super(connectionSource, tableConfig);
	}

	@Override
	public List<Channel> getChannelListWithDoc(Long pTypeId)
			throws SQLException {
		// Selects eight columns in a fixed order that mapRow reads by index, so any added or
		// reordered column here must be mirrored there. Only valid, published channels under the
		// given parent id whose document is also published are returned, sorted by OrderID.
		StringBuffer sql = new StringBuffer();
		sql.append("Select T1.channelName name,T1.ID id,T1.docId docID,T2.content intro,");
		sql.append("T1.CLIENTICON img ,T1.ChannelTYpe channelType,T1.ChannelCode channelCode,T1.OPerateCode operateCode ");
		sql.append("from SM_T_CHANNEL T1 INNER  JOIN SM_T_DOC T2 On T1.DOCID=T2.ID AND T1.PID=")
				.append(pTypeId);
		sql.append(" AND T1.isvalid=1 AND T1.isPub=1 AND T2.ispub=1 ");
		sql.append("order BY T1.OrderID");
		Log.w("sql___", sql.toString());
		List<Channel> channels = new ArrayList<Channel>();
		GenericRawResults<Channel> genericRawResults = queryRaw(sql.toString(),
				new RawRowMapper<Channel>() {

					@Override
					public Channel mapRow(String[] columnNames,
							String[] resultColumns) throws SQLException {
						Channel channel = new Channel();
						channel.setChannelName(resultColumns[0]);
						// Id and doc id are parsed only when non-empty and are otherwise left
						// unset. A non-numeric value makes Long.valueOf throw
						// NumberFormatException.
						if (!AppMethod.isEmpty(resultColumns[1]))
							channel.setId(Long.valueOf(resultColumns[1]));
						if (!AppMethod.isEmpty(resultColumns[2]))
							channel.setDocId(Long.valueOf(resultColumns[2]));
						channel.setDocIntro(resultColumns[3]);
						channel.setClientIcon(resultColumns[4]);
						channel.setChannelType(resultColumns[5]);
						channel.setChannelCode(resultColumns[6]);
						channel.setOperateCode(resultColumns[7]);
						return channel;
					}
				});
		for (Iterator<Channel> iterator = genericRawResults.iterator(); iterator
				.hasNext();) {
			Channel channel = iterator.next();
			channels.add(channel);
		}
		// Closing after the loop releases the underlying raw results, and a failure to close
		// surfaces as SQLException with the given message.
		IOUtils.closeThrowSqlException(genericRawResults, "could not close raw results");
		return channels;
	}
}
