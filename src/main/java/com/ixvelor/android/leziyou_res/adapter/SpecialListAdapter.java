/*
 * Feeds a ListView with one thumbnail row per Hotspot, reusing inflated rows through a Holder kept
 * in each row's tag. Thumbnails come from an AsyncImageLoader: a bitmap it returns at once is
 * shown directly, otherwise a placeholder is shown and the load callback later finds the row's
 * ImageView by its hotspot-id tag through the list. clearBitmap passes a cache clear on to that
 * loader.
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

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Hotspot;

import java.util.List;

public class SpecialListAdapter extends BaseAdapter{

	private static final String TAG = "SpecialListAdapter";
	private Activity activity;
    private ListView listView;
	private List<Hotspot> data;
	
	private AsyncImageLoader asyncImageLoader;
	
	public SpecialListAdapter(Activity activity,List<Hotspot> data,ListView listView){
		this.activity = activity;
		this.listView = listView;
		this.data = data;
		asyncImageLoader = new AsyncImageLoader(activity,true);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Out.println(TAG, "getView data size:" + data.size() + ",name:" + data.get(position).getName());
		Holder holder = null;
		if(convertView == null){
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.special_list_item, null);
			holder.thumb_img = (ImageView) convertView.findViewById(R.id.specail_thumb_img);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		final Hotspot hotspot = data.get(position);
		Out.println(TAG, "getView ThumbPic:" + hotspot.getThumbPic());
		if(!AppMethod.isEmpty(hotspot.getThumbPic())){
			// The hotspot id tag is what the callback searches for; if this row is recycled for
			// another hotspot before loading ends, the tag changes and the late bitmap is not put
			// on the wrong row.
			holder.thumb_img.setTag(hotspot.getId());
			Bitmap bitmap = asyncImageLoader.loadDrawable(hotspot.getThumbPic(), new AsyncImageLoader.ImageCallback() {
				
				@Override
				public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
					// The callback runs after getView has returned, so it looks the view up again
					// instead of holding holder.thumb_img, which may by then show a different
					// item.
					ImageView image = (ImageView) listView.findViewWithTag(hotspot.getId());
					if(image != null){
						if(imageDrawable != null){
							image.setImageBitmap(imageDrawable);
						}
					}
				}
			});
			if(bitmap != null){
				holder.thumb_img.setImageBitmap(bitmap);
			}else{
				// The placeholder stays until the callback replaces it with the loaded bitmap.
				holder.thumb_img.setImageResource(R.drawable.img_none);
			}
		}else{
			// Clearing the tag keeps a pending callback for the row's earlier hotspot from
			// matching this view.
			holder.thumb_img.setTag(null);
			holder.thumb_img.setImageResource(R.drawable.img_none);
		}
		
		return convertView;
	}

	/**
	 * 清理缓存
	 */
	public void clearBitmap(){
		if(asyncImageLoader != null){
			asyncImageLoader.clearBitmap();
		}
	}
	
	private class Holder{
		ImageView  thumb_img;
	}
}
