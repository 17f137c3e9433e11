/*
 * Shows one panorama web page in a WebView and a grid of other panoramas for the same hotspot.
 * initView loads the page from the "fullSight" extra, or closes the screen with a toast when that
 * extra is empty. It also picks the hotspot id, taking the "id" extra in place of "hotspotId" when
 * "id" is non-empty. initData then sends that id to PanoramicService and refills the shared tags
 * list, which backs the grid adapter. Tapping a grid item loads that item's own URL into the same
 * WebView. The location image opens NearByActivity with the coordinates passed in the intent.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.torsalix.android.api.service.BaseService;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.adapter.PanoramicAreaAdapter;
import com.ixvelor.android.LeziyouNew.service.PanoramicService;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.PanomicItem;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 定制全景图activity
 *
 */

public class PanoramaImgActivity extends BaseActivity implements OnClickListener {

    private static final String PANORMA_IMG = "http://panorama.example/kpplayer/kp_wz_view.html?sid=";
    private static final String TAG = "PanoramaImgActivity";
    private CheckBox panoramic_location_cbox;
    private GridView panoramic_location_grid;
    private PanoramicAreaAdapter area_adapter;
    /**
     * The same list instance goes to the adapter and is cleared and refilled in place in onSuccess
     * before notifyDataSetChanged, so the grid shows whatever this list holds.
     */
    private List<PanomicItem> tags = new ArrayList<PanomicItem>();
    private WebView web_view;
    /**
     * Starts as the "hotspotId" extra and is replaced by the "id" extra when that one is
     * non-empty; initData sends this value with the panorama request.
     */
    private String hotspotId;
    private View btn_back;
    private TextView tv_title;
    private ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.panoramic_img_layout);
        // initView must run first: initData sets the adapter on panoramic_location_grid and loads
        // into web_view, and both are looked up in initView.
        initView();
        initData();
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        String panTitle = getIntent().getStringExtra("title");
        tv_title.setText(panTitle);
        iv = (ImageView) findViewById(R.id.panoramic_location_text);
        iv.setOnClickListener(this);
        web_view = (WebView) findViewById(R.id.panoramic_webview);
        hotspotId = getIntent().getStringExtra("hotspotId");


        WebSettings webSettings = web_view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setAppCacheEnabled(true);// 设置是否使用缓存
        webSettings.setLoadsImagesAutomatically(true);// 设置自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MB limit for the app cache stored under the
        // private "cache" directory set below.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        web_view.setHorizontalScrollBarEnabled(false);// 水平不显示
        web_view.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        web_view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        web_view.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        String id = getIntent().getStringExtra("id");
        final String urlString = getIntent().getStringExtra("fullSight");
        // A non-empty "id" extra takes precedence over "hotspotId"; if both are missing, hotspotId
        // stays null.
        if (!AppMethod.isEmpty(id)) {
            hotspotId = id;
        }
        // If the URL is missing, the activity shows a toast and finishes. finish only schedules
        // the close, so the rest of initView and the whole of initData still run.
        if (urlString != null && !TextUtils.isEmpty(urlString)) {
            web_view.loadUrl(urlString);
        } else {
            ToastMsg("暂无数据！");
            finish();
        }

        panoramic_location_grid = (GridView) findViewById(R.id.panoramic_location_grid);
        panoramic_location_cbox = (CheckBox) findViewById(R.id.panoramic_location_cbox);
        panoramic_location_cbox.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Toggles on the grid's current visibility rather than the checkbox state, so
                // every tap flips the grid between GONE and VISIBLE.
                if (panoramic_location_grid.getVisibility() == View.GONE) {
                    panoramic_location_grid.setVisibility(View.VISIBLE);
                } else {
                    panoramic_location_grid.setVisibility(View.GONE);
                }
            }
        });

        btn_back = findViewById(R.id.btn_back);
        btn_back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initData() {
        area_adapter = new PanoramicAreaAdapter(this, tags, panoramic_location_grid, new PanoramicAreaAdapter.OnPanoListener() {

            @Override
            public void onClick(PanomicItem panomicItem) {
                try {
                    // An item with no URL leaves the current page showing and only shows a toast.
                    if (panomicItem != null && !AppMethod.isEmpty(panomicItem.getFullSight())) {
                        web_view.loadUrl(panomicItem.getFullSight());
                    } else {
                        Toast.makeText(activity, "无全景图", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        panoramic_location_grid.setAdapter(area_adapter);
        // String.valueOf turns a null hotspotId into the text "null", and that text is then sent
        // as the id.
        PanoramicService.getPanoramicByHotspotId(String.valueOf(hotspotId), new BaseService.OnCallBack<List<PanomicItem>>() {

            @Override
            public void onSuccess(List<PanomicItem> t) {
                tags.clear();
                // A null or empty result hides the bottom panel that holds the grid, and a
                // non-empty result shows it.
                if (t != null && !t.isEmpty()) {
                    tags.addAll(t);
                    findViewById(R.id.panoramic_bottom_relative).setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(activity, "暂无数据", Toast.LENGTH_LONG).show();
                    findViewById(R.id.panoramic_bottom_relative).setVisibility(View.GONE);
                }

                // Runs in both branches, so a grid left stale by an earlier load is emptied when
                // the list is cleared.
                area_adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the WebView so it releases its resources along with the activity; the null
        // check covers an early close.
        if (web_view != null) {
            web_view.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        String lng = getIntent().getStringExtra("lng");
        String lat = getIntent().getStringExtra("lat");
        String title = getIntent().getStringExtra("title");
        Intent intent = new Intent(activity, NearByActivity.class);
        // Both "lat" and "lng" extras must be numeric strings, because Double.parseDouble throws
        // on null or non-numeric input.
        intent.putExtra("nearby_lat", Double.parseDouble(lat));
        intent.putExtra("nearby_lng", Double.parseDouble(lng));
        // A missing title is passed on as the text "null".
        intent.putExtra("nearby_title", String.valueOf(title));
        activity.startActivity(intent);
    }
}
