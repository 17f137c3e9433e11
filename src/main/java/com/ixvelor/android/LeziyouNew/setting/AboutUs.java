package com.ixvelor.android.LeziyouNew.setting;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.AboutUsActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.wenzhou.R;

@SuppressLint("WrongViewCast")
public class AboutUs extends FunctionView<AboutUsActivity> {

	private static final long serialVersionUID = 66l;

	private TextView content;

	public AboutUs(AboutUsActivity a) {
		super(a);
		view = a.getLayoutInflater().inflate(R.layout.simple_detail, null);
		a.setContentView(view);

		initCommenView();
		initView(view);
	}

	/**
	 * The page text is fixed, so there is no data to show.
	 */
	@Override
	public <T> void showData(T... t) {

	}

	@Override
	public void initView(View view) {
		setTitle("关于我们");

		// simple_detail is reused for this page: the image is hidden and the text view holds a
		// fixed line.
		view.findViewById(R.id.img).setVisibility(View.GONE);
		content = (TextView) view.findViewById(R.id.txt_content);
		content.setPadding(15, 0, 0, 0);
		content.setText("我们都是好孩子");
	}

}
