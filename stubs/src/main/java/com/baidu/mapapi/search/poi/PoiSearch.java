/*
 * Stand-in for the Baidu map SDK's PoiSearch (the SDK and its place service can't be had from the
 * registries). A nearby search answers from the places in the JSON file named by the system
 * property baidu.poi.file (an array of {"name","address","phoneNum","tag","lat","lng"}; no file: no
 * places): those within the radius of the centre whose name, address or tag holds the keyword,
 * nearest first, 10 a page. The result arrives later on the main thread.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

	public static final String DATA_PROPERTY = "baidu.poi.file";
	private static final int PAGE_SIZE = 10;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;
	private boolean destroyed;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	public boolean searchNearby(PoiNearbySearchOption option) {
		final List<PoiInfo> found = new ArrayList<PoiInfo>();
		final LatLng centre = option.location;
		if (centre != null) {
			for (JSONObject p : places()) {
				PoiInfo poi = new PoiInfo();
				poi.name = p.optString("name");
				poi.address = p.optString("address");
				poi.phoneNum = p.optString("phoneNum");
				poi.location = new LatLng(p.optDouble("lat"), p.optDouble("lng"));
				String text = poi.name + " " + poi.address + " " + p.optString("tag");
				if ((option.keyword == null || text.contains(option.keyword))
						&& DistanceUtil.getDistance(centre, poi.location) <= option.radius) {
					found.add(poi);
				}
			}
			found.sort(Comparator.comparingDouble(p -> DistanceUtil.getDistance(centre, p.location)));
		}
		int from = Math.min(found.size(), option.pageNum * PAGE_SIZE);
		final PoiResult result = new PoiResult(new ArrayList<PoiInfo>(
				found.subList(from, Math.min(found.size(), from + PAGE_SIZE))));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetPoiResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
	}

	private static List<JSONObject> places() {
		List<JSONObject> places = new ArrayList<JSONObject>();
		String path = System.getProperty(DATA_PROPERTY);
		if (path == null) {
			return places;
		}
		try {
			JSONArray array = new JSONArray(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
			for (int i = 0; i < array.length(); i++) {
				places.add(array.getJSONObject(i));
			}
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("cannot read the places in " + path, e);
		}
		return places;
	}
}
