/*
 * Lists push messages. onCreate fetches them through HttpUtil and appends them to arr, a list it
 * shares with MessageAdapter; on success it starts QueryOrderRetTask with the list, the adapter
 * and a new Timer, and onDestroy stops that task through its static stop().
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.adapter.MessageAdapter;
import com.ixvelor.android.LeziyouNew.entity.Message;
import com.ixvelor.android.LeziyouNew.entity.MessageInfo;
import com.ixvelor.android.LeziyouNew.util.HttpUtil;
import com.ixvelor.android.LeziyouNew.util.JsonCallBack;
import com.ixvelor.android.LeziyouNew.util.QueryOrderRetTask;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.Timer;

public class MessageActivity extends Activity {
	
	private ListView mListview;
	private MessageAdapter adapter;
	/**
	 * The adapter holds this same list, so items appended here show up after notifyDataSetChanged.
	 */
	private ArrayList<MessageInfo> arr = new ArrayList<MessageInfo>(); 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.message_layout);
		
		mListview = (ListView)findViewById(R.id.message_list);
		adapter = new MessageAdapter(MessageActivity.this,arr);
		
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mListview.setAdapter(adapter);
		
		getData();		
	}
	
	/**
	 * Returns whatever getPushMessage returns; onCreate ignores it, and on failure the list simply
	 * stays empty.
	 */
	private boolean getData() {
		return HttpUtil.getInstance(this).getPushMessage("2014/01/01/01/01/01", new JsonCallBack<Message>(Message.class) {

			@Override
			public void onSuccess(Message t) {
				super.onSuccess(t);
				if (t.list.size() > 0) {
					// Appends at the end; notifyDataSetChanged runs even when nothing arrived, and
					// the timer task starts either way.
					arr.addAll(arr.size(), t.list);
				}
				adapter.notifyDataSetChanged();
				QueryOrderRetTask.startTimeTask(MessageActivity.this, mListview, arr, adapter, new Timer());
	        }

			@Override
			public void onFail(int code, String errmsg) {
				super.onFail(code, errmsg);
			}
		});

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

			/* 停止订单状态查询定时器 */
			QueryOrderRetTask.stop();
	}

}
