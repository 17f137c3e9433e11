/*
 * Loads travel-line data from the tourism web API or from the local ORMLite database and reports
 * it to a listener. The network methods run on a fresh HandlerThread, fetch JSON, and convert it
 * with fastjson into Line, Pager, TravelLine and nested day objects; a line detail is built as
 * days, each holding detail points and their hotspots. The database methods borrow the
 * DatabaseHelper through OpenHelperManager, query a DAO, and release the helper in a finally
 * block. Results and failures are posted to the handle from getHandler with network or database
 * message codes.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Activity;
import android.content.Context;
import android.os.HandlerThread;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.domain.TravelLine;
import com.ixvelor.android.LeziyouNew.entity.Line;
import com.ixvelor.android.LeziyouNew.myutil.HttpService;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.HotspotDayDetail;
import com.ixvelor.android.leziyou_res.domain.HotspotDayLine;
import com.ixvelor.android.leziyou_res.domain.MyHotspot;
import com.ixvelor.android.leziyou_res.domain.Pager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelLineService extends BaseService {
	private static final String TAG = "TravelLineService";

	/**
	 * 获取行程套餐列表
	 * 
	 * @param activity
	 * @param listener
	 */
	public static void getRecommenedLineList2(final Map<String, String> params, final Activity activity, final TeemaxListener listener) {

		final TeemaxHanndle hanndle = getHandler(listener, "getRecommenedLineList");
		new HandlerThread("getRecommenedLineList") {

			@Override
			public void run() {

				List<Line> recomlineList = new ArrayList<Line>();

				try {
					String p = "http://web.tourism.example/api/content/list.jspx";
					HttpService httpService = new HttpService();
					// params are passed unchanged to a blocking GET on the content list endpoint;
					// a null result string skips parsing and is reported as no data below.
					String result = httpService.syncConnect(p, (Map<String, String>) params, HttpService.HttpMethod.GET);
					
					JSONObject jo = null;

					if (result != null) {
						// Malformed text makes parseObject throw; the catch then sends the no-data
						// message.
						jo = JSON.parseObject(result);
						Log.i("输出", "jo:" + jo.toString());
					}

					// The listener gets a success code in every outcome of this method. The
					// payload is a Map with "list" (List<Line>) and "pager" (Pager) when parsing
					// works, and the placeholder text otherwise, so the listener must check the
					// payload type.
					if (jo == null)
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
					else {

						Map<String, Object> map = new HashMap<String, Object>();
						Pager pager = JSON.toJavaObject(jo.getJSONObject("pager"), Pager.class);
						// If "list" is absent, jas is null and the loop throws, which ends in the
						// catch.
						JSONArray jas = jo.getJSONArray("list");
						// Elements are read in order; for example, a "list" of 10 objects yields
						// 10 Line entries in the same order.
						for (int index = 0; index < jas.size(); index++) {
							Line line = JSON.toJavaObject(jas.getJSONObject(index), Line.class);
							recomlineList.add(line);
						}
						map.put("list", recomlineList);
						map.put("pager", pager);
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, map);

					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception, including a parse failure, is reported exactly like a missing
					// response: success with the placeholder text.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, "暂无数据!");
				}

			}
		}.start();
	}

	public static void searchLineByIdOld(final Activity activity, final Long lineId, final TeemaxListener listener) {

		Log.i("ylq", "lineId:" + lineId);

		final TeemaxHanndle hanndle = getHandler(listener, "searchLineById");
		new HandlerThread("searchLineById") {

			@Override
			public void run() {

				TravelLine travelLine = new TravelLine();
				Map<String, List<HotspotDayLine>> recomLinesMap = new HashMap<String, List<HotspotDayLine>>();

				HttpProtocol hp = TravelLineService.openHttpProtocol();
				// The line id is appended directly to the detail URL; a null lineId becomes the
				// text null in the query.
				hp.setUrl("http://web.tourism.example/api/tourist_line/detail.jspx" + "?id=" + lineId);
				try {
					JSONObject jo = hp.get();

					if (jo != null) {
						// fastjson fills the top-level TravelLine from the response object; the
						// day structure below is parsed from "strokeLines" separately.
						travelLine = JSON.toJavaObject(jo, TravelLine.class);

						JSONArray json_travel_lines = jo.getJSONArray("strokeLines");
						if (json_travel_lines != null) {
							for (int i = 0; i < json_travel_lines.size(); i++) {
								List<HotspotDayLine> day_lines = new ArrayList<HotspotDayLine>();

								// 每天
								JSONObject jsonTravelLine = json_travel_lines.getJSONObject(i);
								// 封装路线行程对象
								HotspotDayLine dayLine = JSONObject.toJavaObject(jsonTravelLine, HotspotDayLine.class);// 对象转换

								// Each day's "subdata" entries become HotspotDayDetail objects; a
								// missing "subdata" leaves the day with an empty detail list, not
								// null.
								JSONArray jsonDayLiens = jsonTravelLine.getJSONArray("subdata");
								List<HotspotDayDetail> day_details = new ArrayList<HotspotDayDetail>();
								if (jsonDayLiens != null) {
									for (int j = 0; j < jsonDayLiens.size(); j++) {
										// 每天里标注的地点
										JSONObject jsonDayLine = (JSONObject) jsonDayLiens.get(j);
										// 封装一天路线行程对象
										HotspotDayDetail dayDetail = JSONObject.toJavaObject(jsonDayLine, HotspotDayDetail.class);
										// 每天里标注的周边热点
										JSONArray lineHotspot = jsonDayLine.getJSONArray("itemList");
										if (lineHotspot != null) {
											// The "itemList" array is turned back into text and
											// parsed into a Hotspot list; details without
											// "itemList" get no setHotspots call.
											List<Hotspot> hotspots = JSON.parseArray(lineHotspot.toString(), Hotspot.class);
											dayDetail.setHotspots(hotspots);
										}
										day_details.add(dayDetail);
									}
								}

								// 存放每天的内容明细内容
								dayLine.setHotspotDayDetails(day_details);

								day_lines.add(dayLine);
								recomLinesMap.put(i + "", day_lines);

							}
						}
						// The network result is posted with MSG_DB_DATA_SUCCESS, so listeners of
						// this call must handle that code.
						hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, travelLine);
					} else {
						hanndle.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
					}
				} catch (Exception e) {
					e.printStackTrace();
					hanndle.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
				}
			}
		}.start();
	}

	public static void searchLineById(final Activity activity, final Long lineId, final TeemaxListener listener) {

		Log.i("ylq", "lineId:" + lineId);

		final TeemaxHanndle hanndle = getHandler(listener, "searchLineById");
		new HandlerThread("searchLineById") {

			@Override
			public void run() {

				TravelLine travelLine = new TravelLine();
				Map<String, HotspotDayLine> recomLinesMap = new HashMap<String, HotspotDayLine>();

				HttpProtocol hp = TravelLineService.openHttpProtocol();
				hp.setUrl("http://web.tourism.example/api/tourist_line/detail.jspx" + "?id=" + lineId);
				try {
					JSONObject jo = hp.get();
					// Because this logs before the null check, a null response throws here and
					// reaches the catch, which sends the network failure message.
					Log.i("qlsl", jo.toJSONString());
					if (jo != null) {
						travelLine = JSON.toJavaObject(jo, TravelLine.class);

						JSONArray json_travel_lines = jo.getJSONArray("strokeLines");
						// When "strokeLines" is missing, the line is sent with an empty day map.
						if (json_travel_lines != null) {
							for (int i = 0; i < json_travel_lines.size(); i++) {
								// 每天
								JSONObject jsonTravelLine = json_travel_lines.getJSONObject(i);
								// 封装路线行程对象
								HotspotDayLine dayLine = JSONObject.toJavaObject(jsonTravelLine, HotspotDayLine.class);// 对象转换

								JSONArray jsonDayLiens = jsonTravelLine.getJSONArray("subdata");
								List<HotspotDayDetail> day_details = new ArrayList<HotspotDayDetail>();
								if (jsonDayLiens != null) {
									for (int j = 0; j < jsonDayLiens.size(); j++) {
										// 每天里标注的地点
										JSONObject jsonDayLine = (JSONObject) jsonDayLiens.get(j);
										// 封装一天路线行程对象
										HotspotDayDetail dayDetail = JSONObject.toJavaObject(jsonDayLine, HotspotDayDetail.class);
										// 每天里标注的周边热点
										JSONArray lineHotspot = jsonDayLine.getJSONArray("itemList");
										if (lineHotspot != null) {
											List<Hotspot> hotspots = JSON.parseArray(lineHotspot.toString(), Hotspot.class);
											dayDetail.setHotspots(hotspots);
										}
										day_details.add(dayDetail);
									}
								}

								// 存放每天的内容明细内容
								dayLine.setHotspotDayDetails(day_details);
								// Days are keyed by their index as text; for example, the third
								// element of "strokeLines" is stored under "2". The HashMap keeps
								// no order, so callers look days up by key.
								recomLinesMap.put(i + "", dayLine);

							}
						}
						// The map is attached even when empty, so on success the line always
						// carries a map object.
						travelLine.setMap(recomLinesMap);
						hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, travelLine);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Every failure, including a null response, becomes a network-failure message
					// without the exception.
					hanndle.sendEmptyMessage(BaseConstant.MSG_NET_DATA_FAIL);
				}
			}
		}.start();
	}

	/**
	 * 创建新行程
	 * 
	 * @param activity
	 * @param listener
	 */
	public static void createNewLine(Activity activity, String[] ids, TeemaxListener listener) {
		getHandler(listener, "createNewLine");
	}

	/**
	 * 获取一天的内容详情
	 * 
	 * @param context
	 * @param curDay
	 * @param lineType
	 * @param lineId
	 * @param listener
	 */
	public static void getDayDetail(final Context context, final int curDay, final int lineType, final Long lineId, final TeemaxListener listener) {
		final TeemaxHanndle hanndle = getHandler(listener, "getDayDetail");
		new HandlerThread("getDayDetail") {

			@Override
			public void run() {

				// OpenHelperManager hands out a shared, reference-counted helper; the
				// releaseHelper in finally balances this call on every path, including failure.
				DatabaseHelper helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
				List<MyHotspot> temps;
				try {
					// The DAO query is keyed by lineId, lineType and curDay, and its rows go
					// through dealList before being sent.
					List<MyHotspot> resList = helper.getDayLineDao().getMyhotspotList(lineId, lineType, curDay);
					temps = dealList(resList);
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, temps);

				} catch (SQLException e) {
					// Only SQLException is caught here, and the failure message carries the
					// exception itself.
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_FAIL, e);
					e.printStackTrace();
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}

		}.start();

	}

	/**
	 * Returns null for null or empty input; otherwise it returns a new list of the rows whose
	 * hotspotId is non-null, in order. For example, rows with hotspotIds 5, null and 8 give a
	 * two-row list, and if every hotspotId is null the result is an empty list, not null.
	 */
	private static List<MyHotspot> dealList(List<MyHotspot> tempList) {
		List<MyHotspot> resList = null;
		if (tempList != null && !tempList.isEmpty()) {
			resList = new ArrayList<MyHotspot>();
			for (int i = 0; i < tempList.size(); i++) {
				MyHotspot line = tempList.get(i);
				if (line.getHotspotId() != null) {
					resList.add(line);
				}
			}

		}
		return resList;
	}

	/**
	 * 通过周边美食、吃、娱 创建一个新的行程
	 * 
	 * @param activity
	 * @param selectIds
	 * @param listener
	 */
	public static void createLineByHots(Activity activity, List<Hotspot> selectIds, TeemaxListener listener) {
		getHandler(listener, "createLineByHots");
	}

	/**
	 * 类似行程查询
	 * 
	 * @param activity
	 * @param line
	 * @param listener
	 */
	public static void searchLineListByLine(final Activity activity, final TravelLine line, final TeemaxListener listener) {
		final TeemaxHanndle hanndle = getHandler(listener, "searchLineListByLine");
		new HandlerThread("searchLineListByLine") {

			@Override
			public void run() {

				// The activity serves as the Context for the helper, which is released in finally
				// as in getDayDetail.
				DatabaseHelper helper = OpenHelperManager.getHelper(activity, DatabaseHelper.class);
				List<TravelLine> resList;
				try {
					resList = helper.getTravelLineDao().getLineListByLine(line);
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_SUCCESS, resList);
				} catch (SQLException e) {
					e.printStackTrace();
					// Unlike getDayDetail, the failure message carries null, not the exception.
					hanndle.sendMessage(BaseConstant.MSG_DB_DATA_FAIL, null);
				} finally {
					OpenHelperManager.releaseHelper();
				}

			}
		}.start();

	}
}
