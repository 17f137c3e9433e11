/*
 * A timer task that polls the push-message endpoint and appends new messages to a list shown in a
 * ListView. startTimeTask keeps one static task, cancelling any previous one before scheduling the
 * next on the given Timer. Each run asks for messages after the newest addtime in the shared list,
 * or after a fixed start time when the list is empty. stop cancels the whole Timer.
 */
package com.ixvelor.android.LeziyouNew.util;

import android.app.Activity;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.adapter.MessageAdapter;
import com.ixvelor.android.LeziyouNew.entity.Message;
import com.ixvelor.android.LeziyouNew.entity.MessageInfo;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 消息页面定时器
 * 
 */
public class QueryOrderRetTask extends TimerTask {
	private static QueryOrderRetTask task = null;
	private Activity mActivity;
	private ListView mListview;
	private ArrayList<MessageInfo> mArr;
	private MessageAdapter mAdapter;
	private static Timer timerOut;

	private QueryOrderRetTask(Activity context, ListView listview,
			ArrayList<MessageInfo> arr, MessageAdapter adapter, Timer timerOut) {
		this.mActivity = context;
		this.mListview = listview;
		this.mArr = arr;
		this.mAdapter = adapter;
		// The Timer is kept statically so stop can reach the one passed to the latest
		// startTimeTask.
		QueryOrderRetTask.timerOut = timerOut;
	}

	@Override
	public void run() {

		try {
			// after the newest message shown: "2014-05-01 09:00:00" asks "2014/05/01/09/00/00"
			String time = mArr.isEmpty() ? "2014/01/01/01/01/01" : mArr.get(mArr.size() - 1).addtime.replaceAll("\\D", "/");
			// The size snapshot lets the callback skip appending if the list changed while the
			// request was in flight.
			final int sizeAtRequest = mArr.size();
			HttpUtil.getInstance(mActivity).getPushMessage(time,
					new JsonCallBack<Message>(Message.class) {
						@Override
						public void onSuccess(Message t) {
							super.onSuccess(t);
							if (t.list.size() > 0 && mArr.size() == sizeAtRequest) {
								// New messages are appended to the end of the shared list,
								// unless the list grew since this request was sent.
								mArr.addAll(mArr.size(), t.list);
							}

							// A new adapter is set after every successful reply, even when nothing
							// was appended.
							mAdapter = new MessageAdapter(mActivity, mArr);
							mListview.setAdapter(mAdapter);
							mAdapter.notifyDataSetChanged();
						}

						@Override
						public void onFail(int code, String errmsg) {
							super.onFail(code, errmsg);
						}
					});
		} catch (Exception e) {
			// 处理异常
			e.printStackTrace();
		}

	}

	/**
	 * 开始轮循 请求消息
	 */
	public static void startTimeTask(Activity context, ListView listview,
			ArrayList<MessageInfo> arr, MessageAdapter adapter, Timer timerOut) {

		if (task != null) {
			task.cancel();
			task = null;
		}
		task = new QueryOrderRetTask(context, listview, arr, adapter, timerOut);
		// The first run comes after 1000 ms and then one every 5000 ms.
		timerOut.schedule(task, 1000, 5000);

	}

	/**
	 * 结束定时器
	 */
	public static void stop() {
		// A cancelled java.util.Timer accepts no new tasks, so a fresh Timer must be passed to
		// startTimeTask after this.
		if (timerOut != null) {
			timerOut.cancel();
		}
	}
}
