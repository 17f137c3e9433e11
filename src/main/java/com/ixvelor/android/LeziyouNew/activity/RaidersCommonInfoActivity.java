/*
 * Shows one guide article with its title, release date and HTML body. onCreate reads the "url" and
 * "raiders" extras, and initData turns them into a detail request through RaidersService with this
 * activity as the listener. initView then binds the title bar, the text views and a WebView set to
 * UTF-8 in a single column. The result returns through onDbComplete or onNetWorkComplete, which
 * pass a Raiders object to showData for the method "getRaidersDetail". Null results, errors and
 * cancels leave the screen as it is.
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
 * 攻略详情
 */
public class RaidersCommonInfoActivity extends BaseActivity implements
        TeemaxListener {
    private static final String TAG = "RaidersCommonInfoActivity:";

    private Raiders raiders;

    private RaidersCommonInfoActivity context;

    private String url;

    private TextView tv_title;

    private TextView title_text;

    private TextView time_text;

    private WebView raiders_web;

    private View btn_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.raiders_common_info);

        Log.e(TAG, "onCreate");

        // With no "url" extra the detail URL is built from the "raiders" id; with neither, no
        // request is sent and only the title is shown.
        url = this.getIntent().getStringExtra("url");

        context = this;

        raiders = (Raiders) this.getIntent().getSerializableExtra("raiders");

        // The request is sent before initView runs, yet showData writes to views that initView
        // binds, so those views must be bound before any result reaches showData.
        initData();

        initView();
    }

    // ================================================================================
    // Initialization Operator Methods
    // ================================================================================
    private void initData() {
        Log.e(TAG, "\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01");
        Log.e(TAG, "" + url);
        if (url == null && raiders != null) {
            // The Raiders id is appended as the id query parameter; an id of 42 makes the URL end
            // in "id=42".
            url = "http://web.tourism.example/api/raiders/fs/detail.jspx?id=" + raiders.getId();
        }
        if (url != null) {
            RaidersService.getRaidersDetail(this, context, url);
        }
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        // The header text comes from the "title" extra, independent of whatever the detail request
        // returns.
        tv_title.setText(this.getIntent().getStringExtra("title"));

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
        // SINGLE_COLUMN lays the article out in one column as wide as the view, so the HTML body
        // needs no sideways scrolling.
        raiders_web.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    // ================================================================================
    // Show Message Methods
    // ================================================================================

    private void showData(Raiders raiders) {

        // Each part is written only when AppMethod.isEmpty reports it non-empty, so missing fields
        // keep the layout's default text.
        if (!AppMethod.isEmpty(raiders.getTitle()))
            title_text.setText(raiders.getTitle());
        if (!AppMethod.isEmpty(raiders.getReleaseDate()))
            time_text.setText("时间: " + raiders.getReleaseDate());
        // The charset is passed explicitly so that non-ASCII HTML renders correctly.
        if (!AppMethod.isEmpty(raiders.getTxt()))
            raiders_web.loadDataWithBaseURL(null, raiders.getTxt(), "text/html",
                    "UTF-8", null);
    }

    // ================================================================================
    // Network Operator Methods
    // ================================================================================
    public void onDbComplete(String method, Object values) {
        Out.println(TAG, "onDbComplete method:" + method + "values:" + values);

        // A null result is ignored, and the screen keeps only the title from the intent.
        if (values == null)
            return;

        if (method.equals("getRaidersDetail")) {
            // The cast expects the service to return a Raiders object for this method; any other
            // type would throw ClassCastException.
            Raiders raiders = (Raiders) values;
            showData(raiders);
        }

    }

    public void onNetWorkComplete(String method, Object values) {
        Out.println(TAG, "onNetWorkComplete method:" + method + "values:"
                + values);

        // Handles a network result exactly as onDbComplete handles a database result.
        if (values == null)
            return;

        if (method.equals("getRaidersDetail")) {
            Raiders raiders = (Raiders) values;
            showData(raiders);
        }
    }

    /**
     * Failures are ignored, so after an error the screen shows only the intent title.
     */
    public void onException(Exception e) {

    }

    public void onError(Exception e) {

    }

    public void onCancel() {

    }
}
