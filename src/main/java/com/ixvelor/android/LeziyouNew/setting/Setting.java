/*
 * Builds the settings screen: a list of two fixed entries, clear cache and feedback, shown through
 * SettingAdapter, with taps dispatched on each entry's operate code. The constructor fills
 * channels before initView, so the adapter is created over the filled list, and onItemClick reads
 * channels at the same position the list shows. Clearing the cache deletes files on a worker
 * thread and reports back on the UI thread.
 */
package com.ixvelor.android.LeziyouNew.setting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvelor.android.LeziyouNew.activity.SettingActivity;
import com.ixvelor.android.LeziyouNew.adapter.SettingAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.FileUtil;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Setting extends FunctionView<SettingActivity> implements AdapterView.OnItemClickListener {

	private static final long serialVersionUID = 108L;

	private static final String FEED_BACK = "feedback";
	private static final String CLEAR_CACHE = "clear_cache";
	private static final String CHECK_UPDATE = "check_update";

	private ListView listView;

	private List<Channel> channels = new ArrayList<Channel>();;

	private SettingAdapter adapter;

	public Setting(SettingActivity a) {
		super(a);
		view = a.getLayoutInflater().inflate(R.layout.setting_layout, null);
		a.setContentView(view);

		initCommenView();
		initDeadData();
		initView(view);

	}

	@Override
	public void initView(View view) {

		title.setText("设置");
		listView = (ListView) view.findViewById(R.id.setting_list);

		adapter = new SettingAdapter(activity, channels);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private void initDeadData() {
		// Cleared first so that each call leaves exactly the two entries instead of appending
		// duplicates.
		channels.clear();

		Channel clear = new Channel();
		clear.setChannelName("清空缓存");
		clear.setOperateCode(CLEAR_CACHE);
		clear.setChannelType("1");
		channels.add(clear);

		Channel feedback = new Channel();
		feedback.setChannelName("意见反馈");
		feedback.setOperateCode(FEED_BACK);
		feedback.setChannelType("1");
		channels.add(feedback);
	}

	@Override
	public <T> void showData(T... t) {

		// Both branches rebuild the same fixed list, so the argument has no effect on what is
		// shown.
		if (t == null || t[0] == null) {
			initDeadData();
			adapter.notifyDataSetChanged();
		} else {
			initDeadData();
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Channel channel = channels.get(position);

		if (CLEAR_CACHE.equals(channel.getOperateCode())) {
			// 清缓存
			Toast.makeText(activity, "正在清除缓存...", Toast.LENGTH_LONG).show();
			// Deletion runs off the UI thread so the file work does not block the screen.
			new Thread(new Runnable() {

				@Override
				public void run() {
					// The directory names are appended straight onto the root path string, and no
					// separator is added here.
					File media = new File(PathManager.getAppRootPath() + "media");
					File img = new File(PathManager.getAppRootPath() + "img");
					File audio = new File(PathManager.getAppRootPath() + "audio");
					File pack = new File(PathManager.getAppRootPath() + "pack");

					FileUtil.deleteFile(img);
					FileUtil.deleteFile(media);
					FileUtil.deleteFile(audio);
					FileUtil.deleteFile(pack);

					((SettingActivity) activity).runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(activity, "清除缓存成功", Toast.LENGTH_LONG).show();
						}
					});
				}
			}).start();

		} else if (FEED_BACK.equals(channel.getOperateCode())) {
			activity.startActivityByChannel(channels.get(position));
		}

	}

}
