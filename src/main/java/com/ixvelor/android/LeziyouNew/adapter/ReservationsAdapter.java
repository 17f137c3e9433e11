/*
 * Lists Channel entries in channel_list_item rows managed by ChannelItemView, with the channel
 * name as the title. Each icon is loaded through AsyncImageLoader from the address that
 * TempMethod.getImgUrl builds from the icon path. A bitmap the loader returns at once is drawn
 * straight away; otherwise a placeholder shows until the callback finds the ImageView in the
 * ListView by the channel id in its tag. Rows without an icon hide the view returned by getRlView,
 * and clearBitmap forwards to the loader's own clearBitmap.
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

import com.ixvelor.android.LeziyouNew.common.TempMethod;
import com.ixvelor.android.LeziyouNew.itemView.ChannelItemView;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/** 预约接口*/
public class ReservationsAdapter extends BaseAdapter {
	private Activity activity;
	private List<Channel> data;
	private ListView listView;
	/**
	 * Passed to each ChannelItemView when a row is first built.
	 */
	private int showType = 0;
	private AsyncImageLoader imageLoader;
	
	public ReservationsAdapter(Activity activity, List<Channel> data, int showType, ListView listView){
		this.activity = activity;
		this.data=data;
		this.showType = showType;
		this.listView = listView;
		imageLoader = new AsyncImageLoader(activity,false);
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
		final int pos = position;
		ChannelItemView itemView;
		if(convertView == null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.channel_list_item, null);
			itemView = new ChannelItemView(convertView, showType);
			convertView.setTag(itemView);
		}else{
			itemView = (ChannelItemView) convertView.getTag();
		}	
		final Channel channel = data.get(pos);
		// A null name shows an empty title.
		if(channel.getChannelName()!=null)
			itemView.getTitle().setText(channel.getChannelName());
		else
			itemView.getTitle().setText("");
		// A path made only of whitespace counts as missing, the same as null.
		if(channel.getClientIcon()!=null&&!channel.getClientIcon().trim().equals(""))
		{	
			// The id tag lets the callback find this row; once the row has been reused for another
			// channel, the old id finds nothing and the late bitmap is dropped.
			itemView.getImg().setTag(channel.getId());
			itemView.getRlView().setVisibility(View.VISIBLE);
			Bitmap bitmap = imageLoader.loadDrawable(TempMethod.getImgUrl(channel.getClientIcon()), new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap bitmap, String imageUrl) {
							ImageView imageView = (ImageView) listView.findViewWithTag(channel.getId());
							if (imageView != null) {
								if (bitmap != null) {
									imageView.setImageBitmap(bitmap);
								} else {
									imageView.setImageResource(R.drawable.img_none);
								}
							}
						}
					});
					if (bitmap != null) {						
						itemView.getImg().setImageBitmap(bitmap);
					} else {
						itemView.getImg().setImageResource(R.drawable.img_none);
					}
		}else{
			// The placeholder also replaces any image left over from the row's previous channel.
			itemView.getImg().setImageResource(R.drawable.img_none);
			itemView.getRlView().setVisibility(View.GONE);
		}
		return convertView;
	}
	public void clearBitmap(){
		if(imageLoader != null){
			imageLoader.clearBitmap();
		}
	}


}
