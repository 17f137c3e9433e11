/*
 * Fills a GridView with panoramic items, each cell showing a title and a thumbnail loaded by an
 * AsyncImageLoader. getView reuses cells through a Holder kept in the view tag. It also tags the
 * image with the item id so the loader's callback can find the cell when the bitmap arrives.
 * clearBitmap passes a release request on to the loader.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Panoramic;

import java.util.List;

public class PanoramicListAdapter extends BaseAdapter{

	private static final String TAG = "SpecialListAdapter";
	private Activity activity;
	private GridView gridView;
	private List<Panoramic> data;
	private AsyncImageLoader asyncImageLoader;
	
	public PanoramicListAdapter(Activity activity, List<Panoramic> data, GridView gridView) {
		this.activity = activity;
		this.gridView = gridView;
		this.data = data;
		asyncImageLoader = new AsyncImageLoader(activity);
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
	 * Cells are inflated once and then recycled; the Holder spares repeated findViewById lookups
	 * on later calls.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		
		if(convertView == null){
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.panoramic_grid_item, null);
			holder.img = (ImageView) convertView.findViewById(R.id.panoramic_img);		
			holder.text = (TextView) convertView.findViewById(R.id.panoramic_text);
			convertView.setTag(holder);
		}else{
			holder = (Holder)convertView.getTag();
		}	
		
		final Panoramic panoramic = data.get(position);
		holder.text.setText(panoramic.getTitle());
		Out.println(TAG, "getView ThumbPic:" + panoramic.getTitleImg());
		if(!AppMethod.isEmpty(panoramic.getTitleImg())){
			// The id tag is how the callback finds the cell: findViewWithTag returns null when no
			// cell still shows this item, and then nothing is drawn.
			holder.img.setTag(panoramic.getId());
			Bitmap bitmap = asyncImageLoader.loadDrawable(panoramic.getTitleImg(), new AsyncImageLoader.ImageCallback() {
				public void imageLoaded(Bitmap bitmap, String imageUrl) {
					ImageView imageView = (ImageView) gridView.findViewWithTag(panoramic.getId());
					if(imageView != null && bitmap != null){
						imageView.setImageBitmap(bitmap);
					}
				}
			});
			// A bitmap returned at once is shown directly; otherwise the placeholder stays until
			// the callback replaces it.
			if(bitmap != null){
				holder.img.setImageBitmap(bitmap);
			}else{
				holder.img.setImageResource(R.drawable.img_none);
			}
		}else{
			// Without a title image no load starts and only the placeholder is shown.
			holder.img.setImageResource(R.drawable.img_none);
		}

		return convertView;
	}
	
	private class Holder{
		ImageView img;
		TextView text;
	}

	public void clearBitmap(){
		if(asyncImageLoader != null){
			asyncImageLoader.clearBitmap();
		}
	}

}
