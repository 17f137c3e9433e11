/*
 * Builds a fixed about-us screen: the constructor inflates simple_detail as the activity's
 * content, then initView hides the image and fills the text view with constant text, while
 * showData does nothing.
 */
package com.ixvelor.android.leziyou_res.setting;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.view.FunctionView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

public class AboutUs extends FunctionView<Activity> {
	private static final long serialVersionUID = 66L;

	private TextView content;
	public AboutUs(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		view = activity.getLayoutInflater().inflate(R.layout.simple_detail, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public <T> void showData(@SuppressWarnings("unchecked") T... t) {
	}

	@Override
	public void initView(View view) {
		setTitle("关于我们");
		view.findViewById(R.id.img).setVisibility(View.GONE);
		content=(TextView)view.findViewById(R.id.txt_content);
		// The 15 is in raw pixels, because setPadding takes pixels rather than dp.
		content.setPadding(15, 0, 0, 0);
		content.setText("我们都是好孩子");
		
	}

}
