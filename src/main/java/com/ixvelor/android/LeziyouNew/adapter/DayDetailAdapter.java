/*
 * Presents MyHotspot entries as item_day_detail rows. getView inflates a row once and finds its
 * seven child views into a ViewHolder stored as the row's tag. On every bind it sets only the day
 * number text from the row position. The class also holds an AsyncImageLoader, released through
 * clearBitmap, and a lookup from channel code to map drawable.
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

public class DayDetailAdapter extends BaseAdapter {

	private Activity activity;
	private List<MyHotspot> data;
	private AsyncImageLoader asyncImageLoader;
	private LayoutInflater inflater ;
	private SimpleDateFormat format = new SimpleDateFormat("HH:mm");
	private DecimalFormat Dformat = new DecimalFormat("0.0");
	private ListView mListView;
	

	public DayDetailAdapter(Activity activity,
			List<MyHotspot> data, ListView mListView) {
		super();
		this.activity = activity;
		this.data = data;
		this.mListView=mListView;
		asyncImageLoader=new AsyncImageLoader(this.activity,false);
		// The inflater is made once here and reused by every getView call.
		this.inflater = LayoutInflater.from(this.activity);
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
		// Row ids are positions, so they shift when entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.item_day_detail, null);
			holder.txtDay= (TextView)convertView.findViewById(R.id.txt_day);
			holder.txtIntro= (TextView)convertView.findViewById(R.id.txt_hot_intro);
			holder.txtTime=(TextView)convertView.findViewById(R.id.txt_travel_time);
			holder.txtTitle=(TextView)convertView.findViewById(R.id.txt_hot_title);
			holder.imgHot=(ImageView)convertView.findViewById(R.id.hot_img);
			holder.imgType=(ImageView)convertView.findViewById(R.id.img_map_type);
			holder.white=convertView.findViewById(R.id.white);
			convertView.setTag(holder);
		} else {
			// A recycled row keeps the holder filled when it was first inflated, so no view
			// lookups are repeated.
			holder = (ViewHolder) convertView.getTag();
		}
		final MyHotspot mhotspot = data.get(position);
		// The number shown is position + 1 (position 0 shows "1"), not the dayOrder value. A null
		// dayOrder shows no number.
		if (mhotspot.getDayOrder() != null) {
			holder.txtDay.setText((position+1)+"");
		} else {
			holder.txtDay.setText("");
		}
		
		return convertView;
	}
	/**
	 * Looks the channel code up in LeziyouConstant.hotMap; a code with no entry falls back to the
	 * tree_t drawable instead of failing.
	 */
	private int getMapid(String channelCode){
		HotspotTypeMap mType=LeziyouConstant.hotMap.get(channelCode);
		if(mType==null) return R.drawable.tree_t;
		return mType.getMapDrawableId();
	}
	class MapClickListener implements View.OnClickListener {
		
		private int position;
		public MapClickListener(int position) {
			super();
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			final MyHotspot mhotspot = data.get(position);
		}
	}


	/**
	 * Fields are package-visible so getView can assign and read them directly on the holder.
	 */
	static class ViewHolder {
		TextView txtDay;
		TextView txtTime;
		TextView txtTitle;
		TextView txtIntro;
		ImageView imgHot;
		ImageView imgType;
		View white;
	}
	
	/**
	 * Only the loader's bitmaps are released; the list data stays as it is.
	 */
	public void clearBitmap(){
		if(asyncImageLoader!=null){
			asyncImageLoader.clearBitmap();
		}
	}
}
