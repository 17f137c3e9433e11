/*
 * Seeds the database on first launch. installData opens the ORMLite helper and, if the app table
 * is empty, reads assets/init_data.json as UTF-8 and parses it with fastjson. It then bulk-saves
 * areas, channels, hotspot types and tags, and writes the single app row last. The class-level
 * lock serializes calls within the process, so only one can find the table empty and import.
 * Failures are printed and swallowed, and the helper is released on every path.
 */
package com.ixvelor.android.LeziyouNew.common;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.domain.App;
import com.ixvelor.android.LeziyouNew.domain.HotspotType;
import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.domain.Tag;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 首次安装的基础数据：assets/init_data.json（与基础数据同步接口 data.root 相同的格式：
 * app、area、channel、hotspotType、tag），写入 DatabaseHelper 打开的数据库（应用的 databases 目录）。
 */
public class InitData {

	public static final String DATA_FILE = "init_data.json";

	private Context context;

	public InitData(Context context) {
		this.context = context;
	}

	/**
	 * 数据库中还没有应用信息时（首次安装）导入基础数据；已导入过则不做任何事。
	 */
	public void installData() {
		DatabaseHelper helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
		try {
			synchronized (InitData.class) {
				// In this code, a non-empty app table is the only sign of a finished import.
				if (helper.getAppDao().countOf() > 0) {
					return;
				}
				// fastjson returns null for a missing key, so the toJavaList call that follows
				// throws and stops the import before the app row is written.
				JSONObject root = JSON.parseObject(readAsset());
				helper.getAreaDao().saveOrUpdateAll(root.getJSONArray("area").toJavaList(Area.class));
				helper.getChannelDao().saveOrUpdateAll(root.getJSONArray("channel").toJavaList(Channel.class));
				helper.getHotspotTypeDao().saveOrUpdateAll(root.getJSONArray("hotspotType").toJavaList(HotspotType.class));
				helper.getTagDao().saveOrUpdateAll(root.getJSONArray("tag").toJavaList(Tag.class));
				// 应用信息最后写入：中途失败时下次启动会重新导入
				helper.getAppDao().createOrUpdate(root.getObject("app", App.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			OpenHelperManager.releaseHelper();
		}
	}

	private String readAsset() throws Exception {
		InputStream in = context.getAssets().open(DATA_FILE);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// The whole asset is buffered before decoding, so multi-byte UTF-8 characters split
			// across 4096-byte reads still decode correctly.
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
