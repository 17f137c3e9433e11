/*
 * Shows a centered dialog with a list of four fixed category labels, sized from the screen
 * dimensions. The Activity constructor builds the whole view: it inflates simple_list, fills the
 * ListView through TitleChannalAdapter, registers the dialog as the item listener and then resizes
 * the window.
 */
package com.ixvelor.android.leziyou_res.domain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.TitleChannalAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;

public class TitleDialog extends Dialog implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	private Activity activity;

	/**
	 * Builds no content and leaves activity null.
	 */
	public TitleDialog(Context context) {
		super(context);
	}

	public TitleDialog(Activity activity) {
		super(activity, R.style.MockDimDialog);
		this.activity = activity;
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.simple_list, null);
		ListView listView = (ListView) view.findViewById(R.id.list_id);
		String[] array = { "美食", "购物", "住宿", "娱乐" };
		TitleChannalAdapter adapter = new TitleChannalAdapter(activity,array);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		setContentView(view);
		int[] px = AppMethod.getWindowPx(activity);
		// 设置对话框的宽
		WindowManager.LayoutParams mParams = this.getWindow().getAttributes();
		// Integer math: with 1080 and 1920 from getWindowPx, the width is 360 and the height is
		// 1280 + 30 = 1310.
		mParams.width = px[0] / 3;
		mParams.height = px[1] * 2 / 3 + 30;
		mParams.gravity = Gravity.CENTER;
		// With CENTER gravity, y shifts the window one pixel from the centered position.
		mParams.y = 1;
		this.getWindow().setAttributes(mParams);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
	}

	@Override
	public void onClick(View v) {
	}

}
