/*
 * Fills a grid of channels, each cell showing the channel name and its client icon. Cells reuse a
 * MemberMainItem kept in the view tag. Icons are requested from AsyncImageLoader with a URL built
 * by TempMethod, and a bitmap that arrives later is placed by finding the image view in the grid
 * tagged with the channel id.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixvelor.android.LeziyouNew.common.TempMethod;
import com.ixvelor.android.LeziyouNew.itemView.MemberMainItem;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 频道所有图标适配器
 */
public class GridFirstAdapter extends BaseAdapter{
	private List<Channel> data;
	private Activity activity;
	private AsyncImageLoader imageLoader;
	private GridView gridView;
	
	public GridFirstAdapter(Activity activity, List<Channel> data,GridView gridView){
		this.activity = activity;
		this.data = data;
		this.gridView=gridView;
		imageLoader=new AsyncImageLoader(activity, false);
	}
	
	@Override
	public int getCount() {
		// A null list yields zero cells, so getView is never asked to index it.
		return data==null?0:data.size();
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
		MemberMainItem itemView;
		if(convertView==null){
			convertView = activity.getLayoutInflater().inflate(R.layout.first_grid_item, null);
			itemView = new MemberMainItem(convertView);
			convertView.setTag(itemView);
		}else{
			itemView = (MemberMainItem) convertView.getTag();
		}
		
		final Channel channel=data.get(position);
		itemView.getTitle().setText(channel.getChannelName());
		
		if(channel.getClientIcon()!=null){
			// The channel id tag links this image view to the callback; a recycled cell now
			// showing a different channel no longer carries the old id.
			itemView.getImg().setTag(channel.getId());
			Bitmap bitmap=imageLoader.loadDrawable(TempMethod.getImgUrl(channel.getClientIcon()),new AsyncImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Bitmap bitmap, String imageUrl) {
					// Unlike the synchronous branch below, a null bitmap here also resets the
					// found view to the placeholder.
					ImageView imageView=(ImageView)gridView.findViewWithTag(channel.getId());
					if(imageView!=null){
						if(bitmap!=null)
							imageView.setImageBitmap(bitmap);
						else
							imageView.setImageResource(R.drawable.img_none);
					}
				}
			});
			if(bitmap!=null)
				itemView.getImg().setImageBitmap(bitmap);
			else
				itemView.getImg().setImageResource(R.drawable.img_none);
		}else{
			// Channels without an icon get the placeholder so a recycled cell drops its old image.
			itemView.getImg().setImageResource(R.drawable.img_none);
		}
		return convertView;
	}
}
