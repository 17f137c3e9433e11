/*
 * Lists Hotspot entries in a ListView, each row showing a thumbnail fetched by an
 * AsyncImageLoader. getView logs the list size and the item name, then recycles rows through a
 * Holder kept in the view tag. It tags each image with the hotspot id so the loader's callback can
 * find the row still showing that hotspot. clearBitmap passes a release request on to the loader.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Hotspot;

import java.util.List;

public class RaidersListAdapter extends BaseAdapter{

	private static final String TAG = "GonglueListAdapter";
	private Activity activity;
	private ListView listView;
	private List<Hotspot> data;
	private AsyncImageLoader asyncImageLoader;
	
	public RaidersListAdapter(Activity activity, List<Hotspot> data, ListView listView) {
		this.activity = activity;
		this.listView = listView;
		this.data = data;
		asyncImageLoader = new AsyncImageLoader(activity, true);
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

	public View getView(int position, View convertView, ViewGroup parent) {
		Out.println(TAG, "getView data size:"+data.size()+",name:" + data.get(position).getName());
		Holder holder;
		
		// Rows are inflated once and then recycled; the Holder spares repeated findViewById
		// lookups on later calls.
		if(convertView == null){
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.raiders_list_item, null);
			holder.img = (ImageView) convertView.findViewById(R.id.gonglue_img);		
			holder.name_text = (TextView) convertView.findViewById(R.id.gonglue_text);
			convertView.setTag(holder);
		}else{
			holder = (Holder)convertView.getTag();
		}	
		
		final Hotspot hotspot = data.get(position);
		Out.println(TAG, "getView ThumbPic:" + hotspot.getThumbPic());
		if(!AppMethod.isEmpty(hotspot.getThumbPic())){
			// When findViewWithTag finds no view with this id, the row has been recycled for
			// another hotspot and the late bitmap is dropped.
			holder.img.setTag(hotspot.getId());
			Bitmap bitmap = asyncImageLoader.loadDrawable(hotspot.getThumbPic(), new AsyncImageLoader.ImageCallback() {
				public void imageLoaded(Bitmap bitmap, String imageUrl) {
					ImageView imageView = (ImageView) listView.findViewWithTag(hotspot.getId());
					if(imageView != null && bitmap != null){
						imageView.setImageBitmap(bitmap);
					}
				}
			});
			// A bitmap returned at once is shown directly; otherwise the placeholder stays until
			// the callback sets the image.
			if(bitmap != null){
				holder.img.setImageBitmap(bitmap);
			}else{
				holder.img.setImageResource(R.drawable.img_none);
			}
		}else{
			// Without a thumbnail path no load starts and only the placeholder is shown.
			holder.img.setImageResource(R.drawable.img_none);
		}

		return convertView;
	}
	
	private class Holder{
		ImageView img;
		TextView name_text;
	}

	public void clearBitmap(){
		if(asyncImageLoader != null){
			asyncImageLoader.clearBitmap();
		}
	}

}
