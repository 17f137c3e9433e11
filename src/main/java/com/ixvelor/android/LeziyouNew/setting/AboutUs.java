/*
 * Shows a fixed about page by reusing the simple_detail layout with its image hidden and a web
 * view holding one short HTML line; showData does nothing, so the page never changes after
 * construction.
 */
package com.ixvelor.android.LeziyouNew.setting;

import android.view.View;
import android.webkit.WebView;

import com.ixvelor.android.LeziyouNew.activity.AboutUsActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.wenzhou.R;

public class AboutUs extends FunctionView<AboutUsActivity> {

	private static final long serialVersionUID = 66l;

	private WebView content;

	public AboutUs(AboutUsActivity a) {
		super(a);
		// view is set before initView, which receives it and looks up the image and the web view
		// inside it.
		view = a.getLayoutInflater().inflate(R.layout.simple_detail, null);
		a.setContentView(view);

		initCommenView();
		initView(view);
	}

	@Override
	public <T> void showData(T... t) {

	}

	@Override
	public void initView(View view) {
		setTitle("关于我们");

		// simple_detail is reused for this page: the image is hidden and its web view holds a
		// fixed line.
		view.findViewById(R.id.img).setVisibility(View.GONE);
		content = (WebView) view.findViewById(R.id.txt_content);
		content.setPadding(15, 0, 0, 0);
		content.loadDataWithBaseURL(null, "我们都是好孩子", "text/html", "utf-8", null);
	}

}
