/*
 * Binds Channel objects to city_channel_list_item rows through ChannelItemView, with a show type
 * fixed in the constructor rather than passed in. For each row it sets the title, clearing it when
 * the name is null. For a non-blank client icon it asks the AsyncImageLoader for the image and
 * shows it or the img_none placeholder. A callback later draws the loaded bitmap into the image
 * view in the ListView that still carries the channel id as its tag. clearBitmap hands off to the
 * loader.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.TempMethod;
import com.ixvelor.android.LeziyouNew.itemView.ChannelItemView;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class CityChannelAdapter extends BaseAdapter {

	private Activity activity;
	private List<Channel> data;
	private int showType;
	private ListView listView;
	private AsyncImageLoader imageLoader;

	public CityChannelAdapter(Activity activity, List<Channel> data,
			ListView listView) {
		this.activity = activity;
		this.data = data;
		// The show type is a constant here, so every row's ChannelItemView is built the same way.
		this.showType = 276;
		this.listView = listView;
		imageLoader = new AsyncImageLoader(activity,true);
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
		// The id is the row position, so it changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ChannelItemView item;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.city_channel_list_item, null);
			item = new ChannelItemView(convertView, showType);
			convertView.setTag(item);
		} else {
			item = (ChannelItemView) convertView.getTag();
		}
		final Channel channel = data.get(position);
		if (channel.getChannelName() != null) {
			item.getTitle().setText(channel.getChannelName());
		} else {
			// Clearing the title keeps a recycled row from showing the previous channel's name.
			item.getTitle().setText("");
		}
		if (channel.getClientIcon() != null&&!channel.getClientIcon().trim().equals("")) {
			// The channel id tag is what the callback matches on; once the row is reused for
			// another channel the tag changes and a late image skips it.
			item.getImg().setTag(channel.getId());
			item.getRlView().setVisibility(View.VISIBLE);
			Bitmap bitmap = imageLoader.loadDrawable(TempMethod.getImgUrl(channel.getClientIcon()), 
					new AsyncImageLoader.ImageCallback() {

						@Override
						public void imageLoaded(Bitmap bitmap, String imageUrl) {
							ImageView msgIV = (ImageView)listView.findViewWithTag(channel.getId());
							// No match means the channel is no longer on screen, so the loaded
							// result is dropped.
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
			// Without an icon the image container is hidden, leaving only the title.
			item.getRlView().setVisibility(View.GONE);
		}
		return convertView;
	}
	
	public void clearBitmap() {
		if (imageLoader != null) {
			imageLoader.clearBitmap();
		}
	}

	class DocAsyTask extends AsyncTask<Long, Integer, String> {
		private TextView textView;

		public DocAsyTask(TextView textView) {
			super();
			this.textView = textView;
		}

		@Override
		protected String doInBackground(Long... params) {

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}
}
