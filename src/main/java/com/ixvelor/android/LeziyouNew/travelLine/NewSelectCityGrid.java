/*
 * Lets the user choose a city from a two-column grid. The grid's adapter shares the data list, and
 * showData refills that list. Tapping a city saves its id, name and coordinates through
 * ShareValue, sets RESULT_OK and finishes. Unless the intent's "select" extra is "1", it first
 * opens LeziyouFirstActivity. The radio buttons and the search button set or clear the activity's
 * name filter and ask the activity to load recommended or all cities. initLocation gives the
 * device location to the adapter.
 */
package com.ixvelor.android.LeziyouNew.travelLine;

import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import cn.net.torsalix.android.api.common.AsyncLocationLoader;

import com.ixvelor.android.LeziyouNew.LeziyouFirstActivity;
import com.ixvelor.android.LeziyouNew.activity.SelectCityActivity;
import com.ixvelor.android.LeziyouNew.adapter.NewCitySelectAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 城市选择，Grid方式显示
 */
public class NewSelectCityGrid extends FunctionView<SelectCityActivity>
		implements OnClickListener {

	private static final long serialVersionUID = 194L;

	private NewCitySelectAdapter adapter;
	private GridView mGridView;
	private RadioButton rbRecommend;
	private RadioButton rbAll;
	private Button btnRight;

	private Button btnSearch;
	private View searchLayout;
	private EditText edtName;

	/**
	 * Set by initLocation, either from loadLocation's return value or later by its callback.
	 */
	private Location location;

	/**
	 * The same list is handed to the adapter, so it is only changed in place and never replaced;
	 * changes then need notifyDataSetChanged.
	 */
	private List<Area> data = new ArrayList<Area>();

	/**
	 * Typed reference to the host activity, set in the constructor before any view setup.
	 */
	private SelectCityActivity activity;

	/**
	 * 0——推荐城市，1——所有城市
	 */
	private int showType;

	public NewSelectCityGrid(SelectCityActivity activity) {
		super(activity);
		this.activity = activity;
		view = activity.getLayoutInflater().inflate(R.layout.select_city_grid,
				null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		title.setText("请选择城市");
		view.findViewById(R.id.select_condition).setVisibility(View.GONE);
		progressBar = view.findViewById(R.id.ProgessBar_layout);
		mGridView = (GridView) view.findViewById(R.id.grid_id);
		rbRecommend = (RadioButton) view.findViewById(R.id.radio_one);
		rbAll = (RadioButton) view.findViewById(R.id.radio_two);
		searchLayout = view.findViewById(R.id.search_layout);
		edtName = (EditText) view.findViewById(R.id.search_et);
		btnSearch = (Button) view.findViewById(R.id.search_bt);
		btnRight = (Button) view.findViewById(R.id.btn_right);

		mGridView.setNumColumns(2);
		
		adapter = new NewCitySelectAdapter(mGridView, activity, data);
		mGridView.setAdapter(adapter);
		mGridView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {

				// position indexes data directly, since the adapter shows this same list.
				Area area = data.get(position);
				ShareValue
						.getSharePreferenceInstance(activity)
						.setShareValue("cityId",
								String.valueOf(area.getId()));
				ShareValue.getSharePreferenceInstance(activity).setShareValue(
						"cityName", area.getName());

				// Coordinates are saved as strings made by string concatenation.
				ShareValue.getSharePreferenceInstance(activity).setShareValue(
						"CURRENT_CITY_LAT", area.getLatitude() + "");
				ShareValue.getSharePreferenceInstance(activity).setShareValue(
						"CURRENT_CITY_LNG", area.getLongitude() + "");

				activity.setResult(activity.RESULT_OK);
				// The constant-first equals handles a missing "select" extra; "1" means only
				// return a result, and any other value also opens LeziyouFirstActivity.
				if (!"1".equals(activity.getIntent().getStringExtra("select"))) {
					activity.startActivity(new Intent(activity,LeziyouFirstActivity.class));
				}
				activity.finish();
			}
		});

		rbRecommend.setOnClickListener(this);
		rbAll.setOnClickListener(this);
		btnSearch.setOnClickListener(this);
		btnRight.setOnClickListener(this);

	}

	/**
	 * 获取位置信息
	 */
	public void initLocation() {
		AsyncLocationLoader loader = new AsyncLocationLoader();
		// A location may be returned right away and another may arrive later through the callback;
		// both are given to the adapter, and a null one is ignored.
		location = loader.loadLocation(activity,
				new AsyncLocationLoader.LocationCallback() {

					@Override
					public void locationLoaded(Location location) {
						if (location != null) {
							NewSelectCityGrid.this.location = location;
							adapter.setLocation(NewSelectCityGrid.this.location);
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
		if (adapter != null) {
			adapter.clearBitmap();
		}
	}

	@Override
	public <T> void showData(T... t) {
		// A null argument empties the grid; the toast says no match when a name filter is set,
		// otherwise that there is no data.
		if (t == null) {
			if (!AppMethod.isEmpty(activity.getName())) {
				data.clear();
				adapter.notifyDataSetChanged();
				activity.ToastMsg("没有您要找的城市");
			} else {
				data.clear();
				adapter.notifyDataSetChanged();
				activity.ToastMsg("暂时没有数据");
			}
			return;
		}
		
		// t[0] is cast without a check; anything but a List of Area fails on use.
		@SuppressWarnings("unchecked")
		List<Area> list = (List<Area>) t[0];
		// A non-empty list replaces the contents; a null or empty list is handled the same way as
		// a null argument.
		if (list != null && list.size() > 0) {
			data.clear();
			data.addAll(list);
			adapter.notifyDataSetChanged();
		} else {
			if (!AppMethod.isEmpty(activity.getName())) {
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_right:
			// The search bar is toggled between shown and gone.
			if (searchLayout.getVisibility() == View.GONE) {
				searchLayout.setVisibility(View.VISIBLE);
			} else {
				searchLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.search_bt:
			searchCity();
			break;
		case R.id.radio_one:
			showType = 0;
			// The name filter is cleared before loading, so the recommended list is not filtered
			// by an old search.
			activity.setName(null);
			activity.initRecommend();
			break;
		case R.id.radio_two:
			activity.setName(null);
			showType = 1;
			activity.initAll();
			break;
		}
	}

	public void clearBitmap() {
		adapter.clearBitmap();
	}

	private void searchCity() {
		String name = edtName.getText().toString();
		// toString never returns null, so the check only rejects blank or whitespace-only input;
		// the untrimmed text is used as the filter.
		if (name == null || name.trim().length() < 1) {
			activity.ToastMsg("请输入搜索关键字");
		} else {
			activity.setName(name);
			activity.initAll();
		}
	}
}
