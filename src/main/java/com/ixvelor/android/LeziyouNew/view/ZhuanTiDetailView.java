/*
 * Builds the topic detail screen. A header image comes from the launching intent's "img_url"
 * extra, and one titled list section is added per column that ZhuanTiService returns for the "id"
 * extra. The constructor inflates and sets the layout, binds the views, starts loading, then wires
 * listeners. The service reports back through the activity, which passes the column list into
 * showData. Every section's ListView shares this object as its click listener, and a click opens a
 * detail activity chosen by the item's modelId.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.HotelInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.HotspotInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.RaidersCommonInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.TravelLineDatailActivity;
import com.ixvelor.android.LeziyouNew.activity.ZhuanTiDetailActivity;
import com.ixvelor.android.LeziyouNew.activity.ZiXunDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.ZhuanTiDetailAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.entity.TopicDetail;
import com.ixvelor.android.LeziyouNew.entity.TopicList;
import com.ixvelor.android.LeziyouNew.myutil.AsynImageLoader;
import com.ixvelor.android.LeziyouNew.service.ZhuanTiService;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class ZhuanTiDetailView extends FunctionView<ZhuanTiDetailActivity> implements OnItemClickListener {
	private ImageView iv_title;
	private ViewGroup viewGroup;
	public ZhuanTiDetailView(ZhuanTiDetailActivity activity) {
		super(activity);
		// The layout must be set on the activity before initView runs, because the views it looks
		// up come from this inflated tree.
		view = activity.getLayoutInflater().inflate(R.layout.zhuanti_detail_new, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
		initData();
		initListener();
	}

	@Override
	public void initView(View view) {
		iv_title = (ImageView) view.findViewById(R.id.iv_title);
		viewGroup = (ViewGroup) view.findViewById(R.id.layout_zhuanti_detail_item);
	}

	/**
	 * A missing or empty "img_url" becomes "", so the loader always gets a non-null URL, with
	 * img_nonel passed as the default image.
	 */
	private void initData() {
		AsynImageLoader loader = new AsynImageLoader();
		String img_url=activity.getIntent().getStringExtra("img_url");
		if(img_url==null){
			img_url="";
		}
		if(TextUtils.isEmpty(img_url)){
			img_url="";
		}
		loader.showImageAsyn(iv_title, img_url,R.drawable.img_nonel);
		String id=activity.getIntent().getStringExtra("id");
		// Without an "id" extra no request is made and the progress bar is not shown, so only the
		// header image appears.
		if(id!=null){
			showProgressBar();
			ZhuanTiService.getZhuanTiNewDetail(id,activity,activity);
		}
	}

	private void initListener() {

	}

	@Override
	public <T> void showData(T... t) {
		List<TopicList> list=(List<TopicList>) t[0];
		for(int index=0;index<list.size();index++){
			ViewGroup viewGroup_item=(ViewGroup) activity.getLayoutInflater().inflate(R.layout.zhuanti_detail_item, null);
			String type=list.get(index).getColume();
			List<TopicDetail> list_detail=list.get(index).getList();
			TextView tv_type=(TextView) viewGroup_item.findViewById(R.id.tv_type);
			tv_type.setText(type);
			ListView listView=(ListView) viewGroup_item.findViewById(R.id.listView);
			// Each section gets its own adapter over that column's TopicDetail list, so
			// onItemClick can recover the right item from whichever ListView was clicked.
			ZhuanTiDetailAdapter adapter=new ZhuanTiDetailAdapter(activity,list_detail,listView);
			listView.setAdapter(adapter);
			viewGroup.addView(viewGroup_item);
			listView.setOnItemClickListener(this);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id_) {
		ZhuanTiDetailAdapter adapter=	((ZhuanTiDetailAdapter)adapterView.getAdapter());
		TopicDetail topicDetail=(TopicDetail) adapter.getItem(postion);
		// Every item's id must be decimal text: it is parsed to a long here before modelId is
		// looked at, and parseLong throws NumberFormatException on anything else.
		long lineName=Long.parseLong(topicDetail.getId());
		String id=topicDetail.getId();
		String modelId=topicDetail.getModelId();
		String title=topicDetail.getTitle();
		startToInfoActivity(id,modelId,title,lineName);
	}

	/**
	 * Routes by exact string match on modelId. "11" opens HotelInfoActivity, and "10" or "99"
	 * opens HotspotInfoActivity, both with the id as a long "hotspotId". "1" opens
	 * ZiXunDetailActivity with the id as a string. "201", "202" or "12" open
	 * RaidersCommonInfoActivity with a detail URL built from the id, plus the title. "13" opens
	 * TravelLineDatailActivity with the parsed long as "lineName". Any other modelId starts
	 * nothing.
	 */
	private void startToInfoActivity(String id, String modelId, String title, long lineName) {
		if(modelId.equals("11")){
			Intent intent = new Intent(activity,HotelInfoActivity.class);
			intent.putExtra("hotspotId", Long.parseLong(id));
			activity.startActivity(intent);
		}else if(modelId.equals("10")||modelId.equals("99")){
			Intent intent = new Intent(activity,HotspotInfoActivity.class);
			intent.putExtra("hotspotId", Long.parseLong(id));
			activity.startActivity(intent);
		}else{
			if(modelId.equals("1")){
				Intent intent=new Intent(activity,ZiXunDetailActivity.class);
				intent.putExtra("id", id);
				activity.startActivity(intent);
			}else if (modelId.equals("201")||modelId.equals("202")||modelId.equals("12")) {// 旅游攻略常规信息页
				Intent intent = new Intent(activity,RaidersCommonInfoActivity.class);
				intent.putExtra("url", "http://api.example/api/raiders/fs/detail.jspx?id=" + id);
				intent.putExtra("title", title);
				activity.startActivity(intent);
			} else if ("13".equalsIgnoreCase(modelId)) {// 旅游攻略章节信息页
				Intent intent = new Intent(activity,TravelLineDatailActivity.class);
				intent.putExtra("lineName", lineName);
				activity.startActivity(intent);
			}
		}
	}
}
