/*
 * Builds the city picker screen for SelectCityActivity and turns a tapped city into stored
 * preferences. The constructor inflates the layout, installs it as the activity's content and
 * wires a three-column grid over the data list. The radio buttons and the search button ask the
 * activity to reload recommended or all cities, and the activity's name field acts as the search
 * filter. The activity later hands the result back through showData, which refills data in place.
 * initLocation passes the device location to the adapter and redraws the grid when the location
 * arrives.
 */
package com.ixvelor.android.LeziyouNew.extra;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import cn.net.torsalix.android.api.common.AsyncLocationLoader;

import com.ixvelor.android.LeziyouNew.LeziyouFirstActivity;
import com.ixvelor.android.LeziyouNew.activity.SelectCityActivity;
import com.ixvelor.android.LeziyouNew.adapter.CitySelectAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCityGrid extends FunctionView<SelectCityActivity> implements
        View.OnClickListener {

    private static final long serialVersionUID = 194L;

    private GridView mGridView;

    private CitySelectAdapter adapter;

    /**
     * Handed to the adapter in initView; afterwards it is only cleared and refilled in place, each
     * time followed by notifyDataSetChanged.
     */
    private List<Area> data = new ArrayList<Area>();

    private EditText edtName;

    private Button btnSearch;

    private View btnRight;

    private View searchLayout;

    private RadioButton rbRecommend;

    private RadioButton rbAll;

    /**
     * 0 after the recommended radio is clicked, 1 after the all radio.
     */
    private int showType;

    private Location location;

    public SelectCityGrid(SelectCityActivity activity) {
        super(activity);
        // initView looks up its widgets inside view, so the layout must be inflated and set before
        // initCommenView and initView run.
        view = activity.getLayoutInflater().inflate(R.layout.select_city_grid,
                null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
    }

    /**
     * A null argument array and a null or empty list are handled alike: the grid is emptied and a
     * toast is shown. Its text depends on whether the activity holds a search name (no matching
     * city) or not (no data at all). A non-empty list replaces the grid contents wholesale.
     */
    @Override
    public <T> void showData(T... objs) {
        if (objs == null) {
            if(!AppMethod.isEmpty(activity.getName())) {
                data.clear();
                adapter.notifyDataSetChanged();
                activity.ToastMsg("没有您要找的城市");
            } else {
                data.clear();
                adapter.notifyDataSetChanged();
                activity.ToastMsg("暂时没有数据");
            }
        }else {
            // Only the first argument is read, and it is cast unchecked to a List of Area.
            List<Area> areas = (List<Area>) objs[0];
            if (areas != null && areas.size() > 0) {
                data.clear();
                data.addAll(areas);
                adapter.notifyDataSetChanged();
            } else {
                if(!AppMethod.isEmpty(activity.getName())) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                    activity.ToastMsg("没有您要找的城市");
                } else {
                    data.clear();
                    adapter.notifyDataSetChanged();
                    activity.ToastMsg("暂时没有数据");
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        title.setText("请选择城市");
        progressBar = view.findViewById(R.id.ProgessBar_layout);
        mGridView = (GridView) view.findViewById(R.id.grid_id);
        rbRecommend = (RadioButton) view.findViewById(R.id.radio_one);
        rbAll = (RadioButton) view.findViewById(R.id.radio_two);
        searchLayout = view.findViewById(R.id.search_layout);
        edtName = (EditText) view.findViewById(R.id.search_et);
        btnSearch = (Button) view.findViewById(R.id.search_bt);
        btnRight = view.findViewById(R.id.btn_right);
        mGridView.setNumColumns(3);
        adapter = new CitySelectAdapter(mGridView, activity, data);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position is used directly as an index into data, the same list the adapter was
                // built with.
                Area area = data.get(position);
                ShareValue.getSharePreferenceInstance(activity).setShareValue(
                        "cityId", String.valueOf(area.getId()));
                ShareValue.getSharePreferenceInstance(activity).setShareValue(
                        "cityName", area.getName());
                // The coordinates are turned into text by concatenating with an empty string, so
                // whatever getLatitude and getLongitude return is stored in its string form.
                ShareValue.getSharePreferenceInstance(activity).setShareValue("CURRENT_CITY_LAT", area.getLatitude()+"");
                ShareValue.getSharePreferenceInstance(activity).setShareValue("CURRENT_CITY_LNG",area.getLongitude()+"");
                // The result is set before finish so that a caller that started this screen for a
                // result sees RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                // Open the home screen unless the caller passed select=1
                String str = activity.getIntent().getStringExtra("select");
                if(!"1".equals(str)) {
                    activity.startActivity(new Intent(activity,
                            LeziyouFirstActivity.class));
                }
                activity.finish();
            }
        });

        rbRecommend.setOnClickListener(this);
        rbAll.setOnClickListener(this);

        btnSearch.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    public void initLocation() {
        AsyncLocationLoader ll = new AsyncLocationLoader();
        // A non-null location returned here is applied below, and the callback applies any
        // location delivered later; a null location is ignored on both paths.
        location = ll.loadLocation(activity, new AsyncLocationLoader.LocationCallback() {
            @Override
            public void locationLoaded(Location location) {
                if (location != null) {
                    SelectCityGrid.this.location = location;
                    adapter.setLocation(SelectCityGrid.this.location);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        if (location != null) {
            adapter.setLocation(location);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against adapter not having been created.
        if (adapter != null) {
            adapter.clearBitmap();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both tabs clear the search name before reloading, so the list is unfiltered and an
            // empty result reports no data rather than no match.
            case R.id.radio_one:
                showType = 0;
                activity.setName(null);
                activity.initRecommend();
                break;
            case R.id.radio_two:
                activity.setName(null);
                showType = 1;
                activity.initAll();
                break;
            case R.id.search_bt:
                searchCity();
                break;
            case R.id.btn_right:
                // The right button toggles the search bar between GONE and VISIBLE.
                if (searchLayout.getVisibility() == View.GONE) {
                    searchLayout.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Lets the activity release the adapter's images; adapter must already exist, which the
     * constructor ensures through initView.
     */
    public void clearBitmap() {
        adapter.clearBitmap();
    }

    /**
     * Whitespace-only input such as "  " only shows a prompt. Other input is stored on the
     * activity untrimmed, and the full list is reloaded with it as the filter.
     */
    private void searchCity() {
        String name = edtName.getText().toString();
        if (name == null || name.trim().length() < 1) {
            activity.ToastMsg("请输入搜索关键字");
            return;
        } else {
            activity.setName(name);
            activity.initAll();
        }
    }
}
