/*
 * Shows the main settings list. initView binds a SettingAdapter to the channels list, showData
 * refills that list with three fixed entries and notifies the adapter, and onItemClick dispatches
 * on the tapped entry. Entries with a non-empty channel type open another screen through
 * activityWrapper. The rest are handled here by operate code, either asking the wrapper to check
 * for updates or deleting cache folders on a background thread.
 */
package com.ixvelor.android.leziyou_res.setting;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.SettingAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.FileUtil;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.view.FunctionView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置列表（主设置）
 *
 */
public class Setting extends FunctionView<Activity> implements OnItemClickListener{

	private static final long serialVersionUID = 108L;
	private static final String CLEAR_CACHE="clear_cache";
	private static final String CLEAR_WEIBO="clear_weibo";
	private static final String CHECK_UPDATE="check_update";
	private List<String> data=new ArrayList<String>();
	/**
	 * Passed to the adapter in initView and refilled in place by initDeadData, so position indexes
	 * in onItemClick match the adapter rows.
	 */
	private List<Channel> channels=new ArrayList<Channel>();
	private SettingAdapter adapter;
	private Long channelId;
    private ListView listView;
	public Setting(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		view = activity.getLayoutInflater().inflate(
				R.layout.setting_layout, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
		// Runs after initCommenView and initView, hiding the back view on this screen.
		backView.setVisibility(View.GONE);
	}
	
	@Override
	public void initView(View view) {
		title.setText("设置");
		listView=(ListView)view.findViewById(R.id.setting_list);
		adapter=new SettingAdapter(activity,channels);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	/**
	 * Clears first so repeated showData calls do not duplicate entries. Only the system settings
	 * entry gets a non-empty type ("1"), so it alone is routed to startActivityByChannel.
	 */
	private void initDeadData(){
		channels.clear();
		Channel channel=new Channel();
		channel.setChannelName("清空缓存");
		channel.setOperateCode(CLEAR_CACHE);
		channel.setChannelType("");
		channels.add(channel);
		channel=new Channel();
		channel.setChannelName("系统设置");
		channel.setOperateCode("SystemSetting");
		channel.setChannelType("1");
		channels.add(channel);
		channel=new Channel();
		channel.setChannelName("检查现有更新");
		channel.setOperateCode(CHECK_UPDATE);
		channel.setChannelType("");
		channels.add(channel);
	}
	@Override
	public <T> void showData(T... t) {
		// Both branches rebuild the same three entries, so the argument does not change the list.
		if(t!=null&&t[0]!=null){
			initDeadData();
			adapter.notifyDataSetChanged();
		}else{
			initDeadData();
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final Channel channel=channels.get(position);
		// An empty type means an in-place action matched by operate code below.
		if(!AppMethod.isEmpty(channel.getChannelType())){
			activityWrapper.startActivityByChannel(channels.get(position));
		}else{
			if(CHECK_UPDATE.equals(channel.getOperateCode())){
				// Passes a single null argument to the wrapper call named getSoftManage.
				activityWrapper.invoke("getSoftManage", null);
			}else if(CLEAR_CACHE.equals(channel.getOperateCode())){
				Toast.makeText(activity, "正在清除缓存.", Toast.LENGTH_LONG).show();
				// Deletion runs off the UI thread so the file work does not block the screen, and
				// the success toast is posted back through runOnUiThread.
				new Thread(new Runnable() {
					public void run() {
						// Deletes the img, media, audio and pack folders under the app root path,
						// in that order.
						File mediaFile=new File(PathManager.getAppRootPath()+"media");
						File imgFile =new File(PathManager.getAppRootPath()+"img");
						File audioFile=new File(PathManager.getAppRootPath()+"audio");
						File packFile=new File(PathManager.getAppRootPath()+"pack");
						FileUtil.deleteFile(imgFile);
						FileUtil.deleteFile(mediaFile);
						FileUtil.deleteFile(audioFile);
						FileUtil.deleteFile(packFile);
						activity.runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(activity, "清除缓存成功", Toast.LENGTH_LONG).show();
							}
						});
					}
				}).start();
				// Shown right after the thread starts, before deletion has finished; the later
				// success toast comes from the thread.
				Toast.makeText(activity, "已清除", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
