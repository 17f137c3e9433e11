/*
 * Backs a grid of Spot720 entries, each showing a title and a title image, alternating between two
 * item layouts by position parity. getViewTypeCount and getItemViewType report those two types, so
 * any recycled view handed to getView already has the right layout and getView chooses a layout
 * only when inflating. Images go to AsynImageLoader.showImageAsyn with a placeholder resource.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Spot720;
import com.ixvelor.android.leziyou_res.util.AsynImageLoader;

import java.util.List;

public class Spot720ListAdapter extends BaseAdapter{

	private static final String TAG = "SpecialListAdapter:";
	private Activity activity;
	private View gridView;
	private List<Spot720> data;
	
	private AsynImageLoader asynImageLoader;

	public Spot720ListAdapter(Activity activity, List<Spot720> data, View gridView){
		this.activity = activity;
		this.gridView = gridView;
		this.data = data;
		asynImageLoader = new AsynImageLoader();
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
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions 0, 2, 4 give type 0 (panoramic_grid_item) and 1, 3, 5 give type 1
		// (panoramic_grid_item_2); this must match the parity test in getView or a row could be
		// reused with the other layout.
		return position % 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if(convertView == null){
			holder = new Holder();
			// Safe to pick the layout only here because the view types guarantee a recycled
			// convertView has the same parity.
			if(position % 2 == 0){
				convertView = LayoutInflater.from(activity).inflate(R.layout.panoramic_grid_item, null);
			}else{
				convertView = LayoutInflater.from(activity).inflate(R.layout.panoramic_grid_item_2, null);
			}
			holder.img = (ImageView) convertView.findViewById(R.id.panoramic_img);
			holder.text = (TextView) convertView.findViewById(R.id.panoramic_text);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		Spot720 spot720 = data.get(position);
		holder.text.setText(spot720.getTitle());
		if(!AppMethod.isEmpty(spot720.getTitleImg())){
			asynImageLoader.showImageAsyn(holder.img, spot720.getTitleImg(), R.drawable.img_none);
		}else{
			// Resetting to the placeholder stops a recycled view from keeping the previous item's
			// image.
			holder.img.setImageResource(R.drawable.img_none);
		}
		return convertView;
	}

	private class Holder{
		ImageView img;
		TextView text;
	}
}
