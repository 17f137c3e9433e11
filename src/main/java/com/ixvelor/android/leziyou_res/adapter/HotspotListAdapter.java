/*
 * Fills scenic spot and hotel list rows with a thumbnail, title, address, contact phone, an
 * optional star rating and the distance from a given location. getView reuses row views through
 * Holder, clears the thumbnail before each bind, and loads it through AsyncImageLoader. Late
 * results are matched back to a row by the hotspot id tag. The hotspot's modelId decides which
 * phone field is shown and whether stars appear. The distance is computed with the map SDK's
 * DistanceUtil against the location passed to the constructor.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader.ImageCallback;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.util.ChangDis;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 资源列表适配器
 * 旅游景点资源列表
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class HotspotListAdapter extends BaseAdapter {
	private static final String TAG = "HotspotListAdapter：";
	private Activity activity;
	private ListView listView;
	private List<Hotspot> data;
	/**
	 * The reference point for every row's distance; it is fixed at construction, so a new location
	 * needs a new adapter.
	 */
	private LatLng mLocation;
	
	private AsyncImageLoader asyncImageLoader;
	
	private DecimalFormat decimalFormat;
	
	public HotspotListAdapter(Activity activity, List<Hotspot> data, ListView listView, LatLng location) {
		this.activity = activity;
		this.listView = listView;
		this.data = data;
		this.mLocation = location;
		asyncImageLoader = new AsyncImageLoader(activity);
		decimalFormat = new DecimalFormat("0.0");
	}
	
	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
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
		Holder holder;
		if (null == convertView) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.hotspot_list_item, null);
			holder.thumb_img = (NetworkImageView) convertView.findViewById(R.id.thumb_img);
			holder.name_text = (TextView) convertView.findViewById(R.id.name_text);
			holder.address_text = (TextView) convertView.findViewById(R.id.adress_text);
			holder.telphone_text = (TextView) convertView.findViewById(R.id.telphone_text);
			holder.distance_text = (TextView) convertView.findViewById(R.id.distance_text);
			holder.rating_bar = (RatingBar) convertView.findViewById(R.id.rating_bar);
			convertView.setTag(holder);
		}else {
			holder = (Holder) convertView.getTag();
		}
		
		final Hotspot hotspot = data.get(position);
		hotspot.getThumbPic();
		// Clearing the tag and background first stops a recycled row from showing the previous
		// hotspot's thumbnail or being matched by that hotspot's pending callback.
		holder.thumb_img.setTag(null);
		holder.thumb_img.setBackgroundResource(0);
		if (!AppMethod.isEmpty(hotspot.getThumbPic())) {
			// Only rows with a thumbnail URL get the id tag, so findViewWithTag in the callback
			// can only reach a row still bound to this hotspot.
			holder.thumb_img.setTag(hotspot.getId());
			Bitmap b = asyncImageLoader.loadDrawable(hotspot.getThumbPic(), new ImageCallback() {
				@Override
				public void imageLoaded(Bitmap bitmap,String imageUrl) {
					ImageView iv = (ImageView) listView.findViewWithTag(hotspot.getId());
					if (null != iv && null != bitmap) {
						if(Build.VERSION.SDK_INT>=16){
							// The thumbnail is set as the view's background. setBackground exists
							// from API 16; older releases use setBackgroundDrawable.
							iv.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
						}else{
							iv.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
						}
					}
				}
			});
			if (null != b) {
				if(Build.VERSION.SDK_INT>=16){
					holder.thumb_img.setBackground(new BitmapDrawable(activity.getResources(), b));
				}else{
					holder.thumb_img.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), b));
				}
			}
		}
		
		if(!AppMethod.isEmpty(hotspot.getTitle())){
			holder.name_text.setText(hotspot.getTitle());
		}
		
		// Hidden by default, and this also resets recycled rows; only model 11 with hotel type 1
		// to 4 makes it visible again.
		holder.rating_bar.setVisibility(View.GONE);
		// Without attr, the address, phone and rating are not touched in this bind.
		if (hotspot.getAttr() != null) {
			if (hotspot.getAttr().getAddr() != null) {
				holder.address_text.setText(hotspot.getAttr().getAddr());
			}
			// modelId is a Long that is unboxed for the == comparisons below, so it must not be
			// null when attr is present.
			Long modelId = hotspot.getModelId();
			if (modelId == 10) {
				// 获取联系方式
				String prefix = hotspot.getAttr().getHotline_prefix();
				String hotline = hotspot.getAttr().getHotline();
				// For model 10 the hotline is shown with its prefix in front, and a null prefix
				// counts as empty: a null prefix and hotline "123" give "123". An empty hotline
				// falls back to getPhone.
				String phoneOld = TextUtils.isEmpty(hotline) ? "" : (prefix == null ? "" : prefix) + hotline;
				if (!TextUtils.isEmpty(phoneOld)) {
					 holder.telphone_text.setText(phoneOld);
				}else {
					holder.telphone_text.setText(hotspot.getAttr().getPhone());
				}
			} else {
				// 获取联系方式
				String phoneOld = hotspot.getAttr().getOrderPhone();
				if (!TextUtils.isEmpty(phoneOld)) {
					 holder.telphone_text.setText(phoneOld);
				}else {
					holder.telphone_text.setText(hotspot.getAttr().getPhone());
				}
			}
			
			// 设置酒店评分
			if(modelId == 11){
				if (!AppMethod.isEmpty(hotspot.getAttr().getHotelType())) {
					String hotel_typeString = hotspot.getAttr().getHotelType();
					int hotel_type = 0;
					// A single leading zero is dropped only when more text remains, so "01"
					// becomes "1" while "0" stays "0".
					if (hotel_typeString.length() > 1 && hotel_typeString.charAt(0) == '0') { // 去掉字符串第一个的0
						hotel_typeString = hotel_typeString.substring(1);
					}
					
					if (hotel_typeString.length() > 0) { // 将字符串转换为int型
						// parseInt throws NumberFormatException unless the remaining text is a
						// decimal integer.
						hotel_type = Integer.parseInt(hotel_typeString);
					}
					
					// Types 1 to 4 map to 5 down to 2 stars (stars = 6 − type): for example "03"
					// becomes 3 and shows 3 stars. Types 5, 6 and any other value keep the bar
					// hidden.
					if (hotel_type == 1) {
						hotel_type = 5;				//设置5颗星
						holder.rating_bar.setRating(hotel_type);
						holder.rating_bar.setVisibility(View.VISIBLE);
					}else if (hotel_type == 2) {
						hotel_type = 4;				//设置4颗星
						holder.rating_bar.setRating(hotel_type);
						holder.rating_bar.setVisibility(View.VISIBLE);
					}else if (hotel_type == 3) {
						hotel_type = 3;				//设置3颗星
						holder.rating_bar.setRating(hotel_type);
						holder.rating_bar.setVisibility(View.VISIBLE);
					}else if (hotel_type == 4) {
						hotel_type = 2;				//设置2颗星
						holder.rating_bar.setRating(hotel_type);
						holder.rating_bar.setVisibility(View.VISIBLE);
					}else if (hotel_type == 5) {
						holder.rating_bar.setVisibility(View.GONE);
					}else if (hotel_type == 6) {
						holder.rating_bar.setVisibility(View.GONE);
					}else {
						holder.rating_bar.setVisibility(View.GONE);
					}
				}
			}
		}
		
		// Distance runs from mLocation to the hotspot's lat/lng and is rounded to a whole number
		// before ChangDis writes it into distance_text.
		LatLng layoutL = new LatLng(hotspot.getLat(), hotspot.getLng());
		double dis = DistanceUtil.getDistance(mLocation, layoutL);

		ChangDis.setDistance(Math.round(dis), holder.distance_text);
		return convertView;
	}

	/**
	 * Holds one row's views so that a recycled row skips findViewById.
	 */
	private static final class Holder {
		NetworkImageView thumb_img;
		TextView name_text;
		TextView address_text;
		TextView telphone_text;
		TextView distance_text;
		RatingBar rating_bar;
	}
	
}
