/*
 * Builds its screen in the constructor: it inflates a list layout, makes it the activity's
 * content, then wires the shared header parts and the list with its adapter. The adapter is handed
 * the channels list itself, so showData refills that same list in place and notifies the adapter
 * instead of replacing it. onDestroy asks the adapter to release its bitmaps.
 */
package com.ixvelor.android.leziyou_res.view.channel;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.TransportChannelListAdapter;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.domain.Doc;
import com.ixvelor.android.leziyou_res.view.FunctionView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 子栏目列表(TransportChannelListActivity 通过反射驱动)。栏目图文显示在列表上方的文字区。
 */
public class TransportChannelList extends FunctionView<Activity> {

	private static final long serialVersionUID = 1L;

	private TextView docText;
	private ListView listView;
	/**
	 * Shared with the adapter, so it has to be changed in place and never reassigned.
	 */
	private List<Channel> channels = new ArrayList<Channel>();
	private TransportChannelListAdapter adapter;

	/**
	 * Static factory for the private constructor.
	 */
	public static TransportChannelList getChannelListInstance(ActivityWrapper activityWrapper) {
		return new TransportChannelList(activityWrapper);
	}

	private TransportChannelList(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		// initView looks up its children in this view, so it has to be inflated and set before
		// initView runs.
		view = activity.getLayoutInflater().inflate(R.layout.simple_list_layout, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		// Reuses the no-data view as the text area for the channel document; setDoc makes it
		// visible and nothing here hides it again.
		docText = (TextView) view.findViewById(R.id.no_data_view);
		listView = (ListView) view.findViewById(R.id.list_id);
		adapter = new TransportChannelListAdapter(activity, channels, 0, listView);
		listView.setAdapter(adapter);
	}

	@Override
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	/**
	 * A null list clears the display instead of throwing.
	 */
	public void showData(List<Channel> list) {
		channels.clear();
		if (list != null) {
			channels.addAll(list);
		}
		adapter.notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> void showData(T... t) {
		// Only the first argument is used; it must be a List of Channel or null, and a call with
		// no arguments throws ArrayIndexOutOfBoundsException.
		showData((List<Channel>) t[0]);
	}

	public void setDoc(Doc doc) {
		// A null doc or null content leaves the text area untouched.
		if (doc != null && doc.getContent() != null) {
			docText.setText(Html.fromHtml(doc.getContent()));
			docText.setVisibility(View.VISIBLE);
		}
	}

	public List<Channel> getChannels() {
		return channels;
	}

	@Override
	public void onDestroy() {
		adapter.clearBitmap();
	}
}
