/*
 * Lists the "不可错过" Raiders entries in a pull-to-refresh grid, fetched page by page from
 * RaidersService. Construction inflates the layout, looks up the grid, requests page 1 and then
 * attaches the click listener. Each showData call adds a page to a single list and either creates
 * the adapter or notifies it. Pull gestures either request the next page or close the indicator,
 * and a tap opens the detail activity for that entry.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixvelor.android.LeziyouNew.activity.RaidersCommonInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.TieshiGridActivity;
import com.ixvelor.android.LeziyouNew.adapter.TieshiGridAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.service.RaidersService;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.ixvelor.android.leziyou_res.domain.Raiders;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 不可错过的图片布局显示控件
 **/
public class TieshiGridView extends FunctionView<TieshiGridActivity> implements
		PullToRefreshBase.OnRefreshListener2<GridView>, AdapterView.OnItemClickListener {

	/**
	 * All entries loaded so far; the adapter reads this same list object, so later pages only need
	 * a notify.
	 */
	private List<Raiders> list = new ArrayList<Raiders>();
	/**
	 * Stays null until the first page arrives; while null, pulls do not request anything.
	 */
	private Pager pager;
	public PullToRefreshGridView refreshView;
	private GridView gridview_tieshi;
	private TieshiGridAdapter adapter;

	public TieshiGridView(TieshiGridActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.activity_tieshi_grid, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);

		initData();
		// Needs gridview_tieshi, which initView assigns, so it must come after initView.
		initListener();
	}

	@Override
	public void initView(View view) {
		setTitle("不可错过");

		refreshView = (PullToRefreshGridView) view
				.findViewById(R.id.refresh_grid_tieshi);
		// Gestures are handled by the wrapper, while adapter and item clicks go to this inner
		// GridView.
		gridview_tieshi = refreshView.getRefreshableView();
		refreshView.setOnRefreshListener(this);
	}

	private void initData() {
		showProgressBar();
		updateFoodList(1);
	}

	private void updateFoodList(int pageNo) {
		RaidersService.getTieshiList(activity, activity, pageNo);
	}

	private void initListener() {
		gridview_tieshi.setOnItemClickListener(this);
	}

	@Override
	public <T> void showData(T... t) throws Exception {
		// Expects a map whose "list" entry is this page's Raiders and whose "pager" entry is the
		// paging state.
		Map<String, Object> map = (Map<String, Object>) t[0];
		List<Raiders> current_list = (List<Raiders>) map.get("list");
		// Appends, so the grid grows with each page: 10 items plus 10 more shows 20.
		list.addAll(current_list);
		pager = (Pager) map.get("pager");
		// Only the first page builds and attaches the adapter.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			adapter = new TieshiGridAdapter(activity, list, gridview_tieshi);
			gridview_tieshi.setAdapter(adapter);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {// 刷新
		if (pager == null) {
			// A zero-delay message makes onRefreshComplete run after this callback returns, on a
			// later looper pass.
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					TieshiGridView.this.refreshView.onRefreshComplete();
				}
			}.sendEmptyMessageDelayed(0, 0);
		} else {
			// When pageNo has reached totalPage, say 5 of 5, nothing more is loaded; 4 of 5 loads
			// page 5.
			if (pager.getPageNo() >= pager.getTotalPage()) {
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						TieshiGridView.this.refreshView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 0);
			} else {
				int i = pager.getPageNo() + 1;
				updateFoodList(i);
			}

		}

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		// Uses the same rule as the pull-down handler: next page if pageNo is below totalPage,
		// otherwise just close.
		if (pager == null) {
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					TieshiGridView.this.refreshView.onRefreshComplete();
				}
			}.sendEmptyMessageDelayed(0, 0);
		} else {
			if (pager.getPageNo() >= pager.getTotalPage()) {
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						TieshiGridView.this.refreshView.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 0);
			} else {
				int i = pager.getPageNo() + 1;
				updateFoodList(i);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped entry is taken from the grid's own adapter.
		Raiders raiders = (Raiders) parent.getAdapter().getItem(position);
		Intent intent = new Intent(activity,
				RaidersCommonInfoActivity.class);// 启动攻略详情页面
		// 在这里把要显示的数据添加到intent中,再传到另外一个activity中,这样就完成了传值的功能
		String url_raiders = "http://web.tourism-portal.example/api/raiders/fs/detail.jspx?";
		// Builds the detail address as base plus "id=" plus the entry id, so id 7 gives "...id=7".
		intent.putExtra("url", url_raiders + "id=" + raiders.getId());
		intent.putExtra("raiders", raiders);
		intent.putExtra("title", raiders.getTitle());
		activity.startActivity(intent);
	}
}
