/*
 * Shows a list of channels for one channel id. onCreate obtains a list view object from the static
 * factory getChannelListInstance, applies an optional title from the intent, and calls initData to
 * request the list for the intent's "cid" through ChannelService. Results arrive in onDbComplete
 * or onNetWorkComplete and are dispatched by method name. getChannelList results are cached in
 * channels and shown, while viewChannel results go to the view as a Doc. A click re-reads the list
 * from the view and opens the chosen channel through startActivityByChannel.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.service.ChannelService;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.domain.Doc;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.List;

public class TransportChannelListActivity extends BaseActivity implements TeemaxListener, AdapterView.OnItemClickListener
{
	private static final String TAG = "TransportChannelListActivity";
	/**
	 * Last list received or read back from the view; onItemClick indexes into it by click
	 * position.
	 */
	private List<Channel> channels;
	/**
	 * Stays null when the factory throws or returns null; onCreate then only shows a toast and
	 * loads no data.
	 */
	private Object channelListObj = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		try {
			channelListObj = invokeStaticMethod("com.ixvelor.android.leziyou_res.view.channel.TransportChannelList", "getChannelListInstance",
					new ActivityWrapper(activity));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (channelListObj == null) {
			ToastMsg("类加载出错");
		}else{
			String title = getIntent().getStringExtra("title");
			// The title is set only when the extra is non-empty; otherwise the view keeps its own
			// title.
			if(!AppMethod.isEmpty(title))
				invokeMethod(channelListObj, "setTitle", title);
			initData();
		}
	}

	protected void initData()
	{
		// 0 is the default when "cid" is missing and is treated as an error, so no request is made
		// and no click listener is registered.
		long cid = getIntent().getLongExtra("cid", 0);
		if(cid==0)
			Toast.makeText(getApplication(), "Id出错", Toast.LENGTH_LONG).show();
		else
		{
			invokeMethod(channelListObj, "showProgressBar",
					(Object[]) null);
			ChannelService.getChannelList(cid,this,this);
			// Registers this activity as the list's click listener, handled in onItemClick.
			invokeMethod(channelListObj, "setOnItemClickListener", this);
		}
		
	}

	@Override
	public void onDbComplete(String methodName, Object data)
	{
		// Unlike the network callback, this hides the progress bar for every method name,
		// including names matched by neither branch.
		if(methodName.equals("getChannelList"))
		{
			channels = (List<Channel>) data;
			try {
				invokeMethod(channelListObj,"showData", channels);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(methodName.equals("viewChannel"))
		{
			if(channelListObj!=null)
				try {
					invokeMethod(channelListObj, "setDoc", (Doc)data);
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		invokeMethod(channelListObj, "hideProgressBar",
				(Object[]) null);
		
	}
	
	@Override
	protected void onDestroy() 
	{
		// The view object gets its own onDestroy before the activity's, and only if it was
		// created.
		if(channelListObj!=null)
			invokeMethod(channelListObj, "onDestroy", (Object[]) null);
		super.onDestroy();
	}
	
	
	/**
	 * Shows the bar and asks ChannelService.viewChannel for document did through the database
	 * helper; a callback named "viewChannel" is cast to Doc and given to setDoc in onDbComplete.
	 */
	public void getDocInfo(String did)
	{
		invokeMethod(channelListObj, "showProgressBar",
				(Object[]) null);
		ChannelService.viewChannel(getDatabaseHelper(), this, did);
	}

	@Override
	public void onNetWorkComplete(String methodName, Object data)
	{
		// Only getChannelList is handled here; for any other method name the progress bar stays
		// visible.
		if(methodName.equals("getChannelList"))
		{
			channels = (List<Channel>) data;
			invokeMethod(channelListObj,"showData", data);
			invokeMethod(channelListObj, "hideProgressBar",(Object[]) null);
		}
	}

	@Override
	public void onException(Exception e)
	{
		
	}

	@Override
	public void onError(Exception e)
	{
		
	}

	@Override
	public void onCancel()
	{
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int clickPosition, long id)
	{
		if(channelListObj!=null)
		channels = (List<Channel>) invokeMethod(channelListObj, "getChannels", (Object[]) null);
		// With a null or empty list a toast is shown instead of opening anything.
		if(channels!=null && channels.size()>0 )
		{
			Channel channel = channels.get(clickPosition);
			startActivityByChannel(channel);	
		}
		else
		{			
			Toast.makeText(getApplicationContext(), "channel 为"+"null"+"", Toast.LENGTH_LONG).show();
		}		
	}

}
