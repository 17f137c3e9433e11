/*
 * A search screen that takes a keyword from the text field, asks SearchService for page-numbered
 * results, and shows them in a pull-to-refresh list, with a grid of category chips above it.
 * Results come back through showSearchResult. It either replaces the accumulated collection or
 * appends to it, turns each SearchBean into a SearchItem, and refreshes the list adapter. A
 * SearchItem gets a distance string once a location fix has arrived. Pulling either end of the
 * list requests the next page using the stored Pager, keyStr, modelId and channelId. Tapping a row
 * opens a detail activity chosen by the item's model id; the location client runs from
 * construction until onDestroy.
 */
package com.ixvelor.android.LeziyouNew.search;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvelor.android.LeziyouNew.activity.HotelInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.HotspotInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.RaidersCommonInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.SearchMainActivity;
import com.ixvelor.android.LeziyouNew.activity.ZiXunDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.GridViewAdapter;
import com.ixvelor.android.LeziyouNew.adapter.SearchListviewAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.SearchBean;
import com.ixvelor.android.LeziyouNew.domain.SearchItem;
import com.ixvelor.android.LeziyouNew.service.SearchService;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class SearchMain extends FragFunctionView<SearchMainActivity> implements View.OnClickListener {
	
	private static final String TAG = "SearchMain";
	private static final long serialVersionUID = 210L;
	
	private EditText et;//用户输入内容
	private ImageButton btn_search;//搜索按钮
	private PullToRefreshListView listview;
	private ListView lv;
	private GridView gridview;
	private GridViewAdapter gv;
	
	private ArrayList<String> data = new ArrayList<String>();
	/**
	 * Results gathered across pages: a new search replaces it and a refresh response appends to
	 * it, so it holds every page fetched since the last fresh search.
	 */
	private Collection collection;
	/**
	 * Paging state from the latest response; onRefresh compares its page number with the total
	 * page count to decide whether another page exists.
	 */
	private Pager pager;
	/**
	 * Last searched keyword, reused for follow-up page requests and passed to the list adapter and
	 * to every detail screen.
	 */
	public String keyStr;
	/**
	 * Filters sent with follow-up page requests; doSearch sets both to null, so a keyword search
	 * starts unfiltered.
	 */
	public String modelId;
	public String channelId;
	 
	//地图功能的成员变量
	private LocationClient mLocClient;
	private boolean isFirstLoc = true; 
	/**
	 * Latest position from the location listener; it stays null until the first fix, and while it
	 * is null no distances are shown.
	 */
	private LatLng  currPosition;
	
	//传给ListView(SearchListviewAdapter)的值
	private ArrayList<SearchItem> searchItem=new ArrayList<SearchItem>();
	
	
	/**
	 * The layout must be inflated and installed before initView looks up widgets in it. initData
	 * must run before initListener, because the listener is registered on the LocationClient that
	 * initData creates.
	 */
	public SearchMain(SearchMainActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.search_group, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
		initData(); 
		initListener();
	}

	@Override
	public void initView(View view) {
		setTitle("搜索");
		et = (EditText) view.findViewById(R.id.et_search_item);
		listview =(PullToRefreshListView) view.findViewById(R.id.search_listview);
		lv = listview.getRefreshableView();
		gridview = (GridView) view.findViewById(R.id.grid_search);
		btn_search =(ImageButton) view.findViewById(R.id.iv_search_item);
		// BOTH lets the user pull from the top or the bottom; each direction ends in onRefresh,
		// which loads the next page.
		listview.setMode(PullToRefreshBase.Mode.BOTH);
		listview.setOnRefreshListener(new MyRefreshListener());
		
	}

	private void initData() {
		data.add("全部");
		data.add("旅游咨询");
		data.add("去哪儿");
		data.add("住哪儿");
		data.add("旅游攻略");
		
		gv = new GridViewAdapter(this, gridview, data,et);
		gridview.setAdapter(gv);
		// The color has zero alpha, so tapped grid cells show no highlight.
		gridview.setSelector(new ColorDrawable(0x000000));
		
		mLocClient = new LocationClient(activity); //初始化定位
		//参数配置
		LocationClientOption option =new LocationClientOption();
		option.setOpenGps(true); //打开GPS
		option.setCoorType("bd09ll"); //返回百度经纬度坐标
		// Requests repeated location updates, and each one that is delivered overwrites
		// currPosition.
		option.setScanSpan(1000);
		mLocClient.setLocOption(option); 
		mLocClient.start();//开启定位
		
		Collections.shuffle(searchItem); //用来打乱列表的
	}

	private void initListener() {
		et.setOnClickListener(this);
		btn_search.setOnClickListener(this);
		mLocClient.registerLocationListener(new MyLocationListener());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.et_search_item:
			doClickEditText();
			break;

		case R.id.iv_search_item:
			doSearch();
			break;

		default:
			break;
		}
	}

	/**点击搜索按钮时执行的逻辑**/
	private void doSearch() {
		String search_text=et.getText().toString();
		// The emptiness check runs before trimming, so text made only of spaces still starts a
		// search, with an empty keyword.
		if (TextUtils.isEmpty(search_text)) {
			activity.ToastMsg("请输入关键字");
		}else {
			gv.reset();
			search_text = search_text.trim();
			showProgressBar();//显示ProgressBar
			keyStr = search_text;//赋值给keyStr,传给ListView中的item显示字样处理
			modelId=null;
			channelId=null;
			// Always asks for page "1" with no model or channel filter; onRefresh later asks for
			// the following pages with the same keyword.
			SearchService.ScreeningByKey("1",search_text,activity, null,null);
		} 
	}

	private void doClickEditText() {
		
	}

	/**对数据进行进一步处理，把处理后的数据显示在ListView中(主要使这个方法)**/
	public void showSearchResult(Object values) {
		// Ends any pull gesture first, so the refresh animation stops even when values is not a
		// Map.
		listview.onRefreshComplete();
		if (values instanceof Map) {
			Map<String, Object> map = (Map<String, Object>) values;
			pager = (Pager) map.get("pager");
			// The refresh flag marks a follow-up page, which is appended, while a new search
			// replaces the list; for example, page 1 with 10 items followed by page 2 with 10 more
			// leaves 20 in collection.
			boolean refresh = (Boolean) map.get("refresh");
			if (refresh) {
				collection.addAll((Collection) map.get("list"));
			} else {
				collection = (Collection) map.get("list");
			}

			collection.size();
			ArrayList<SearchBean> searchResult = new ArrayList<SearchBean>();
			searchResult.addAll(collection);
			// The adapter is built with this same list object and afterwards is only notified, so
			// the list is refilled in place rather than reassigned.
			searchItem.clear();

			for (int i = 0; i < searchResult.size(); i++) {
				SearchBean searchBean=searchResult.get(i);
				// 尚未定位时不计算距离
				if(currPosition!=null&&searchBean.getLat()!=null&&!searchBean.getLat().equalsIgnoreCase("")){
					double distance = AppMethod.GetDistance(currPosition.latitude,currPosition.longitude,Double.parseDouble(searchBean.getLat()),Double.parseDouble(searchBean.getLng()));
					searchItem.add(new SearchItem(Long.parseLong(searchBean.getId()), 
							searchBean.getTitleImg(), 4, searchBean.getAttr().getAddr(),
							searchBean.getAttr().getCmplPhone(), String.format("%.2f", distance)+"千米",searchBean.getTitle(),
							searchBean.getModelId(),searchBean.getDesc()));
				}else{
					searchItem.add(new SearchItem(Long.parseLong(searchBean.getId()), 
							searchBean.getTitleImg(), 4, searchBean.getAttr().getAddr(),
							searchBean.getAttr().getCmplPhone(), "",
							searchBean.getTitle(),searchBean.getModelId(),
							searchBean.getDesc()));
				}
			}
			
			for (int j = 0; j < searchItem.size(); j++) {
				Log.e(TAG, "img url:"+"http://web.citytravel.example"+searchItem.get(j).getImgURL());
			}
			hideProgressBar();  //隐藏progressBar,显示搜索结果
			updateListViewData(); //更新数据
			// A new listener is set on every result, replacing the previous one; the item is read
			// through the parent's adapter, so header views wrapping the list are taken into
			// account.
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					SearchItem searchItem=(SearchItem) (((Adapter) (parent.getAdapter())).getItem(position));
					startToInfoActivity(searchItem.getId()+"", searchItem.getModelId(),searchItem.getAddress());
				}
			});
		}
	}
	
	/**
	 * 更新数据
	 */
	private void updateListViewData() {
		// The inner ListView of the pull-to-refresh view holds a HeaderViewListAdapter once an
		// adapter is set. A null here therefore means this is the first result, and an adapter is
		// created; otherwise the wrapped SearchListviewAdapter is unwrapped and notified.
		ListAdapter listAdapter = listview.getRefreshableView().getAdapter();
		HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter)listAdapter;
		if(headerAdapter==null){ 
			
			SearchListviewAdapter adapter = new SearchListviewAdapter(lv, activity, searchItem,keyStr);
			listview.getRefreshableView().setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}else{
			SearchListviewAdapter adapter = (SearchListviewAdapter)(headerAdapter).getWrappedAdapter();
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 跳到具体信息界面
	 * @param id 景点、美食、...对象id
	 * @param modelId 模块id
	 */
	private void startToInfoActivity(String id,String modelId,String title) {
		// Routes by model id: "11" goes to the hotel page, "10" or "99" to the hotspot page, "1"
		// to the news detail, and "201", "202" or "12" to a web detail page. Any other id opens
		// nothing, and a null modelId throws here.
		if(modelId.equals("11")){
			Intent intent = new Intent(activity, HotelInfoActivity.class);
			intent.putExtra("hotspotId", Long.parseLong(id));
			intent.putExtra("keyStr", keyStr);
			activity.startActivity(intent);
		}else if(modelId.equals("10") || modelId.equals("99")){
			Intent intent = new Intent(activity, HotspotInfoActivity.class);
			intent.putExtra("hotspotId", Long.parseLong(id));
			intent.putExtra("keyStr", keyStr);
			activity.startActivity(intent);
		} else if(modelId.equals("1")){//咨询
			Intent intent = new Intent(activity, ZiXunDetailActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("keyStr", keyStr);
			activity.startActivity(intent);
		}else if(modelId.equals("201") || modelId.equals("202") || modelId.equals("12")){//旅游攻略
			Intent intent = new Intent(activity, RaidersCommonInfoActivity.class);
			intent.putExtra("keyStr",keyStr);
			// The item id is appended as the id query parameter, e.g. id 42 ends the address with
			// id=42.
			intent.putExtra("url","http://web.citytravel.example/api/raiders/fs/detail.jspx?id="+ id);
			intent.putExtra("title",title);
			activity.startActivity(intent);
		}
	}

	@Override
	public <T> void showData(T... t) throws Exception {
		
	}
	
	public SearchMainActivity getActivity() {
		return activity;
	}
	
	//listView上拉、下拉刷新
	private class MyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>{

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			onRefresh();
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			onRefresh();
		}
	}


	/**
	 * With no pager yet, or when the current page is already the last, no request is made and a
	 * Handler ends the pull animation after 2000 ms so the gesture does not hang. Otherwise the
	 * next page is requested with the stored keyword and filters, e.g. on page 2 of 5 it asks for
	 * "3".
	 */
	private void onRefresh() {
		if (pager == null) {
			new Handler() {
				@Override
				public void handleMessage(Message msg) {
					listview.onRefreshComplete();
				}
			}.sendEmptyMessageDelayed(0, 2000);
		}else {
			
			if (pager.getPageNo() >= pager.getTotalPage()) {
				new Handler() {
					@Override
					public void handleMessage(Message msg) {
						listview.onRefreshComplete();
					}
				}.sendEmptyMessageDelayed(0, 2000);
			} else {
				
				int i=pager.getPageNo()+1;
				SearchService.ScreeningByKey(i+"",keyStr,activity, modelId,channelId);
			}
		}
	}
	
	//自定义实现BDLocationListener
	private class MyLocationListener implements BDLocationListener {
	    @Override
	    public void onReceiveLocation(BDLocation location) {
	    	// isFirstLoc is never changed, so each non-null fix replaces currPosition.
	    	if (location!=null&&isFirstLoc ) {
				currPosition = new LatLng(location.getLatitude(),location.getLongitude());
			}
	    }
	    
	    @Override
	    public void onReceivePoi(BDLocation poiLocation) {
	    }
	}

	@Override
	public void onDestroy() {
		// Stops location updates so the client does not keep running after the screen is gone.
		mLocClient.stop();
	}

}
