/*
 * Reuses the shared library's settings adapter unchanged; the constructor only forwards the
 * activity and channel list, and all row building happens in the parent.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;

import com.ixvelor.android.leziyou_res.domain.Channel;

import java.util.List;

/**
 * 与 leziyou_res 的 SettingAdapter 相同。
 */
public class SettingAdapter extends com.ixvelor.android.leziyou_res.adapter.SettingAdapter {

	public SettingAdapter(Activity activity, List<Channel> channels) {
		super(activity, channels);
	}
}
