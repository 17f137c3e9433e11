/*
 * The constructor inflates simple_list_layout, makes it the activity's content and wires a
 * WeiboStatusAdapter over the shared data list. Paging runs as a loop with the activity: reaching
 * the last row at rest raises the activity's page and calls initData. showData later receives that
 * page's statuses, clearing data on page 1 and appending otherwise. The loading flag stops a
 * second request until a non-empty page arrives.
 */
package com.ixvelor.android.LeziyouNew.baseView;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.WeiboOfficialActivity;
import com.ixvelor.android.LeziyouNew.adapter.WeiboStatusAdapter;
import com.ixvelor.android.LeziyouNew.domain.WeiboStatus;
import com.ixvelor.android.leziyou_res.domain.WeiboInfo;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 官方微博列表。第 1 页替换列表,之后的页追加;滚到最后一条时请求下一页。
 */
public class WeiboOfficial extends FunctionView<WeiboOfficialActivity> {

	private static final long serialVersionUID = 1L;

	private TextView nodata;
	private ListView listView;
	private List<WeiboStatus> data = new ArrayList<WeiboStatus>();
	private WeiboStatusAdapter adapter;
	/**
	 * Starts true, so no scroll can ask for page 2 before the first page has been shown.
	 */
	private boolean loading = true;

	public WeiboOfficial(WeiboOfficialActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.simple_list_layout, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		setTitle("官方微博");
		nodata = (TextView) view.findViewById(R.id.no_data_view);
		listView = (ListView) view.findViewById(R.id.list_id);
		adapter = new WeiboStatusAdapter(data, activity, listView, progressBar);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView v, int state) {
				// Example: with 20 statuses loaded, a request fires only once scrolling stops with
				// row 19 as the last visible position.
				if (state == SCROLL_STATE_IDLE && !loading && v.getLastVisiblePosition() == data.size() - 1) {
					loading = true;
					activity.setPage(activity.getPage() + 1);
					activity.initData();
				}
			}

			@Override
			public void onScroll(AbsListView v, int first, int visible, int total) {
			}
		});
	}

	/** 账号信息(WeiboInfo)暂无要显示的字段 */
	public void setWeiboInfo(WeiboInfo weiboInfo) {
	}

	@SuppressWarnings("unchecked")
	public void showData(Object object) {
		List<WeiboStatus> list = (List<WeiboStatus>) object;
		if (list != null && list.size() > 0) {
			if (activity.getPage() == 1) {
				data.clear();
			}
			data.addAll(list);
			adapter.notifyDataSetChanged();
			// A null or empty page leaves loading true, so further scrolling asks for no more
			// pages.
			loading = false;
		}
		nodata.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public <T> void showData(T... t) {
		// Only the first vararg is read, then cast to the status list.
		showData((Object) t[0]);
	}
}
