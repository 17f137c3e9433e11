/*
 * Binds BaiDuNearBy results to rows of the my_nearby_item layout, showing name, address, the
 * distance text as supplied and a rating parsed from the star text. Views are inflated once per
 * row and reused through a Holder tag.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.BaiDuNearBy;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 附近列表适配器
 * 
 */
public class NearByItemAdapter extends BaseAdapter {
	private final static String TAG = "ZiXunAdapter";
	/**
	 * Must be non-null; getCount reads its size directly.
	 */
	private List<BaiDuNearBy> baiDuNearBy;
	private Activity activity;
	private ListView listview;

	public NearByItemAdapter(Activity activity, List<BaiDuNearBy> baiDuNearBy,
			ListView listview) {
		this.activity = activity;
		this.baiDuNearBy = baiDuNearBy;
		this.listview = listview;
	}

	public int getCount() {
		return baiDuNearBy.size();
	}

	public Object getItem(int position) {
		return baiDuNearBy.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		Holder holder;
		// Inflating with a null parent means the layout's root layout parameters are not applied.
		if (view == null) {
			holder = new Holder();
			view = LayoutInflater.from(activity).inflate(R.layout.my_nearby_item,
					null);

			holder.tv_name = (TextView) view
					.findViewById(R.id.my_near_item_title);
			holder.tv_distence = (TextView) view
					.findViewById(R.id.my_near_item_dis);
			holder.address = (TextView) view.findViewById(R.id.my_near_adress);
			holder.ratingBar = (RatingBar) view
					.findViewById(R.id.my_near_item_rBar);

			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		BaiDuNearBy baidunearby = baiDuNearBy.get(position);
		holder.address.setText(baidunearby.getAddress());
		holder.tv_name.setText(baidunearby.getName());
		// The distance is shown exactly as the entry supplies it, with no unit conversion.
		holder.tv_distence.setText(baidunearby.getDistenss());
		// This sets the rating, not the number of star slots. getStar() must be integer text: "4"
		// gives a rating of four, and null or "" throws NumberFormatException.
		holder.ratingBar.setRating(Integer.parseInt(baidunearby.getStar()));
		return view;
	}

	static class Holder {
		TextView tv_name;
		TextView address;
		TextView tv_distence;
		RatingBar ratingBar;

	}
}
