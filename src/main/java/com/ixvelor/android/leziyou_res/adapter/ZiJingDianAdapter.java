/*
 * Lists Hotspots with thumbnail, title, address, phone, an optional star rating and the distance
 * from a location fixed at construction. getView fills a recycled Holder; which phone field is
 * shown and whether the rating bar appears depend on the hotspot's modelId. The distance is
 * measured with DistanceUtil between that location and the hotspot's coordinates, rounded, and
 * handed to ChangDis.setDistance to write into the distance view. getCount treats a null list as
 * empty.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.util.AsynImageLoader;
import com.ixvelor.android.leziyou_res.util.ChangDis;

import java.text.DecimalFormat;
import java.util.List;

public class ZiJingDianAdapter extends BaseAdapter {

	private static final String TAG = "ZiJingDianAdapter：";
	private Activity activity;
	private ListView listView;
	/**
	 * Reference point for every row's distance; it is set once in the constructor.
	 */
	private LatLng mLocation;
	
	private List<Hotspot> data;
	private AsynImageLoader asyncImageLoader;
	
	/**
	 * Pattern "0.0" always gives one decimal place and a leading zero, such as 0.5 -> "0.5".
	 */
	private DecimalFormat decimalFormat;
	public ZiJingDianAdapter(Activity activity, List<Hotspot> data,ListView listView ,LatLng location){
		this.activity = activity;
		this.listView = listView;
		this.mLocation = location;
		this.data = data;
		asyncImageLoader = new AsynImageLoader();
		decimalFormat = new DecimalFormat("0.0");
	}
	
	@Override
	public int getCount() {
		// A null list reports zero rows; getItem and getView still read data directly.
		return (null == data) ? 0 : data.size();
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
		Holder holder = null;
		if(convertView == null){
			holder = new Holder();
			convertView = activity.getLayoutInflater().inflate(R.layout.zijingdian_list_item, null);
			holder.thumb_img = (ImageView) convertView.findViewById(R.id.thumb_img);
			holder.name_text = (TextView) convertView.findViewById(R.id.name_text);
			holder.address_text = (TextView) convertView.findViewById(R.id.adress_text);
			holder.telphone_text = (TextView) convertView.findViewById(R.id.telphone_text);
			holder.distance_text = (TextView) convertView.findViewById(R.id.distance_text);
			holder.rating_bar = (RatingBar) convertView.findViewById(R.id.rating_bar);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		Hotspot hotspot = data.get(position);
		//设置图标
		if(!AppMethod.isEmpty(hotspot.getThumbPic())){
			holder.thumb_img.setTag(hotspot.getId());
			// The loader is given the view itself and the placeholder to show while the image
			// loads.
			asyncImageLoader.showImageAsyn(holder.thumb_img, hotspot.getThumbPic(), R.drawable.img_none);
		}else{
			// Both background and image are set to the placeholder when there is no thumbnail URL.
			holder.thumb_img.setBackgroundResource(R.drawable.img_none);
			holder.thumb_img.setImageResource(R.drawable.img_none);
		}
		//设置标题
		if(!AppMethod.isEmpty(hotspot.getTitle())){
			holder.name_text.setText(hotspot.getTitle());
		}
		if(hotspot.getAttr() != null){
			if(hotspot.getAttr().getAddr() != null){
				holder.address_text.setText(hotspot.getAttr().getAddr());
			}
			// modelId must be non-null here, since longValue() is called on it.
			Long modelId = hotspot.getModelId();
			// modelId 10 shows the full hotline; every other value shows the order phone.
			if(modelId.longValue() == 10){
				holder.telphone_text.setText(hotspot.getAttr().getFullHotline());
			}else{
				holder.telphone_text.setText(hotspot.getAttr().getOrderPhone());
			}
			// 只有 modelId 为 11 时显示评星
			if(modelId.longValue() == 11){
				holder.rating_bar.setVisibility(View.VISIBLE);
				if(!AppMethod.isEmpty(hotspot.getAttr().getGrade())){
					// The grade must be a whole number string: "4" gives 4 stars, while "4.5"
					// makes Integer.parseInt throw NumberFormatException.
					holder.rating_bar.setRating(Integer.parseInt(hotspot.getAttr().getGrade()));
				}
			}else{
				holder.rating_bar.setVisibility(View.GONE);
			}
		}
		// 计算距离
		if(hotspot.getLat() != null && !"".equals(hotspot.getLat())){
			LatLng location = new LatLng(Double.valueOf(hotspot.getLat()), Double.valueOf(hotspot.getLng()));
			// DistanceUtil.getDistance returns metres as a double, and Math.round turns it into a
			// long, such as 1234.6 -> 1235, before ChangDis formats it.
			ChangDis.setDistance(Math.round(DistanceUtil.getDistance(mLocation, location)),holder.distance_text);
		}else{
			// Clearing the text keeps a recycled row from showing the previous hotspot's distance.
			holder.distance_text.setText("");
		}
		return convertView;
	}

	public void clearBitmap(){
	}
	
	/**
	 * Formats a distance in kilometres: null -> "0km"; 0.25 -> 250 m with "0.0" -> "250.0m";
	 * 150.256 with "#.00" -> "150.26km"; 12.34 -> "12.3km". Exactly 1 and exactly 100 fall into
	 * the last, one-decimal km branch.
	 */
	private String getDistance(Double hotspotDisatance){
		String distance;
		if (null == hotspotDisatance) {
			distance = "0km";
		} else if (hotspotDisatance < 1) {
			String latRet = decimalFormat.format(hotspotDisatance * 1000);
			distance = latRet + "m";
		} else if (hotspotDisatance > 100) {
			DecimalFormat df = new DecimalFormat("#.00");
			String latRet = df.format(hotspotDisatance);
			distance = latRet + "km";
		} else {
			String latRet = decimalFormat.format(hotspotDisatance);
			distance = latRet + "km";
		}
		return distance;
	}
	
	/**
	 * Static so each instance holds only its view references and no link to the adapter.
	 */
	static final class Holder{
		ImageView thumb_img;
		TextView name_text;
		TextView address_text;
		TextView telphone_text;
		RatingBar rating_bar;
		TextView distance_text;
	}
}
