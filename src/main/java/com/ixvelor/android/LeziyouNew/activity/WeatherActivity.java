/*
 * Shows a weather forecast list for nine fixed districts, picked from a horizontal row of text
 * tabs that intiView builds. onCreate requests the first district's forecast right away, and later
 * requests start from tab clicks. Results arrive through the listener callbacks. A non-null
 * network result replaces the list adapter; the other callbacks do nothing, so the list keeps what
 * it last showed. temp_view connects the tab styling and the click logic by always pointing to the
 * highlighted tab.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.adapter.WeatherAdapter;
import com.ixvelor.android.LeziyouNew.domain.Weather;
import com.ixvelor.android.LeziyouNew.service.WeatherService;
import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 天气预报
 */

public class WeatherActivity extends BaseActivity implements OnClickListener ,TeemaxListener{
    private static final String TAG = "WeatherActivity";
    private TextView titleText;
    private Button backBtn;
    private WeatherAdapter adapter;
    private ListView mListview;
    private WeatherActivity context;
    private View weather_tiaojian;

    private static final String WENZHOU_URL = "http://v.juhe.cn/weather/index?format=2&cityname=温州&key=YOUR_JUHE_API_KEY";
    private static final String YONGJIA_URL = "http://v.juhe.cn/weather/index?format=2&cityname=永嘉&key=YOUR_JUHE_API_KEY";
    private static final String RUIAN_URL = "http://v.juhe.cn/weather/index?format=2&cityname=瑞安&key=YOUR_JUHE_API_KEY";

    private static final String WENCHENG_URL = "http://v.juhe.cn/weather/index?format=2&cityname=文成&key=YOUR_JUHE_API_KEY";
    private static final String PINGYANG_URL = "http://v.juhe.cn/weather/index?format=2&cityname=平阳&key=YOUR_JUHE_API_KEY";
    private static final String CANGNAN_URL = "http://v.juhe.cn/weather/index?format=2&cityname=苍南&key=YOUR_JUHE_API_KEY";

    private static final String LEQING_URL = "http://v.juhe.cn/weather/index?format=2&cityname=乐清&key=YOUR_JUHE_API_KEY";
    private static final String TAISHUN_URL = "http://v.juhe.cn/weather/index?format=2&cityname=泰顺&key=YOUR_JUHE_API_KEY";
    private static final String DONGTOU_URL = "http://v.juhe.cn/weather/index?format=2&cityname=洞头&key=YOUR_JUHE_API_KEY";

    /**
     * Result code handed back to the caller when the back button closes this screen.
     */
    private static final int TEXT_ID = 100;//标志位
    private static final int IMAGE_ID = 200;//标志位

    /**
     * Filled once in intiView; its order sets the tab order, and the first entry must match the
     * district that onCreate requests, because that tab is highlighted at start.
     */
    private List<Area> areas = new ArrayList<>(); //区县列表数据
    private List<Map<String, View>> viewList;//区县menu列表
    /**
     * The selected tab is green at 20sp; every other tab uses the content color at 17sp.
     */
    private TextView temp_view;
    private LinearLayout cityLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.weather_activity);
        Log.e(TAG, "start");
        context = this;
        intiView();
        WeatherService.getWeathers(this,WENZHOU_URL);
    }

    private void intiView() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(R.string.weather_title);
        backBtn = (Button) findViewById(R.id.btn_back);
        backBtn.setOnClickListener(this);
        cityLinearLayout = (LinearLayout) findViewById(R.id.weather_linear_layout);
        mListview = (ListView) findViewById(R.id.weather_list);
        weather_tiaojian = findViewById(R.id.weather_tiaojian);
        //区县列表
        areas.add(new Area(Long.parseLong("1"),"鹿城区",WENZHOU_URL));
        areas.add(new Area(Long.parseLong("2"),"文成县",WENCHENG_URL));
        areas.add(new Area(Long.parseLong("3"),"洞头县",DONGTOU_URL));
        areas.add(new Area(Long.parseLong("4"),"苍南县",CANGNAN_URL));
        areas.add(new Area(Long.parseLong("5"),"泰顺县",TAISHUN_URL));
        areas.add(new Area(Long.parseLong("6"),"乐清市",LEQING_URL));
        areas.add(new Area(Long.parseLong("7"),"永嘉县",YONGJIA_URL));
        areas.add(new Area(Long.parseLong("8"),"瑞安市",RUIAN_URL));
        areas.add(new Area(Long.parseLong("9"),"平阳县",PINGYANG_URL));

        viewList = new ArrayList<Map<String, View>>();

        for (int i=0;i<areas.size();i++){
            final TextView text = new TextView(context);
            // Index 0 starts selected, which matches the WENZHOU_URL request made in onCreate.
            if(i==0){
                temp_view = text;
                text.setTextColor(getResources().getColor(R.color.green));
                text.setTextSize(20);
            }else{
                text.setTextColor(getResources().getColor(R.color.contentFont));
                text.setTextSize(17);
            }
            text.setText(areas.get(i).getName());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT);
            text.setLayoutParams(params);
            text.setPadding(20, 0, 20, 0);
            text.setGravity(Gravity.CENTER);
            // The Area is stored on the view, so the click handler can tell which district was
            // tapped without the loop index.
            text.setTag(areas.get(i));
            cityLinearLayout.addView(text);

            text.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Tapping the tab that is already selected does not fetch again; it only
                    // switches weather_tiaojian between visible and gone.
                    if(v == temp_view){
                        if(weather_tiaojian.getVisibility()==View.GONE){
                            weather_tiaojian.setVisibility(View.VISIBLE);
                        }else{
                            weather_tiaojian.setVisibility(View.GONE);
                        }
                    }else{
                        // The old selection is reset before temp_view is reassigned, so only one
                        // tab stays highlighted; for example, tapping the third tab greys out the
                        // first and fetches the third district's forecast.
                        temp_view.setTextColor(getResources().getColor(R.color.contentFont));
                        temp_view.setTextSize(17);

                        Area temp_area = (Area) v.getTag();
                        // The request starts before the highlight changes; the list only updates
                        // later, when onNetWorkComplete runs.
                        WeatherService.getWeathers(context,temp_area.getWeatherUrl());
                        ((TextView)v).setTextColor(getResources().getColor(R.color.green));
                        ((TextView)v).setTextSize(20);
                        temp_view = (TextView)v;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.btn_back:
                setResult(TEXT_ID);
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDbComplete(String serviceName, Object object) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNetWorkComplete(String serviceName, Object object) {
        // A null result leaves the current list as it is; otherwise the object is cast to a List
        // of Weather, and a new adapter replaces the old one.
        if (object != null) {
            List<Weather> weatherList = (List<Weather>) object;
            adapter = new WeatherAdapter(weatherList, context);
            mListview.setAdapter(adapter);
        }
    }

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
