/*
 * Lists channel names in single-line rows. ArrayAdapter inflates and recycles each TextView, and
 * getView then overwrites its text.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.domain.Channel;

import java.util.List;

/**
 * 设置列表:每行显示一个设置项(Channel)的名称。列表按引用保存,Setting 原地刷新。
 */
public class SettingAdapter extends ArrayAdapter<Channel> {

	public SettingAdapter(Activity activity, List<Channel> channels) {
		super(activity, R.layout.textview_item, channels);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = (TextView) super.getView(position, convertView, parent);
		// Replaces the toString text that the base class set; a null name leaves the row blank.
		text.setText(getItem(position).getChannelName());
		return text;
	}
}
