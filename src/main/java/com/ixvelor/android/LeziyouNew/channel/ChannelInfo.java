/*
 * The constructor inflates simple_detail, sets it as the content and binds the WebView. showData
 * unwraps a Doc and passes its HTML to setContent. release destroys the WebView, after which
 * setContent must not be called.
 */
package com.ixvelor.android.LeziyouNew.channel;

import android.view.View;
import android.webkit.WebView;

import com.ixvelor.android.LeziyouNew.activity.ChannelInfoActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Doc;
import com.ixvelor.android.wenzhou.R;

/**
 * 栏目文档页:标题取自 intent 的 "title",正文(HTML)来自 setContent 或 showData(Doc)。
 */
public class ChannelInfo extends FunctionView<ChannelInfoActivity> {

	private static final long serialVersionUID = 1L;

	private WebView content;

	public ChannelInfo(ChannelInfoActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.simple_detail, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		content = (WebView) view.findViewById(R.id.txt_content);
		setTitle(activity.getIntent().getStringExtra("title"));
	}

	public void setContent(String html) {
		if (!AppMethod.isEmpty(html)) {
			// With a null base URL, relative links or images in the HTML have no page to resolve
			// against. When AppMethod.isEmpty accepts the html, the WebView keeps its current
			// page.
			content.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		}
	}

	public void showData(Object doc) {
		// Anything that is not a Doc, including null, is ignored.
		if (doc instanceof Doc) {
			setContent(((Doc) doc).getContent());
		}
	}

	@Override
	public <T> void showData(T... t) {
		showData((Object) t[0]);
	}

	public void release() {
		content.destroy();
	}
}
