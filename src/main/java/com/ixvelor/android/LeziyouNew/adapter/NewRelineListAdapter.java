/*
 * Shows TravelLine entries in a ListView as travel_line_list_item rows, each with a title, a tag
 * text that is empty when tags are missing, and a title image. An image path lacking the host
 * prefix gets it prepended before loading through AsyncImageLoader. A bitmap returned at once is
 * drawn directly; otherwise the callback finds the ImageView by its line-id tag in the list.
 * clearBitmap releases the loader's bitmaps.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.TravelLine;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class NewRelineListAdapter extends BaseAdapter{
	
	private List<TravelLine> data;
	private AsyncImageLoader imageLoader;
	private Activity activity;
	/**
	 * Needed by the image callback, which searches this list for the ImageView tagged with the
	 * line id.
	 */
	private ListView listView;
	
	public NewRelineListAdapter(Activity activity,List<TravelLine> data,ListView listView) {
		this.activity=activity;
		this.data=data;
		this.listView=listView;
		imageLoader = new AsyncImageLoader(activity,false);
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
		
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.travel_line_list_item, null);
			holder = new Holder();
			holder.recommond_img=(ImageView) convertView.findViewById(R.id.recommond_img);
			holder.recommend_tag_linear=convertView.findViewById(R.id.recommend_tag_linear);
			holder.recommond_name_text=(TextView) convertView.findViewById(R.id.recommond_name_text);
			holder.recommond_tag_text=(TextView) convertView.findViewById(R.id.recommond_tag_text);
			convertView.setTag(holder);
		}else {
			holder=(Holder) convertView.getTag();
		}
		
		final TravelLine line=data.get(position);
		
		String imgUrl=line.getTitleImg();
		
		if (!AppMethod.isEmpty(imgUrl)) {
			// relative image paths are prefixed with the image host
			if (!imgUrl.contains("http://images.example")) {
				imgUrl="http://images.example"+imgUrl;
			}
			// Tying the ImageView to the current line id means a late callback only updates the
			// row while that row still shows this line.
			holder.recommond_img.setTag(line.getId());
			Bitmap bitmap=imageLoader.loadDrawable(imgUrl, new AsyncImageLoader.ImageCallback() {
				
				@Override
				public void imageLoaded(Bitmap imageBitmap, String imageUrl) {
					ImageView imageView=(ImageView) listView.findViewWithTag(line.getId());
					if (imageView!=null) {
						if (imageBitmap!=null) {
							imageView.setImageBitmap(imageBitmap);
						}else {
							// A failed load still replaces any stale image with the placeholder.
							imageView.setImageResource(R.drawable.img_none);
						}
					}
				}
			});
			// A non-null return is shown at once. Otherwise the placeholder stays until the
			// callback above runs.
			if (bitmap!=null) {
				holder.recommond_img.setImageBitmap(bitmap);
			}else {
				holder.recommond_img.setImageResource(R.drawable.img_none);
			}
		}else{
			holder.recommond_img.setImageResource(R.drawable.img_none);
		}
		
		// Concatenating with "" turns a null title into the text "null" instead of passing null to
		// setText.
		holder.recommond_name_text.setText(line.getTitle()+"");
		holder.recommond_tag_text.setText(AppMethod.isEmpty(line.getTags())?"":line.getTags());
		
		return convertView;
	}
	
	public void clearBitmap() {
		if (imageLoader!=null) {
			imageLoader.clearBitmap();
		}
	}
	
	private class Holder{
		ImageView recommond_img;
		View recommend_tag_linear;
		TextView recommond_name_text,recommond_tag_text;
	}
	

}
