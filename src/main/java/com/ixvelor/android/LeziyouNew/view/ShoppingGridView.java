/*
 * Shows shopping Raiders entries in a pull-to-refresh grid and loads them one page at a time. The
 * constructor inflates and installs the layout, binds the grid, then asks RaidersService for page
 * 1. showData appends each page it receives to one shared list, creates the adapter the first time
 * and only notifies it after that. Both pull gestures ask for the page after the one in pager, or
 * just close the indicator when there is no pager yet or the last page is reached. Tapping a cell
 * opens RaidersCommonInfoActivity with the entry's detail URL, the entry and its title.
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
import com.ixvelor.android.LeziyouNew.activity.ShoppingGridActivity;
import com.ixvelor.android.LeziyouNew.adapter.ShoppingGridAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.service.RaidersService;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.ixvelor.android.leziyou_res.domain.Raiders;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
*购物的图片布局显示控件
**/
public class ShoppingGridView extends FunctionView<ShoppingGridActivity> implements PullToRefreshBase.OnRefreshListener2<GridView>, AdapterView.OnItemClickListener{

	/**
	 * Holds every page received so far, in arrival order; the adapter is built over this same list
	 * object.
	 */
	private List<Raiders> list = new ArrayList<Raiders>();
	/**
	 * Paging state from the latest showData call; it stays null until the first page arrives, and
	 * the refresh handlers then have nothing to load.
	 */
	private Pager pager;
	public PullToRefreshGridView refreshView;
	private GridView gridview_shopping;
	private ShoppingGridAdapter adapter;

	public ShoppingGridView(ShoppingGridActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.activity_shopping_grid, null);//导入布局资源
		activity.setContentView(view);
		initCommenView();
		initView(view);
		
		initData();
		// Runs after initView because gridview_shopping stays null until initView assigns it.
		initListener();
	}
	@Override
	public void initView(View view) {
		setTitle("购物");
		refreshView = (PullToRefreshGridView) view.findViewById(R.id.refresh_grid_shopping);//findViewById的view是上面导入布局资源的view对象
		// The inner GridView takes the adapter and item clicks; the wrapper only handles the pull
		// gestures.
		gridview_shopping = refreshView.getRefreshableView();
		refreshView.setOnRefreshListener(this);
	}
	private void initData() {
		showProgressBar();
		updateFoodList(1);
	}
	
	private void updateFoodList(int pageNo) {
	RaidersService.getShoppingList(activity, activity, pageNo);
	}
	
	private void initListener() {
		gridview_shopping.setOnItemClickListener(this);
	}

	@Override
	public <T> void showData(T... t) throws Exception {
		// t[0] must be a map with a "list" entry holding this page's Raiders and a "pager" entry;
		// any other shape fails on these casts.
		Map<String, Object> map = (Map<String, Object>) t[0];
		List<Raiders> current_list = (List<Raiders>) map.get("list");
		// Pages are appended, not replaced, so after two pages of 10 items the grid holds 20.
		list.addAll(current_list);
		pager = (Pager) map.get("pager");
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			adapter = new ShoppingGridAdapter(activity, list,gridview_shopping);
			gridview_shopping.setAdapter(adapter);
		}
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {//刷新
		if (pager == null) {
			// An empty message with zero delay runs onRefreshComplete on a later pass of the
			// looper instead of inside this callback.
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					ShoppingGridView.this.refreshView.onRefreshComplete();
				}
			}.sendEmptyMessageDelayed(0, 0);
		} else {
			// Example: pageNo 3 of totalPage 3 stops here, while pageNo 2 of 3 requests page 3.
			if (pager.getPageNo() >= pager.getTotalPage()) {
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						ShoppingGridView.this.refreshView.onRefreshComplete();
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
		// Same paging rule as onPullDownToRefresh: the next page is requested only while pageNo is
		// below totalPage.
		if (pager == null) {
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					ShoppingGridView.this.refreshView.onRefreshComplete();
				}
			}.sendEmptyMessageDelayed(0, 0);
		} else {
			if (pager.getPageNo() >= pager.getTotalPage()) {
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						ShoppingGridView.this.refreshView.onRefreshComplete();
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
		// The entry comes from the adapter attached to the grid that was tapped.
		Raiders raiders = (Raiders) parent.getAdapter().getItem(position);
		Intent intent = new Intent(activity, RaidersCommonInfoActivity.class);//启动攻略详情页面
		//在这里把要显示的数据添加到intent中,再传到另外一个activity中,这样就完成了传值的功能
		String url_raiders = "http://web.tourism-portal.example/api/raiders/fs/detail.jspx?";
		// The detail address is the base plus "id=" and the entry's id, so id 42 gives a query
		// ending in "id=42".
		intent.putExtra("url", url_raiders + "id=" + raiders.getId());
		intent.putExtra("raiders",raiders);
		intent.putExtra("title", raiders.getTitle());
		activity.startActivity(intent);
	}
}
