/*
 * Data-access contract for HotspotDayLine records keyed by Integer, adding queries per line id and
 * day: a Float total and MyHotspot lists, where one overload also takes an int type.
 */
package com.ixvelor.android.LeziyouNew.dao;

import cn.net.torsalix.android.api.dao.TeemaxBaseDao;

import com.ixvelor.android.leziyou_res.domain.HotspotDayLine;
import com.ixvelor.android.leziyou_res.domain.MyHotspot;

import java.util.List;

public interface HotspotDayLineDao extends TeemaxBaseDao<HotspotDayLine, Integer> {
	public Float getTotalPriceByLineId(Long lineId, int day);
	
	public List<MyHotspot> getMyhotspotList(Long lineId, int day);
	
	public List<MyHotspot> getMyhotspotList(Long lineId, int day, int type);
}
