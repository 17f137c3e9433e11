/*
 * Shows one channel article. When the intent carries a docId, initData asks ChannelService to load
 * it through the database helper, and the result comes back through onDbComplete or
 * onNetWorkComplete, which both pass non-null values to ChannelInfo.showData. Without a docId, the
 * title and content extras are shown directly. onDestroy releases the view and clears the field,
 * so a callback that arrives later finds it null and does nothing.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.channel.ChannelInfo;
import com.ixvelor.android.LeziyouNew.service.ChannelService;

public class ChannelInfoActivity extends BaseActivity implements TeemaxListener {
	private static final String TAG = "ChannelInfoActivity";
	private ChannelInfo channelInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		channelInfo = new ChannelInfo(this);
		initData();
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// -1 marks a missing extra and selects the branch that shows the title and content extras
		// as they were passed.
		Long docId = getIntent().getLongExtra("docId", -1);
		
		if (docId != null && docId != -1) {
			ChannelService.viewChannel(this.getDatabaseHelper(), this, String.valueOf(docId));
		}
		else {
			String title = getIntent().getStringExtra("title");
			String content = getIntent().getStringExtra("content");
			channelInfo.setTitle(title);
			channelInfo.setContent(content);
		}
	}
	
	@Override
	public void onDbComplete(String keyStr, Object values) {
		if (values != null && channelInfo != null) {
			channelInfo.showData(values);
		}
	}

	@Override
	public void onNetWorkComplete(String keyStr, Object values) {
		if (values != null && channelInfo != null) {
			channelInfo.showData(values);
		}
	}

	@Override
	public void onException(Exception exception) {
	}

	@Override
	public void onError(Exception exception) {
	}

	@Override
	public void onCancel() {
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        if (channelInfo != null) {
        	channelInfo.release();
        	channelInfo = null;
        }
    }
}
