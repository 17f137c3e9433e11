/*
 * Feeds MyHotspot entries to a ListView using the new_item_day_detail layout. Each row's child
 * views are held in a ViewHolder stored in the row tag, so recycled rows skip the findViewById
 * lookups. getMapid turns a channel code into a map-icon drawable id through
 * LeziyouConstant.hotMap. clearBitmap releases the bitmaps of the adapter's own AsyncImageLoader.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.LeziyouConstant;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.HotspotTypeMap;
import com.ixvelor.android.leziyou_res.domain.MyHotspot;
import com.ixvelor.android.wenzhou.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 描述：一日游详情的adapter
 */
public class NewDayDetailAdapter extends BaseAdapter {
	
	
	/**
	 * Used both as the inflater's context and to build the image loader.
	 */
	private  Activity activity;
	private List<MyHotspot> data;
	private LayoutInflater inflater;
	private AsyncImageLoader asyncImageLoader;
	private DecimalFormat Dformat = new DecimalFormat("0.0");
	private SimpleDateFormat format = new SimpleDateFormat("HH:mm");
	private ListView mListView;
	
	
	/**
	 * The inflater is derived once from the activity here and reused for every row getView
	 * inflates.
	 */
	public  NewDayDetailAdapter(Activity activity,List<MyHotspot> data,ListView listView) {
		this.activity=activity;
		this.data=data;
		mListView = listView;
		asyncImageLoader=new AsyncImageLoader(activity,false);
		inflater=LayoutInflater.from(this.activity);
	}
	
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) { 
		return data.get(position);
	}

	@Override
	public long getItemId(int position) { 
		return position;
	}
 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 

		ViewHolder holder;
		if (convertView == null) {
			//如果view为空 就以holder的形式来实现通过findviewbyid来查找到每个控件
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.new_item_day_detail,null);
			holder.txtDay = (TextView) convertView.findViewById(R.id.txt_day);
			holder.txtIntro = (TextView) convertView.findViewById(R.id.txt_hot_intro);
			holder.txtTime = (TextView) convertView.findViewById(R.id.txt_travel_time);
			holder.txtTitle = (TextView) convertView.findViewById(R.id.txt_hot_title);
			holder.imgHot = (ImageView) convertView.findViewById(R.id.hot_img);
			holder.imgType = (ImageView) convertView.findViewById(R.id.img_map_type);
			holder.white = convertView.findViewById(R.id.white);
			convertView.setTag(holder);
		} else {
			//如果View已经被复用过 就不需要在findviewbyid了 从tag中得到ViewHolder即可
			holder = (ViewHolder) convertView.getTag();
		}

		// Position maps directly to the list index, matching getItemId, which returns the position
		// itself.
		MyHotspot hotspot = data.get(position);
		
		return convertView;
	}
	
	/**
	 * 获取地图图标id
	 * @param channelCode
	 * @return
	 */
	private int getMapid(String channelCode){
		// The channel code must be a key of LeziyouConstant.hotMap, because the looked-up entry is
		// dereferenced without a null check.
		HotspotTypeMap hotspotType = LeziyouConstant.hotMap.get(channelCode);
		return hotspotType.getMapDrawableId();
	}
	
	/**
	 * 回收bitmap
	 */
	public void clearBitmap() {
		if (asyncImageLoader!=null) {
			asyncImageLoader.clearBitmap();
		}
	}
	
	/**
	 * Static and package-private, so getView can fill and read its fields directly, without
	 * holding a reference to the adapter.
	 */
	static class ViewHolder {
	    TextView txtDay;
	    ImageView imgHot, imgType;
	    TextView txtTitle, txtIntro, txtTime;
	    View white;
	}

	
}
