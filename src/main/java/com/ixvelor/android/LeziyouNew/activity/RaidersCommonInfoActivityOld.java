/*
 * Shows one raiders article: the detail request is started in initData, and either listener
 * callback then fills the title, date and HTML body views. The request address is the "url" extra
 * when present; otherwise it is built from the id of the serialized "raiders" extra. onCreate
 * reads both extras before initData runs, and initView binds the views that showData writes. If
 * neither extra is present, no request is made and the page keeps its layout defaults.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.service.RaidersService;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Raiders;
import com.ixvelor.android.wenzhou.R;

/**
 * Passes itself to RaidersService both as the listener for the result callbacks and as the
 * context.
 */
public class RaidersCommonInfoActivityOld extends BaseActivity implements TeemaxListener {

    private WebView raiders_web;
    private TextView title_text;
    private TextView time_text;
    private View btn_back;
    private TextView tv_title;
    private static final String TAG = "RaidersCommonInfoActivity:";
    /**
     * Holds this activity so that the anonymous back-button listener can call finish on it.
     */
    private RaidersCommonInfoActivityOld context;
    private Raiders raiders;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.raiders_common_info);
        Log.e(TAG, "onCreate");
        url = getIntent().getStringExtra("url");
        context = this;
        raiders = (Raiders) getIntent().getSerializableExtra("raiders");
        initData();
        initView();
    }

    private void initData() {
        Log.e(TAG, "！！！！！！！！！！！！！！！！！！！！！！！！");
        Log.e(TAG, "" + url);
        // The "url" extra takes precedence over the "raiders" extra, so a caller that sends both
        // gets the url.
        if (url != null) {
            RaidersService.getRaidersDetail(this, context, url);
        } else {
            if (raiders != null) {
                // Appends the article id to the fixed detail endpoint; for example, id 42 ends the
                // address with "id=42".
                RaidersService.getRaidersDetail(this, context, "http://web.tourism.example/api/raiders/fs/detail.jspx?id=" + raiders.getId());
            }
        }
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("title"));
        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });
        title_text = (TextView) findViewById(R.id.title_text);
        time_text = (TextView) findViewById(R.id.time_text);
        raiders_web = (WebView) findViewById(R.id.content_webv);
        raiders_web.getSettings().setDefaultTextEncodingName("UTF-8");
        raiders_web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * Each view is written only when its field is non-empty, so a blank title or date leaves the
     * layout's own text in place.
     */
    private void showData(Raiders raiders) {
        if (!AppMethod.isEmpty(raiders.getTitle())) {
            title_text.setText(raiders.getTitle());
        }
        if (!AppMethod.isEmpty(raiders.getReleaseDate())) {
            time_text.setText("时间: " + raiders.getReleaseDate());
        }
        if (!AppMethod.isEmpty(raiders.getTxt())) {
            // The charset is given as the encoding argument. With a null base URL the HTML is
            // passed as is, not parsed as a URL.
            raiders_web.loadDataWithBaseURL(null, raiders.getTxt(), "text/html", "UTF-8", null);
        }
    }

    /**
     * The local-data and network callbacks share one rule: a non-null result for
     * "getRaidersDetail" is cast to Raiders and shown, and anything else is ignored.
     */
    @Override
    public void onDbComplete(String method, Object values) {
        Out.println(TAG, "onDbComplete method:" + method + "values:" + values);
        if (values != null && method.equals("getRaidersDetail")) {
            showData((Raiders) values);
        }
    }

    @Override
    public void onNetWorkComplete(String method, Object values) {
        Out.println(TAG, "onNetWorkComplete method:" + method + "values:" + values);
        if (values != null && method.equals("getRaidersDetail")) {
            showData((Raiders) values);
        }
    }

    /**
     * Failures and cancellation change nothing on screen.
     */
    @Override
    public void onException(Exception e) {
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onCancel() {
    }
}
