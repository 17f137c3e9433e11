/*
 * Shows a company yellow-pages screen with three tabs, each listing contacts of one kind in a
 * single shared ListView. On creation it looks up the views, then fires three network requests
 * through YellowPageService. Each reply comes back through onNetWorkComplete, tagged by a "type"
 * entry, and replaces one of the three stored lists. Only the yellow-page reply fills the list at
 * once. Hotel and jingqu data wait until their tab is tapped, when onClick builds a fresh adapter
 * over the stored list.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.adapter.YellowHotelAdapter;
import com.ixvelor.android.LeziyouNew.adapter.YellowJingquAdapter;
import com.ixvelor.android.LeziyouNew.adapter.YellowPageAdapter;
import com.ixvelor.android.LeziyouNew.domain.YellowHotelBean;
import com.ixvelor.android.LeziyouNew.domain.YellowJingquBean;
import com.ixvelor.android.LeziyouNew.domain.YellowPageBean;
import com.ixvelor.android.LeziyouNew.service.YellowPageService;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 黄页
 */
public class YellowPagesActivity extends Activity implements View.OnClickListener, TeemaxListener {
    /**
     * The lists start empty rather than null, so a tab tapped before its reply arrives finds size
     * 0, shows the no-data toast and binds an empty list.
     */
    ArrayList<YellowPageBean> yellowPages = new ArrayList<YellowPageBean>();
    ArrayList<YellowHotelBean> hotel = new ArrayList<YellowHotelBean>();
    ArrayList<YellowJingquBean> jingqu = new ArrayList<YellowJingquBean>();

    /**
     * Adapters are rebuilt on every tab tap and on each yellow-page reply; the ListView's current
     * adapter type is how onNetWorkComplete tells which tab is showing.
     */
    YellowPageAdapter yellowPageAdapter;
    YellowHotelAdapter yellowHotelAdapter;
    YellowJingquAdapter yellowJingquAdapter;

    private ListView list;
    private View backBtn;
    private TextView titleText, lvxingsheText, hotelText, jingdianText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yellow_pages_activity);
        // Views are looked up before the requests start, so list and the tab labels exist before
        // any reply can use them.
        intiView();
        initData();
    }

    private void initData() {
        YellowPageService.getDataFromNet(this);
        YellowPageService.getHotelDataFromNet(this);
        YellowPageService.getJingquDataFromNet(this);
    }

    private void intiView() {
        list = (ListView) findViewById(R.id.list);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("企业黄页");
        backBtn = findViewById(R.id.btn_back);

        backBtn.setOnClickListener(this);

        lvxingsheText = (TextView) findViewById(R.id.lv_xing_she);
        hotelText = (TextView) findViewById(R.id.jiu_dian);
        jingdianText = (TextView) findViewById(R.id.jing_qu);

        lvxingsheText.setOnClickListener(this);
        hotelText.setOnClickListener(this);
        jingdianText.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        // Each tab case gives its own label the page_back background and clears the other two. It
        // then binds a new adapter even when the list is empty, so an empty tab also clears
        // whatever was shown before.
        switch (arg0.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.lv_xing_she:
                lvxingsheText.setBackgroundResource(R.drawable.page_back);
                hotelText.setBackgroundResource(R.drawable.page_back_null);
                jingdianText.setBackgroundResource(R.drawable.page_back_null);
                if (yellowPages.size() == 0) {
                    Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
                }
                yellowPageAdapter = new YellowPageAdapter(this, yellowPages, list);
                list.setAdapter(yellowPageAdapter);
                break;

            case R.id.jiu_dian:
                lvxingsheText.setBackgroundResource(R.drawable.page_back_null);
                hotelText.setBackgroundResource(R.drawable.page_back);
                jingdianText.setBackgroundResource(R.drawable.page_back_null);
                if (hotel.size() == 0) {
                    Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
                }
                yellowHotelAdapter = new YellowHotelAdapter(this, hotel, list);
                list.setAdapter(yellowHotelAdapter);
                break;
            case R.id.jing_qu:
                lvxingsheText.setBackgroundResource(R.drawable.page_back_null);
                hotelText.setBackgroundResource(R.drawable.page_back_null);
                jingdianText.setBackgroundResource(R.drawable.page_back);
                if (jingqu.size() == 0) {
                    Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
                }
                yellowJingquAdapter = new YellowJingquAdapter(this, jingqu, list);
                list.setAdapter(yellowJingquAdapter);
                break;

            default:
                break;
        }
    }

    /**
     * Cached results, errors and cancellation are ignored here; only network replies change the
     * screen.
     */
    @Override
    public void onDbComplete(String method, Object values) {

    }

    @Override
    public void onException(Exception ex) {

    }

    @Override
    public void onError(Exception error) {

    }

    @Override
    public void onCancel() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNetWorkComplete(String method, Object values) {
        // a failed request answers the text "暂无数据!" instead of a map
        boolean success = values instanceof Map && (Boolean) ((Map<String, Object>) values).get("success");
        // success is true only for a Map whose "success" entry is Boolean true.
        if (success) {
            Map<String, Object> map = (Map<String, Object>) values;
            String type = (String) map.get("type");
            // type is matched case-insensitively, so "Hotel" and "HOTEL" both take this branch;
            // the "contact" list replaces the stored one without touching the screen.
            if (type != null && type.toLowerCase().equals("hotel")) {
                hotel = (ArrayList<YellowHotelBean>) map.get("contact");
            } else if (type != null && type.toLowerCase().equals("yellowpage")) {
                yellowPages = (ArrayList<YellowPageBean>) map.get("contact");
                // Yellow pages are the default view. They are bound unless the user has already
                // switched to the hotel or jingqu tab, which also covers the first reply, when no
                // adapter is set yet.
                if (!(list.getAdapter() instanceof YellowHotelAdapter || list.getAdapter() instanceof YellowJingquAdapter)) {
                    yellowPageAdapter = new YellowPageAdapter(this, yellowPages, list);
                    list.setAdapter(yellowPageAdapter);
                    yellowPageAdapter.notifyDataSetChanged();
                }
            } else if (type != null && type.toLowerCase().equals("jingqu")) {
                // clear empties the old list object, which a jingqu adapter built earlier still
                // holds, before the field is pointed at the new list. The new data shows on the
                // next tab tap.
                jingqu.clear();
                jingqu = (ArrayList<YellowJingquBean>) map.get("contact");
            }
        } else {
            // Each unsuccessful reply shows its own toast, so with three requests up to three can
            // appear.
            Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
        }
    }

}
