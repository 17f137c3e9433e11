/*
 * Syncs reference data from the server into the local database on a background thread. getBaseData
 * reads the sync stamp of the first stored App row, strips its separators and sends it to the
 * data/sync method. It then writes each returned section through its DAO: hotspot types, the app
 * row, areas, tags, themes, channels, docs and hotspot–tag links. The outcome reaches the listener
 * through a TeemaxHanndle as a success or a failure message.
 */
package com.ixvelor.android.LeziyouNew.service;

import android.app.Activity;
import android.os.HandlerThread;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.service.BaseService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.domain.App;
import com.ixvelor.android.LeziyouNew.domain.HotspotType;
import com.ixvelor.android.LeziyouNew.domain.Hotspot_R_Tag;
import com.ixvelor.android.LeziyouNew.domain.Theme;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.domain.Doc;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * 获得基础数据（主题、区域、标签）
 */
public class BaseDataService extends BaseService {

	private static final String TAG = "BaseDataService";


	/**
	 * 取得基础数据
	 * 
	 * @param activity
	 * @param listener
	 */
	public static void getBaseData(final Activity activity,final TeemaxListener listener) {
		final TeemaxHanndle hanndle = getHandler(listener, "getBaseData");
		HandlerThread thread = new HandlerThread("getBaseData") {
			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				DatabaseHelper helper = OpenHelperManager.getHelper(activity,
						DatabaseHelper.class);
				HttpProtocol hp = openHttpProtocol();
				JSONObject json;
				try {
					// Fallback stamp used when no App row exists or its sync date is empty.
					String sycDate = "20120705121221";// yyyyMMddHHmmss

					// 获取本地数据最新数据
					List<App> appList = helper.getAppDao().queryForAll();
					if(appList != null && appList.size() > 0){
						App App = appList.get(0);
						String d = App.getSyncDate();
						if(!AppMethod.isEmpty(d)){
							// Separators are removed to match the compact form, e.g. "YYYY-MM-DD
							// hh:mm:ss" becomes "YYYYMMDDhhmmss".
							sycDate = d.replace(":", "").replace("-", "").replace(" ", "");
						}
					}
					json = hp.setUrl("http://web.citytravel.example")
							.setService("data").setMethod("sync")
							.addParam("syncDate", sycDate).get();

					//将获取的数据放置到本地
					Out.println(TAG, "data:" + json);
					if (json == null) {
						// A null response is still reported as success, with null data, so
						// listeners must handle an empty result.
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, null);
					} else {
						// Every section sits under data.root; if data or root is missing, the null
						// that results throws here, and the catch turns it into a failure message.
						JSONObject root = json.getJSONObject("data").getJSONObject(
								"root");

						JSONArray HT_JSON = root.getJSONArray("hotspotType");
						JSONObject APP_JSON = root.getJSONObject("app");
						JSONArray AREA_JSON = root.getJSONArray("area");
						JSONArray TAG_JSON = root.getJSONArray("tag");
						JSONArray HT_TAG_JSON = root.getJSONArray("hotspotTag");
						JSONArray THEME_JSON = root.getJSONArray("theme");
						JSONArray CHANNEL = root.getJSONArray("channel");
						JSONArray CDS = root.getJSONArray("doc");

						// Each section is optional and is saved only when present and non-empty,
						// so a missing section leaves its existing rows as they are.
						if (HT_JSON != null && HT_JSON.size() > 0) {
							List<HotspotType> HTlist = new ArrayList<HotspotType>();
							for (Object HT : HT_JSON) {
								JSONObject t = (JSONObject) HT;
								HotspotType ht = JSONObject.toJavaObject(t,
										HotspotType.class);
								HTlist.add(ht);
							}
							helper.getHotspotTypeDao().saveOrUpdateAll(HTlist);
						}

						if (APP_JSON != null) {
							App app = JSONObject.toJavaObject(APP_JSON,
									App.class);
							// Later calls take their sync stamp from the first App row, so this
							// row decides what the next sync sends.
							helper.getAppDao().createOrUpdate(app);
						}

						if (AREA_JSON != null && AREA_JSON.size() > 0) {
							List<Area> AREAlist = new ArrayList<Area>();
							for (Object ht : AREA_JSON) {
								JSONObject t = (JSONObject) ht;
								Area area = JSONObject.toJavaObject(t,
										Area.class);
								AREAlist.add(area);
							}
							helper.getAreaDao().saveOrUpdateAll(AREAlist);
						}

						if (TAG_JSON != null && TAG_JSON.size() > 0) {
							List<Tag> TAGlist = new ArrayList<Tag>();
							for (Object tag : TAG_JSON) {
								JSONObject t = (JSONObject) tag;
								Tag tg = JSONObject.toJavaObject(t,
										Tag.class);
								TAGlist.add(tg);
							}
							helper.getTagDao().saveOrUpdateAll(TAGlist);
						}

						if (THEME_JSON != null && THEME_JSON.size() > 0) {
							List<Theme> themeList = new ArrayList<Theme>();
							for (Object theme :THEME_JSON) {
								JSONObject t = (JSONObject) theme;
								Theme tg = JSONObject.toJavaObject(t,
										Theme.class);
								themeList.add(tg);
							}
							helper.getThemeDao().saveOrUpdateAll(themeList);
						}

						
						if (CHANNEL != null && CHANNEL.size() > 0) {
							List<Channel> channelList = new ArrayList<Channel>();
							for (Object channel :CHANNEL) {
								JSONObject t = (JSONObject) channel;
								Channel tg = JSONObject.toJavaObject(t,
										Channel.class);
								channelList.add(tg);
							}
							Out.println(TAG, "to saveOrUpdateAll channels size:"+channelList.size());
							helper.getChannelDao().saveOrUpdateAll(channelList);
						}
						
						if (CDS != null && CDS.size() > 0) {
							List<Doc> docList = new ArrayList<Doc>();
							for (Object doc :CDS) {
								JSONObject t = (JSONObject) doc;
								Doc tg = JSONObject.toJavaObject(t,
										Doc.class);
								docList.add(tg);
							}
							helper.getDocDao().saveOrUpdateAll(docList);
						}
						
						// Link rows are built by hand rather than through toJavaObject: each takes
						// its id, hotspotId and tagId, with the two ids wrapped in Hotspot and Tag
						// objects.
						if (HT_TAG_JSON != null && HT_TAG_JSON.size() > 0) {
							List<Hotspot_R_Tag> Tag_H_List = new ArrayList<Hotspot_R_Tag>();
							for (int i = 0; i < HT_TAG_JSON.size(); i++) {
								JSONObject t = (JSONObject) HT_TAG_JSON
										.getJSONObject(i);
								Hotspot h = new Hotspot(t.getLong("hotspotId"));
								Tag tg = new Tag(t.getLong("tagId"));
								Hotspot_R_Tag r = new Hotspot_R_Tag(
										t.getLong("id"), h, tg);
								Tag_H_List.add(r);
							}
							helper.getTagHotspotDao().saveOrUpdateAll(
									Tag_H_List);
						}
						// Success carries the value 1 rather than the saved data.
						hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS,1);
					}
				} catch (Exception e) {
					// Sections saved before the failure are not rolled back here, so a partial
					// sync can remain in the database.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
					e.printStackTrace();
				} finally {
					// Runs in finally to pair with the getHelper call above, even when the sync
					// throws.
					OpenHelperManager.releaseHelper();
				}

			}
		};
		thread.start();
	}

}
