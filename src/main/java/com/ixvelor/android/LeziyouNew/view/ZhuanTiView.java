/*
 * Shows the topic list. The constructor inflates the layout, binds the back button and the
 * pull-to-refresh list, registers item clicks, then calls ZhuanTiService with the activity as
 * callback. Results come back through showData, which installs a new adapter. A tapped topic opens
 * ZhuanTiDetailActivity with the "id" and "img_url" extras that ZhuanTiDetailView reads.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.activity.ZhuanTiActivity;
import com.ixvelor.android.LeziyouNew.activity.ZhuanTiDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.ZhuanTiAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.ZhuanTi;
import com.ixvelor.android.LeziyouNew.service.ZhuanTiService;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class ZhuanTiView extends FunctionView<ZhuanTiActivity> implements OnItemClickListener{
	private Button btn_back;
	private PullToRefreshListView refreshListView;
	private ListView listView;
	public ZhuanTiView(ZhuanTiActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.zhuanti_view, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
		initListener();
		initData();
	}
	
	@Override
	public void initView(View view) {
		setTitle("专题");
		btn_back = (Button) view.findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
		refreshListView=(PullToRefreshListView) view.findViewById(R.id.lv_zhuanti);
		// Clicks and the adapter are attached to the inner ListView from getRefreshableView, not
		// to the refresh wrapper.
		listView=refreshListView.getRefreshableView();
		
	}
	private void initListener() {
		listView.setOnItemClickListener(this);
	}
	private void initData() {
		showProgressBar();
		// The service is called once, with 1 as its last argument; nothing in this class calls it
		// again.
		ZhuanTiService.getZhuanTiList(activity,activity,1);
		
	}
	@Override
	public <T> void showData(T... t) {
		if(t[0] instanceof List){
			List<ZhuanTi> list=(List<ZhuanTi>) t[0];
			ZhuanTiAdapter adapter=new ZhuanTiAdapter(activity,list,listView);
			listView.setAdapter(adapter);
		}
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
		ZhuanTiAdapter adapter= (ZhuanTiAdapter) adapterView.getAdapter();
		ZhuanTi zhuanTi=(ZhuanTi) adapter.getItem(position);
		// The id and title image URL go to the detail screen, which loads its sections by id and
		// its header from img_url.
		String id=zhuanTi.getId();
		String img_url=zhuanTi.getTitleImg();
		Intent intent=new Intent(activity,ZhuanTiDetailActivity.class);
		intent.putExtra("id", id);	
		intent.putExtra("img_url", img_url);
		activity.startActivity(intent);
		
	}
}
