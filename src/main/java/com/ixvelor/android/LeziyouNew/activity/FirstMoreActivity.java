/*
 * Lists the child channels of the channel whose id arrives in the cid extra. FirstMoreView is
 * built reflectively, and initData runs only when that succeeds, so the later callbacks can rely
 * on a view. An id of zero shows an error toast; any other id makes ChannelService load the list,
 * with this activity passed twice. onDbComplete hides the progress bar and shows the returned
 * List. The network, exception, error and cancel callbacks do nothing.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.service.ChannelService;
import com.ixvelor.android.leziyou_res.view.firstview.FirstMoreView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.List;

public class FirstMoreActivity extends BaseActivity implements TeemaxListener {
	
	private static final String TAG = "FirstMoreActivity";
	private FirstMoreView firstMoreView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		Log.e(TAG, "start");
		
		try {
			firstMoreView = (FirstMoreView)invokeInstanceMethod("com.ixvelor.android.leziyou_res.view.firstview.FirstMoreView", new ActivityWrapper(this));
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		if (firstMoreView != null) {
			initData();
		}
		
	}
	
	private void initData() {
		// 0 is the fallback when cid is missing, and the check below treats it as an invalid id.
		Long pid = getIntent().getLongExtra("cid", 0);
		
		if (pid == 0) {
			Toast.makeText(getApplication(), "Id出错", Toast.LENGTH_LONG).show();
		}
		else {
			invokeMethod(firstMoreView, "showProgressBar", null);
			ChannelService.getChannelList(pid, this, this);
		}
	}

	@Override
	public void onDbComplete(String keyStr, Object values) {
		firstMoreView.hideProgressBar();
		if (values != null) {
			firstMoreView.showData((List)values);
		}
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		
	}

	@Override
	public void onException(Exception e) {
		
	}

	@Override
	public void onError(Exception e) {
		
	}

	@Override
	public void onCancel() {
		
	}
}
