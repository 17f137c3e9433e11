/*
 * Loads the gallery image list cache-first. It first replies with matching rows already in the
 * local database, then fetches the list over HTTP, saves it and replies again with a fresh read.
 * Each call runs on a new HandlerThread, and the ORMLite helper it acquires is released in the
 * finally of the network step.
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
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.leziyou_res.domain.Img;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BeautyImgService extends BaseService {
    
	// 获取美图图片列表
	public static void getImgs(final Activity activity, TeemaxListener listener) {
		final TeemaxHanndle hanndle = getHandler(listener, "getImgs");
		HandlerThread thread = new HandlerThread("getImgs") {
			@Override
			public void run() {
				DatabaseHelper helper = OpenHelperManager.getHelper(activity, DatabaseHelper.class);
				Img img = new Img();
				// This probe (valid "1", type 10) filters both database reads, so the second reply
				// covers only saved rows that match it.
				img.setValid("1");
				img.setType(10);
				List<Img> daolist = null;
				try {
					// The cached reply uses code 512 + 1 and is skipped when nothing is stored. An
					// SQLException here is only logged, and the network fetch still runs.
					daolist = helper.getImgDao().queryForMatching(img);
					if(daolist != null && daolist.size() > 0) {
						hanndle.sendMessage(512 + 1, daolist);
					}
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
				HttpProtocol protocol = new HttpProtocol();
				JSONObject jo = null;
				try {
					JSONArray array = protocol.setUrl("http://web.travelportal.example").setService("img")
									.setMethod("beautyList").get()
									.getJSONObject("data").getJSONArray("list");
					List<Img> list = new ArrayList<Img>();
					for(Object _jo : array) {
						jo = (JSONObject)_jo;
						list.add(JSONObject.toJavaObject(jo, Img.class));
					}
					helper.getImgDao().saveOrUpdateAll(list);
					daolist = helper.getImgDao().queryForMatching(img);
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_SUCCESS, daolist);
					return;
				} catch (Exception e) {
					e.printStackTrace();
					// The failure reply carries the exception itself as its payload.
					hanndle.sendMessage(BaseConstant.MSG_NET_DATA_FAIL, e);
				} finally {
					OpenHelperManager.releaseHelper();
				}
			}
		};
		thread.start();
	}
}
