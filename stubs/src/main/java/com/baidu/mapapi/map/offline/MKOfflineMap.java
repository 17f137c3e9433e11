/*
 * Stand-in for the Baidu map SDK's MKOfflineMap (the SDK can't be had from the registries). It knows
 * a small table of cities, keeps the records of the cities asked to download (for the life of the
 * process) and reports the download's progress to the listener on the main thread, 10% every
 * 200 ms. No map data is fetched.
 */
package com.baidu.mapapi.map.offline;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class MKOfflineMap {

	public static final int TYPE_DOWNLOAD_UPDATE = 0;
	public static final int TYPE_NEW_OFFLINE = 1;

	/** 城市名, 中心纬度, 中心经度; 城市 id 为下标加 1 */
	private static final Object[][] CITIES = { { "温州", 28.008441, 120.663964 },
			{ "杭州", 30.274085, 120.155070 }, { "上海", 31.230416, 121.473701 } };
	private static final long STEP_MS = 200;
	private static final Map<Integer, MKOLUpdateElement> records = new LinkedHashMap<Integer, MKOLUpdateElement>();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKOfflineMapListener listener;

	public boolean init(MKOfflineMapListener listener) {
		this.listener = listener;
		return true;
	}

	public ArrayList<MKOLSearchRecord> searchCity(String name) {
		ArrayList<MKOLSearchRecord> found = new ArrayList<MKOLSearchRecord>();
		for (int i = 0; i < CITIES.length; i++) {
			if (name != null && !name.isEmpty() && ((String) CITIES[i][0]).contains(name)) {
				MKOLSearchRecord r = new MKOLSearchRecord();
				r.cityID = i + 1;
				r.cityName = (String) CITIES[i][0];
				found.add(r);
			}
		}
		return found;
	}

	/** 已开始下载的城市记录; 没有时为 null */
	public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
		return records.isEmpty() ? null : new ArrayList<MKOLUpdateElement>(records.values());
	}

	public MKOLUpdateElement getUpdateInfo(int cityId) {
		return records.get(cityId);
	}

	public boolean start(final int cityId) {
		if (cityId < 1 || cityId > CITIES.length || records.containsKey(cityId)) {
			return false;
		}
		final MKOLUpdateElement e = new MKOLUpdateElement();
		e.cityID = cityId;
		e.cityName = (String) CITIES[cityId - 1][0];
		e.geoPt = new LatLng((Double) CITIES[cityId - 1][1], (Double) CITIES[cityId - 1][2]);
		records.put(cityId, e);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (records.get(cityId) != e) {
					return; // 已删除
				}
				e.ratio = Math.min(100, e.ratio + 10);
				if (e.ratio < 100) {
					handler.postDelayed(this, STEP_MS);
				}
				if (listener != null) {
					listener.onGetOfflineMapState(TYPE_DOWNLOAD_UPDATE, cityId);
				}
			}
		}, STEP_MS);
		return true;
	}

	public boolean remove(int cityId) {
		return records.remove(cityId) != null;
	}

	/** 导入存储卡上拷来的离线包: 没有这样的包, 导入 0 个 */
	public int importOfflineData() {
		return 0;
	}

	/** 下载继续进行, 只是不再报告 */
	public void destroy() {
		listener = null;
	}
}
