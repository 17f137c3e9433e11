/*
 * Binds nearby Hotspot entries to rows built from the layout id given at construction. Each row
 * shows the title, distance in kilometres, an optional star rating and the address. The row's two
 * buttons are rebound on every call so they act on the current hotspot: one opens NavigatActivity
 * with start and end coordinates, the other opens the phone dialer.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.ixvelor.android.LeziyouNew.activity.NavigatActivity;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

import java.io.Serializable;
import java.util.List;

public class MyNearbyAdapter extends BaseAdapter {

	private Context mContext;
	private int mItemId;
	private List<Hotspot> mListData;
	private LayoutInflater mInflater;
	private LatLng start;
	
	public MyNearbyAdapter(Context context, int itemId,
			List<Hotspot> listData, LatLng start) {
		this.mContext = context;
		this.mItemId = itemId;
		this.mListData = listData;
		this.start = start;
		this.mInflater = LayoutInflater.from(mContext);
	}
	
	//更新数据
	public void setData(List<Hotspot> hotspot){
		// Only swaps the list reference; the caller must call notifyDataSetChanged for the view to
		// refresh.
		this.mListData = hotspot;
	}

	@Override
	public int getCount() {
		return mListData.size();
	}

	@Override
	public Object getItem(int pos) {
		return mListData.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		// Ids come from Hotspot.hashCode(), so two entries may share an id.
		return mListData.get(pos).hashCode();
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(mItemId, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.my_near_item_title);
			holder.distance = (TextView) convertView
					.findViewById(R.id.my_near_item_dis);
			holder.stars = (RatingBar) convertView
					.findViewById(R.id.my_near_item_rBar);
			holder.address = (TextView) convertView
					.findViewById(R.id.my_near_adress);
			holder.toHere = (Button) convertView
					.findViewById(R.id.my_nearby_btn_location);
			holder.phone = (Button) convertView
					.findViewById(R.id.my_nearby_btn_tel);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Hotspot hotspot = mListData.get(pos);
		holder.title.setText(hotspot.getTitle());
		// One decimal with the Chinese kilometre unit, for example 3.46 gives "3.5千米"; a null
		// distance is formatted as the text "null".
		holder.distance.setText(String.format("%.1f", hotspot.getDistance())
				+ "千米");
		// Missing or empty star text hides the bar; any other text must parse as a float or this
		// throws.
		if(null == hotspot.getStar() || "".equals(hotspot.getStar())){
			holder.stars.setVisibility(View.GONE);
		}else{
			holder.stars.setVisibility(View.VISIBLE);
			holder.stars.setRating(Float.parseFloat(hotspot.getStar()));
		}
		// getAttr() must be non-null for every row.
		holder.address.setText(hotspot.getAttr().getAddr());

		holder.toHere.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, NavigatActivity.class);
				intent.putExtra("type", 1);
				// Coordinates are passed as double arrays of latitude then longitude; start must
				// be set by the time the button is pressed.
				intent.putExtra("startLL", (Serializable) new double[] { start.latitude,
						start.longitude });
				intent.putExtra("endLL", (Serializable) new double[] { hotspot.getLat(),hotspot.getLng() });
				intent.putExtra("routetype", 0);
				mContext.startActivity(intent);
			}
		});
		holder.phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
               String phone = hotspot.getAttr().getOrderPhone();
               // An empty number shows a toast instead of opening the dialer.
               if(phone == null || "".equals(phone)  ){
            	   Toast.makeText(mContext,"暂无号码",Toast.LENGTH_SHORT).show();
               }else{
            	   // ACTION_DIAL only fills in the number in the dialer; the user still places the
            	   // call.
            	   Intent intent = new Intent(Intent.ACTION_DIAL,
   						Uri.parse("tel:" + phone));
   				  mContext.startActivity(intent);
               }
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView title;
		TextView distance;
		RatingBar stars;
		TextView address;
		Button toHere;
		Button phone;
	}
}
