/*
 * Shows one hotspot's details and lets a logged-in member toggle it as a favourite. onCreate reads
 * the hotspot id, builds HotelInfoView and reads the saved favourite state from the myFav.xml
 * preferences file; initData then requests the hotspot from HotspotService. The network callback
 * either shows the Hotspot or, for a successful newSaveFav reply, flips tp and stores the new
 * state. addNewFav asks for a login first when the user is not logged in, and onLoginSuccess
 * retries it.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.service.HotspotService;
import com.ixvelor.android.LeziyouNew.service.MemberService;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.view.hotspot.HotelInfoView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

public class HotelInfoActivity extends BaseActivity implements TeemaxListener {
	private static final String TAG = "HotelInfoActivity";
	private HotelInfoView hotelInfo;
	private String mid;
	public static String configFileName = "myFav.xml";
	private SharedPreferences sp;
	private Editor editor;
	private Long hotspotId;
	/**
	 * tp is the favourite state stored under the hotspot id as a string: 0 is stored after a
	 * successful request sent with 1, and the entry is removed after one sent with 0, which brings
	 * back the default of 1.
	 */
	private int tp,type;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Log.e(TAG, "start");
        
		hotelInfo = new HotelInfoView(new ActivityWrapper(activity), getIntent().getStringExtra("keyStr"));
        hotspotId = getIntent().getLongExtra("hotspotId", 0);
        type = getIntent().getIntExtra("type",1);
        sp = getSharedPreferences(HotelInfoActivity.configFileName,Context.MODE_PRIVATE);
		editor = sp.edit();
		//查询是否已收藏
		tp =  sp.getInt("" + hotspotId,1);
		hotelInfo.updateCommentIconFir(tp);
        initData();
		initComment();
	}
	
	private void initData() {
		hotelInfo.showProgressBar();
		HotspotService.getHotspotById(hotspotId, this, this);
	}
	
	protected void initComment() {
		hotelInfo.showProgressBar();
	}
	
	public void addNewFav() {
		Log.i("输出","----------------addNewFav---------------");
		if (AppMethod.isLogin(this)) {
			hotelInfo.showProgressBar();
			mid = ShareValue.getSharePreferenceInstance(this).getShareValue("member_id");
			// The flag sent is 1 when tp is 1 and 0 for any other value; for example, a hotspot
			// with no stored entry has tp 1 and sends 1.
			switch (tp) {
			case 1:
				MemberService.newSaveFav("" + hotspotId, mid,1,this);
				break;
			default:
				MemberService.newSaveFav("" + hotspotId, mid,0,this);
				break;
			}
		}
		else {
			requireLogin();
		}
	}
	
	@Override
	public void onDbComplete(String keyStr, Object values) {
		hotelInfo.hideProgressBar();
		if (keyStr.equals("getHotspotById")) {
		}
	}

	@Override
	public void onNetWorkComplete(String keyStr, Object values) {
		hotelInfo.hideProgressBar();
		if ("newSaveFav".equals(keyStr)) {
			if (values!=null&&!"".equals(values.toString())) {
				ToastMsg(values.toString());
				// Success is detected by a substring match on the reply text; the icon update
				// receives the old tp, before the switch below flips it.
				if (values.toString().contains("成功")) {
					hotelInfo.updateCommentIcon(tp);
					switch (tp) {
					case 1:
						tp = 0;
						// Example: tp 1 becomes 0 and 0 is written under the id, so the next
						// launch starts from 0; the other branch deletes the key so the default of
						// 1 returns.
						editor.putInt("" + hotspotId, 0);
						editor.commit();
						break;
					default:
						tp = 1;
						editor.remove("" + hotspotId);
						editor.commit();
						break;
					}
				}
			}
		}
		else if ("getHotspotById".equals(keyStr)) {
			try {
				hotelInfo.showHotspot((Hotspot)values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onLoginSuccess() {
		// Retries the favourite request that requireLogin held back, before the base class handles
		// the login success.
		addNewFav();
		super.onLoginSuccess();
	}

	@Override
	public void onException(Exception e) {
		hotelInfo.hideProgressBar();
	}

	@Override
	public void onError(Exception e) {
		hotelInfo.hideProgressBar();
	}

	@Override
	public void onCancel() {
		hotelInfo.hideProgressBar();
	}

	@Override
	protected void onDestroy() {
		hotelInfo.onDestroy();
		super.onDestroy();
	}
}
