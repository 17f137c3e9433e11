/*
 * Binds favourite entries to rows that show the linked hotspot's thumbnail, name, address, phone
 * and distance. Rows reuse a Holder kept in the view's tag. Thumbnails come from AsyncImageLoader:
 * a bitmap it returns at once is shown directly, and one that arrives later is placed by looking
 * up the image view in the list that is tagged with the hotspot id. clearBitmap passes through to
 * the loader.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Fav;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 收藏列表的适配器
 */
public class FavListAdapter extends BaseAdapter {
	private Activity activity;
	private List<Fav> data;
	private DecimalFormat decimalFormat;
	private AsyncImageLoader asyncImageLoader;
	private ListView listView;
	private static final String TAG="FavListAdapter:";
	public FavListAdapter(Activity activity,
			List<Fav> data,ListView listView){
		this.activity=activity;
		this.listView=listView;
		this.data=data;
		asyncImageLoader=new AsyncImageLoader(activity, true);
		decimalFormat=new DecimalFormat("0.0");
		Log.i("输出","正在设置收藏列表Adapter");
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView==null){
			holder=new Holder();
			convertView=LayoutInflater.from(activity).inflate(
					R.layout.hotspot_list_item, null);
			holder.thumb_img=(ImageView)convertView.findViewById(R.id.thumb_img);
			holder.name_text=(TextView)convertView.findViewById(R.id.name_text);
			holder.address_text=(TextView)convertView.findViewById(R.id.adress_text);
			holder.telphone_text=(TextView)convertView.findViewById(R.id.telphone_text);
			holder.distance_text=(TextView)convertView.findViewById(R.id.distance_text);
			Log.i("输出","getView");
			Log.i("输出",holder.thumb_img.toString());
			Log.i("输出",holder.name_text.toString());
			Log.i("输出",holder.address_text.toString());
			Log.i("输出",holder.telphone_text.toString());
			Log.i("输出",holder.distance_text.toString());
			convertView.setTag(holder);
		}else{
			holder=(Holder)convertView.getTag();
		}
		 final Hotspot hotspot=data.get(position).getHotspot();
		 
		 // A favourite without a hotspot leaves the row untouched, so a recycled view keeps its
		 // previous contents.
		 if(hotspot==null){
			 Log.i("输出","getView :hotspot==null");
		 }else{
			 if(!AppMethod.isEmpty(hotspot.getThumbPic())){
					// Tagging the image view with the hotspot id lets the callback find it later.
					// If the row has since been bound to another hotspot, its tag has changed and
					// the lookup no longer matches it.
					holder.thumb_img.setTag(hotspot.getId());
					Bitmap bitmap=asyncImageLoader.loadDrawable(hotspot.getThumbPic(), new AsyncImageLoader.ImageCallback(){
						@Override
						public void imageLoaded(Bitmap bitmap, String hotspotId) {
							ImageView imageView=(ImageView)listView.findViewWithTag(hotspot.getId());
							if(imageView!=null&&bitmap!=null)
								imageView.setImageBitmap(bitmap);
						}
					});
					
					// A non-null return is a bitmap the loader already had; otherwise the
					// placeholder shows until the callback supplies one.
					if(bitmap!=null)
						holder.thumb_img.setImageBitmap(bitmap);
					else
						holder.thumb_img.setImageResource(R.drawable.img_none);
				}else{
					// Clearing the tag keeps a pending callback for this view's earlier hotspot
					// from finding it.
					holder.thumb_img.setTag(null);
					holder.thumb_img.setImageResource(R.drawable.img_none);
				}
				
				// Each text field is set to empty when its value is missing, so recycled rows do
				// not keep another hotspot's text.
				if(!AppMethod.isEmpty(hotspot.getHotspotName())){
					holder.name_text.setText(hotspot.getHotspotName());
				}else{
					holder.name_text.setText("");
				}
				
				if(!AppMethod.isEmpty(hotspot.getAddress())){
					holder.address_text.setText(hotspot.getAddress());
				}else{
					holder.address_text.setText("");
				}
				if(!AppMethod.isEmpty(hotspot.getLinkTel())){
					holder.telphone_text.setText(hotspot.getLinkTel());
				}else{
					holder.telphone_text.setText("");
				}
				if(hotspot.getDistance()!=null){
					holder.distance_text.setText(getDistance(hotspot.getDistance()));
				}else{
					holder.distance_text.setText("");
				}
		 }
		 
		 
		 return convertView;
	}
	
	public void clearBitmap(){
		if(asyncImageLoader!=null)
			asyncImageLoader.clearBitmap();
	}
	
	private class Holder{
		ImageView thumb_img;
		TextView name_text;
		TextView address_text;
		TextView telphone_text;
		TextView distance_text;
	}
	
	/**
	 * Values below 1 are shown in metres with one decimal (0.25 → 250.0m), values above 100 as
	 * >100km, and the rest in km (12.34 → 12.3km, 100 → 100.0km). Null gives 0km, though getView
	 * only calls this with a non-null value.
	 */
	private String getDistance(Double hotspotDisatance){
		String distance="0km";
		if(hotspotDisatance!=null){
			if(hotspotDisatance<1){
				String disMeter=decimalFormat.format((hotspotDisatance*1000));
				distance=disMeter+"m";
			}else{
				if(hotspotDisatance>100){
					distance=">100km";
				}else{
					String disKm=decimalFormat.format(hotspotDisatance);
					distance=disKm+"km";
				}
			}
		}
		return distance;
	}
	
}
