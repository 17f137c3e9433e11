/*
 * Collects user feedback and sends it along with the app version. addFeedBack takes an email and a
 * message, shows the FeedBack view's progress bar, reads the version name and passes all three to
 * SettingService with this activity as the listener. The reply to addFeedBack is shown as a toast,
 * and the screen closes only when it equals the exact success text; a null reply shows a failure
 * toast. Exceptions and errors hide the progress bar and ask the user to retry.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.service.SettingService;
import com.ixvelor.android.leziyou_res.setting.FeedBack;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements TeemaxListener {
	private static final String TAG = "FeedBackActivity";
	private FeedBack feedBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		
		feedBack = new FeedBack(new ActivityWrapper(this));
	}
	
	public void addFeedBack(String email, String content) {
		feedBack.showProgressBar();
		try {
			// If the version lookup throws, the request is skipped and no listener callback
			// follows.
			String versionName = AppMethod.getAppVersionName(this);
			SettingService.addFeedBack2(email, content, versionName, this);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onDbComplete(String method, Object values) {
		
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		feedBack.hideProgressBar();
		Log.i("输出", TAG+"onNetWorkComplete："+"method:"+method+" values:"+values);
		if (method.equals("addFeedBack")) {
			if (values != null) {
				ToastMsg(values.toString());
				if (values.toString().equals("反馈成功!")) {
					this.finish();
				}
			}
			else {
				ToastMsg("反馈失败,请稍后再试");
			}
				
		}
	}

	@Override
	public void onException(Exception e) {
		feedBack.hideProgressBar();
		ToastMsg("提交失败，请重试");
	}

	@Override
	public void onError(Exception e) {
		feedBack.hideProgressBar();
		ToastMsg("提交失败，请重试");
	}

	@Override
	public void onCancel() {
		
	}
}
