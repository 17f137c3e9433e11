/*
 * Lists Channels with a name and an icon, wrapping each inflated row in a ChannelItemView built
 * with the showType given at construction and stored in the row's tag for reuse. Icons load
 * through an AsyncImageLoader: a bitmap it returns at once is shown directly, otherwise a
 * placeholder is shown and the callback later finds the ImageView by its channel-id tag. Rows
 * without an icon hide the icon container, and clearBitmap clears the loader's cache.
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
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.view.itemview.ChannelItemView;

import java.util.List;

public class TransportChannelListAdapter extends BaseAdapter{

	private Activity activity;
	private List<Channel> data;
	private int showType;
	private ListView listView;
	private AsyncImageLoader imageLoader;
	
	public TransportChannelListAdapter(Activity activity, List<Channel> data, int showType,ListView listView){
		this.activity = activity;
		this.data = data;
		this.showType = showType;
		this.listView = listView;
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
		ChannelItemView itemView;
		if(convertView == null){
			convertView = LayoutInflater.from(activity).inflate(R.layout.t_channel_list_item,null);
			// The showType is fixed per adapter, so every ChannelItemView it creates is built the
			// same way.
			itemView = new ChannelItemView(convertView,showType);
			convertView.setTag(itemView);
		}else{
			itemView = (ChannelItemView) convertView.getTag();
		}
		final Channel channel = data.get(position);
		if(channel.getChannelName() != null){
			itemView.getTitle().setText(channel.getChannelName()); 
		}
		// An icon counts as present only if it is non-null and not blank after trimming, so "  "
		// takes the hidden branch below.
		if(channel.getClientIcon() != null && !channel.getClientIcon().trim().equals("")){
			itemView.getImg().setTag(channel.getId());
			// The container must be made visible again because a recycled row may have been hidden
			// by the no-icon branch.
			itemView.getRlView().setVisibility(View.VISIBLE);
			Bitmap bitmap = imageLoader.loadDrawable(channel.getClientIcon(), new AsyncImageLoader.ImageCallback() {
				
				@Override
				public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
					ImageView imageView = (ImageView)listView.findViewWithTag(channel.getId());
					if(imageView!=null){
						if(imageDrawable!=null){
							imageView.setImageBitmap(imageDrawable);
						}else{
							imageView.setImageResource(R.drawable.img_none);
						}
					}
				}
			});
			if(bitmap!=null){
				itemView.getImg().setImageBitmap(bitmap);
			}else{
				itemView.getImg().setImageResource(R.drawable.img_none);
			}
		}else{
			// The placeholder is set as well as hiding the container so a recycled row shows no
			// stale icon if it is shown again.
			itemView.getImg().setImageResource(R.drawable.img_none);
			itemView.getRlView().setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * 清理缓存
	 */
	public void clearBitmap(){
		if(imageLoader != null){
			imageLoader.clearBitmap();
		}
	}
}
