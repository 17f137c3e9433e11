/*
 * Shows HTML content or a web page in a WebView for SimpleDetailActivity. The constructor inflates
 * and installs the layout, then the activity calls setContent for a markup string or setUrl for an
 * address.
 */
package com.ixvelor.android.LeziyouNew.extra;

import android.view.View;
import android.webkit.WebView;

import com.ixvelor.android.LeziyouNew.activity.SimpleDetailActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.wenzhou.R;

public class SimpleIntro extends FunctionView<SimpleDetailActivity> {

    private static final long serialVersionUID = 1L;

    private WebView intro;

    public SimpleIntro(SimpleDetailActivity activity) {
        super(activity);
        view = activity.getLayoutInflater()
                .inflate(R.layout.simple_detail, null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
    }

    /**
     * Arguments are ignored; content arrives only through setContent or setUrl.
     */
    @Override
    public void showData(Object... objs) throws Exception {

    }

    @Override
    public void initView(View view) {
        intro = (WebView) view.findViewById(R.id.txt_content);
    }

    public void setContent(String content) {
        // Empty input leaves the WebView unchanged. With a null base URL and history URL, the
        // string is rendered as UTF-8 text/html.
        if (!AppMethod.isEmpty(content)) {
            intro.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    public void setUrl(String url) {
        if (!AppMethod.isEmpty(url)) {
            intro.loadUrl(url);
        }
    }
}
