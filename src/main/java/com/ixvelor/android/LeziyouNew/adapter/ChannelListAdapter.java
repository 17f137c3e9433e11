/*
 * Binds a list of Channel objects to rows of channel_list_item, each wrapped in a ChannelItemView
 * built with the showType given to the constructor. getView sets the title. When the channel has a
 * non-blank client icon, it asks the shared AsyncImageLoader for the image and shows the returned
 * bitmap or the img_none placeholder. A callback later puts the loaded bitmap on whichever image
 * view in the ListView still carries that channel's id as its tag. clearBitmap passes through to
 * the loader.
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

/**
 * 频道list adapter
 * 
 */
public class ChannelListAdapter extends BaseAdapter {

	private Activity activity;
	private List<Channel> data;
	private int showType;
	/**
	 * Kept so the image callback can find the right row by tag after rows have been recycled.
	 */
	private ListView listView;
	private AsyncImageLoader imageLoader;

	public ChannelListAdapter(Activity activity, List<Channel> data,
			int showType, ListView listView) {
		this.activity = activity;
		this.data = data;
		this.showType = showType;
		this.listView = listView;
		imageLoader = new AsyncImageLoader(activity, false);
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
		// The id is just the row position, so it changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ChannelItemView item;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.channel_list_item, null);
			item = new ChannelItemView(convertView, showType);
			convertView.setTag(item);
		} else {
			item = (ChannelItemView) convertView.getTag();
		}
		final Channel channel = data.get(position);
		if (channel.getChannelName() != null) {
			item.getTitle().setText(channel.getChannelName());
		}
		if (channel.getClientIcon() != null&&!channel.getClientIcon().trim().equals("")) {
			// Tagging the image with the channel id lets the callback below find it; if the row is
			// reused for another channel the tag changes and a late image is not applied to it.
			item.getImg().setTag(channel.getId());
			item.getRlView().setVisibility(View.VISIBLE);
			Bitmap bitmap = imageLoader.loadDrawable(TempMethod.getImgUrl(channel.getClientIcon()), 
					new AsyncImageLoader.ImageCallback() {

						@Override
						public void imageLoaded(Bitmap bitmap, String imageUrl) {
							// findViewWithTag returns null when no visible row shows this channel
							// any more, and then nothing is drawn.
							ImageView msgIV = (ImageView)listView.findViewWithTag(channel.getId());
							if(msgIV!=null){
								if(bitmap!=null){
									msgIV.setImageBitmap(bitmap);
								}else{
									msgIV.setImageResource(R.drawable.img_none);
								}
							}
						}
					});
			// A non-null return is shown at once; otherwise the placeholder stays until the
			// callback runs.
			if(bitmap!=null){
				item.getImg().setImageBitmap(bitmap);
			}else{
				item.getImg().setImageResource(R.drawable.img_none);
			}
		} else {
			item.getImg().setImageResource(R.drawable.img_none);
			// With no icon the image container is hidden, so the row shows only the title.
			item.getRlView().setVisibility(View.GONE);
		}
		return convertView;
	}

	public void clearBitmap() {
		if (imageLoader != null) {
			imageLoader.clearBitmap();
		}
	}
}
