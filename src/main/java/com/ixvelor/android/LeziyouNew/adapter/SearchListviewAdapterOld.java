/*
 * Shows search results in base_search_listview_new rows as plain text, with no keyword colouring.
 * Each row image is loaded from the fixed host prefix plus the item's image path. A bitmap the
 * loader returns at once is drawn directly; otherwise a placeholder shows until the callback draws
 * the bitmap, which it does only while the row's image tag still equals the requested address.
 * Rows are reused through a Holder kept in the view's tag.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.SearchItem;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;

public class SearchListviewAdapterOld extends BaseAdapter {
	private ListView listview;
	private Activity activity;
	private ArrayList<SearchItem> searchitem;
	private AsyncImageLoader asyncImageLoader;
	private final static String URL = "http://web.travel-portal.example";

	public SearchListviewAdapterOld(ListView listview, Activity activity, ArrayList<SearchItem> searchitem) {
		super();
		this.listview = listview;
		this.activity = activity;
		this.searchitem = searchitem;
		asyncImageLoader = new AsyncImageLoader(activity,false);
	}

	@Override
	public int getCount() {
		return searchitem.size();
	}

	@Override
	public Object getItem(int positon) {
		return searchitem.get(positon);
	}

	@Override
	public long getItemId(int positon) {
		return positon;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.base_search_listview_new, null);
			
			holder.img_go = (ImageView) convertView.findViewById(R.id.search_forward_img);
			holder.imgURL = (ImageView) convertView.findViewById(R.id.search_img);
			holder.starNum = (RatingBar) convertView.findViewById(R.id.search_bar);
			
			holder.tv_address = (TextView) convertView.findViewById(R.id.search_name_text);
			holder.tv_distense = (TextView) convertView.findViewById(R.id.search_distance_text);
			
			holder.tv_locatial = (TextView) convertView.findViewById(R.id.search_adress_text);
			holder.tv_telnum = (TextView) convertView.findViewById(R.id.search_telphone_text);
			holder.tv_desc = (TextView) convertView.findViewById(R.id.search_desc_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		if(!AppMethod.isEmpty(searchitem.get(position).getImgURL())){
				
				// The callback writes to the holder captured here, but only while the row view
				// is still tagged with the same image address.
				final Holder callbackHolder = holder;
				final String imgAddress = URL+searchitem.get(position).getImgURL();
				// The tag marks the address this row is now waiting for; a reused row overwrites
				// it, so a late bitmap for the old item fails the check in the callback.
				holder.imgURL.setTag(imgAddress);
				Bitmap bitmap = asyncImageLoader.loadDrawable(imgAddress, new AsyncImageLoader.ImageCallback() {
					
					@Override
					public void imageLoaded(Bitmap bitmap, String imageUrl) {
						if(null != bitmap && imgAddress.equals(callbackHolder.imgURL.getTag())){
							callbackHolder.imgURL.setBackgroundDrawable(new BitmapDrawable(bitmap));
						}
					}
				});
				// A non-null result is drawn at once; null leaves the placeholder in place until
				// the callback runs.
				if (bitmap != null) {
					holder.imgURL.setBackgroundDrawable(new BitmapDrawable(bitmap));
				} else {
					holder.imgURL.setBackgroundResource(R.drawable.img_none);
				}
			}else{
				// Clearing the tag makes any pending callback from an earlier item in this reused
				// row fail its address check, so the placeholder stays.
				holder.imgURL.setTag(null);
				holder.imgURL.setBackgroundResource(R.drawable.img_none);
			}
		
		// setNumStars sets how many stars the bar draws, not the rating value.
		holder.starNum.setNumStars(searchitem.get(position).getStarNum());
		// The name is shown without highlighting, unlike in SearchListviewAdapter.
		holder.tv_address.setText(searchitem.get(position).getAddress());
		String distance = searchitem.get(position).getDistense();
		// An empty or null distance clears the field's text.
		if(distance != null && !TextUtils.isEmpty(distance))
		holder.tv_distense.setText(distance);
		else
		holder.tv_distense.setText("");
		holder.tv_locatial.setText(searchitem.get(position).getLocatial());
		holder.tv_telnum.setText(searchitem.get(position).getTelnum());
		// The description is shown whole, without the trimming around the keyword that
		// SearchListviewAdapter does.
		holder.tv_desc.setText(searchitem.get(position).getDesc());
		return convertView;
	}
	
	
	/**
	 * Row views are found once, when the row is inflated, and reused through the view's tag.
	 */
	static class Holder{
		private ImageView imgURL;
		private RatingBar starNum;
		private TextView tv_address;
		private TextView tv_distense;
		private TextView tv_locatial;
		private TextView tv_telnum;
		private TextView tv_desc;
		private ImageView img_go;
	}
}
