/*
 * Binds a list of favourites to ListView rows, each row showing the Hotspot held by a Fav: name,
 * intro, price, a star badge, a thumbnail, a distance or level text and a must flag. itemType
 * fixes the row mode: 2 shows a checkbox whose toggles are mirrored into AppCache.selectIds and
 * the hotspots list, and 3 allows a delete button. isEdit and orderType are switched later through
 * the two notifyDataSetChanged overloads, which store the value and then rebind the visible rows.
 * Thumbnails come from an AsyncImageLoader, and clearBitmap passes a release request on to it.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppCache;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Fav;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.view.itemview.HotspotItemView;

import java.text.DecimalFormat;
import java.util.List;

public class NewSelectFavAdapter extends BaseAdapter {
	private Activity activity;
	private ListView listView;
	private List<Fav> data;
	private List<String> pList;
	/**
	 * Passed into each HotspotItemView; 2 and 3 are the values getView tests, for the checkbox and
	 * the delete button.
	 */
	private int itemType; //2:多选 3:删除
	/**
	 * Only 1 makes rows show distance, and any other value shows level hearts instead; it stays 0
	 * unless the six-argument constructor or notifyDataSetChanged(int) sets it.
	 */
	private int orderType; //排序类型 1:距离
	/**
	 * Starts false; only notifyDataSetChanged(boolean) changes it.
	 */
	private boolean isEdit;
	private AsyncImageLoader asyncImageLoader;
	private DecimalFormat format;
	private DecimalFormat decimalFormat;
	
	/**
	 * Receives the hotspots checked in mode 2. Only the first constructor sets it, and the
	 * checkbox listener adds to and removes from this list directly, so the caller's list changes
	 * with it.
	 */
	private List<Hotspot> hotspots;
	
	
	public NewSelectFavAdapter(Activity activity, List<Fav> data, ListView listView, int itemType,List<Hotspot> hotspots) {
		this.activity = activity;
		this.listView = listView;
		this.data = data;
		this.itemType = itemType;
		this.hotspots = hotspots;
		asyncImageLoader = new AsyncImageLoader(activity, true);
		format = new DecimalFormat("0");
		decimalFormat = new DecimalFormat("0.0");
	}
	
	public NewSelectFavAdapter(Activity activity, List<Fav> data, ListView listView, int itemType) {
		this.activity = activity;
		this.listView = listView;
		this.data = data;
		this.itemType = itemType;
		asyncImageLoader = new AsyncImageLoader(activity, true);
		format = new DecimalFormat("0");
		decimalFormat = new DecimalFormat("0.0");
	}
	
	/**
	 * The only constructor that sets pList and orderType, so rows can start in distance order.
	 */
	public NewSelectFavAdapter(Activity activity, ListView listView, List<Fav> data, List<String> pList, int itemType, int orderType) {
		this.activity = activity;
		this.listView = listView;
		this.data = data;
		this.pList = pList;
		this.itemType = itemType;
		this.orderType = orderType;
		asyncImageLoader = new AsyncImageLoader(activity, true);
		format = new DecimalFormat("0");
		decimalFormat = new DecimalFormat("0.0");
	}
	
	public int getCount() {
		return data.size();
	}
	
	public Object getItem(int position) {
		return data.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Reuses the recycled row's HotspotItemView from the view tag, then rewrites every field,
	 * setting empty text where a value is missing so nothing from the previous item stays visible.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		HotspotItemView itemView;
		
		if(convertView == null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.hotspot_list_item, null);
			itemView = new HotspotItemView(convertView, itemType);
			convertView.setTag(itemView);
		}else{
			itemView = (HotspotItemView)convertView.getTag();
		}		
		
		final Hotspot hotspot = data.get(position).getHotspot();
		if(!AppMethod.isEmpty(hotspot.getName())){
			itemView.getTitle().setText(hotspot.getName());
		}else{
			itemView.getTitle().setText("");
		}		
		if(!AppMethod.isEmpty(hotspot.getIntro())){
			itemView.getContent().setText(hotspot.getIntro());
		}else{
			itemView.getContent().setText("");
		}
		
		//显示价格
		if(!AppMethod.isEmpty(hotspot.getPrice())){
			itemView.getPrice().setText("¥" + hotspot.getPrice());
		}else{
			itemView.getPrice().setText("");
		}
		
		//显示星级
		if(!AppMethod.isEmpty(hotspot.getStar()) && Integer.valueOf(hotspot.getStar()) > 0){
			if("JD".equals(hotspot.getType())){
				itemView.getStar().setText(hotspot.getStar() + "A");
				itemView.getStar().setVisibility(View.VISIBLE);
			}else if("ZS".equals(hotspot.getType())){
				itemView.getStar().setText(hotspot.getStar() + "★");
				itemView.getStar().setVisibility(View.VISIBLE);
			}else{
				itemView.getStar().setVisibility(View.GONE);
			}
		}else{
			itemView.getStar().setVisibility(View.GONE);
		}		
		
		if(!AppMethod.isEmpty(hotspot.getThumbPic())){
			// Tagging the image with the hotspot id lets the callback find this row by tag once
			// the download ends; a row recycled for another item carries another tag, so the late
			// bitmap is not drawn there.
			itemView.getImg().setTag(hotspot.getId());
			Bitmap bitmap = asyncImageLoader.loadDrawable(hotspot.getThumbPic(), new AsyncImageLoader.ImageCallback() {
				public void imageLoaded(Bitmap bitmap, String imageUrl) {
					ImageView imageView = (ImageView) listView.findViewWithTag(hotspot.getId());
					if(imageView != null && bitmap != null){
						imageView.setImageBitmap(bitmap);
					}
				}
			});
			// A non-null return means the bitmap was available at once; otherwise the placeholder
			// shows until the callback replaces it.
			if(bitmap != null){
				itemView.getImg().setImageBitmap(bitmap);
			}else{
				itemView.getImg().setImageResource(R.drawable.img_none);
			}
		}else{
			// Clearing the tag stops a pending callback for the previous item from finding this
			// recycled row.
			itemView.getImg().setTag(null);
			itemView.getImg().setImageResource(R.drawable.img_none);
		}
		
		// Rows of type GW put distance or level into the distance view; all other types put it
		// into the lev view.
		if(orderType == 1){
			if(hotspot.getDistance() != null){
				if("GW".equals(hotspot.getType())){
					setDistance(hotspot.getDistance(), itemView.getDistance());
				}else{
					setDistance(hotspot.getDistance(), itemView.getLev());
				}				
			}else{
				if("GW".equals(hotspot.getType())){
					itemView.getDistance().setText("");
				}else{
					itemView.getLev().setText("");
				}
			}
		}else{
			if("GW".equals(hotspot.getType())){
				setLev(hotspot.getLev(), itemView.getDistance());
			}else{
				setLev(hotspot.getLev(), itemView.getLev());
			}			
		}
		
		if(hotspot.getIsMust() != null && hotspot.getIsMust().equals(1)){
			itemView.getMustImg().setVisibility(View.VISIBLE);
		}else{
			itemView.getMustImg().setVisibility(View.GONE);
		}
		
		if(isEdit && itemType == 3){
			itemView.getBtnDelete().setVisibility(View.VISIBLE);
		}else{
			itemView.getBtnDelete().setVisibility(View.GONE);
		}
		// A new listener is bound on every call so its captured position matches the item now
		// shown, even while the button is hidden.
		itemView.getBtnDelete().setOnClickListener(new DeleteListener(position));
		
		if(itemType == 2){
			itemView.getCbFav().setVisibility(View.VISIBLE);
			// Detaching first stops setChecked, which only restores the saved state, from firing
			// the previous row's listener and adding or removing a hotspot by mistake; a fresh
			// listener is attached further down.
			itemView.getCbFav().setOnCheckedChangeListener(null);
			itemView.getCbFav().setChecked(AppCache.selectIds.contains(hotspot.getId()));
		}else{
			itemView.getCbFav().setVisibility(View.GONE);
		}
		
		if(isEdit || itemType == 2){
			itemView.getLayoutMore().setVisibility(View.VISIBLE);
		}else{
			itemView.getLayoutMore().setVisibility(View.GONE);
		}
		
		// Attached only after setChecked, for the reason given above.
		itemView.getCbFav().setOnCheckedChangeListener(new ItemCheckedListener(position));

		return convertView;
	}
	
	
	//修改checkbox选中事件监听器
		class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
			private int position;
			
			public ItemCheckedListener(int position){
				this.position = position;
			}
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				
				Hotspot hotspot = data.get(position).getHotspot();
				if(isChecked){
					AppCache.selectIds.add(hotspot.getId());
					hotspots.add(hotspot);
				}else{
					AppCache.selectIds.remove(hotspot.getId());
					hotspots.remove(hotspot);
				}
				
			}
		}

	class DeleteListener implements View.OnClickListener  {
		private int position;

		
		public DeleteListener(int position){
			this.position = position;
		}
		
		/**
		 * Removes the item from the caller's own list, then rebinds so each row gets a listener
		 * with its new position; getItemId returns the position, so ids shift after a delete.
		 */
		public void onClick(View v) {
			Fav fav = data.get(position);
			data.remove(position);
			
			NewSelectFavAdapter.this.notifyDataSetChanged();
		}
	}
	
	public void clearBitmap(){
		if(asyncImageLoader != null){
			asyncImageLoader.clearBitmap();
		}
	}
	
	/**
	 * Stores the flag before rebinding, because getView reads it to show the delete button and the
	 * more layout.
	 */
	public void notifyDataSetChanged(boolean isEdit){
		this.isEdit = isEdit;
		super.notifyDataSetChanged();
	}
	
	public void notifyDataSetChanged(int orderType){
		this.orderType = orderType;
		super.notifyDataSetChanged();
	}
	
	/**
	 * 显示景点级别
	 * @param lev
	 * @param tv
	 */
	private void setLev(Integer lev, TextView tv){
		// Levels 1 to 5 become that many hearts in red at 16sp, and null or a level below 1 clears
		// the text; a level above 5 matches no case, so only colour and size change.
		if(lev != null && lev >= 1){
			switch (lev) {
			case 1:
				tv.setText(Html.fromHtml("♥ "));
				break;
			case 2:
				tv.setText(Html.fromHtml("♥♥ "));
				break;
			case 3:
				tv.setText(Html.fromHtml("♥♥♥ "));
				break;
			case 4:
				tv.setText(Html.fromHtml("♥♥♥♥ "));
				break;
			case 5:
				tv.setText(Html.fromHtml("♥♥♥♥♥ "));
				break;
			}
			tv.setTextColor(Color.RED);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		}else{
			tv.setText("");
		}
    }

	/**
	 * 显示距离
	 * @param hotspotDisatance
	 * @param tv
	 */
	private void setDistance(Double hotspotDisatance, TextView tv){
		// Distance is in kilometres: below 1 it shows metres, and above 100 it is capped. Example:
		// 0.35 gives "350.0m", 12.34 gives "12.3km" and 150 gives ">100km"; null or 0 clears the
		// text, and colour and size are set in every case.
		if(hotspotDisatance != null && hotspotDisatance != 0 && orderType == 1){
			if(hotspotDisatance < 1){ //显示米
				String dis = decimalFormat.format(hotspotDisatance * 1000);
				tv.setText(dis + "m");
			}else{ //显示公里
				if(hotspotDisatance > 100){
					tv.setText(">" + 100 + "km");
				}else{
					String dis = decimalFormat.format(hotspotDisatance);
					tv.setText(dis + "km");
				}
			}
		}else{
			tv.setText("");
		}
		tv.setTextColor(Color.RED);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }
}
