/*
 * Binds a list of VideoJson records to ListView rows. Each row's child views are looked up once
 * and cached in a ViewHolder stored as the row's tag. Each row shows the record's name and a
 * preview image loaded through AsynImageLoader, with a leading-slash image path turned into a full
 * URL on a fixed host. The list is kept by reference, not copied, so getCount and getView read
 * whatever it holds at the time of each call.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.VideoJson;
import com.ixvelor.android.LeziyouNew.myutil.AsynImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

//视频列表的适配器
public class VideoListAdapterNew extends BaseAdapter {

	private List<VideoJson> list;
	private Activity activity;
	private ListView listview;
	private AsynImageLoader asynImageLoader;

	public VideoListAdapterNew(Activity activity, List<VideoJson> list,
			ListView listview) {
		this.activity = activity;
		this.list = list;
		this.listview = listview;
		asynImageLoader = new AsynImageLoader();
		Log.i("输出", "VideoListAdapterNew:");
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		ImageView preView;
		TextView title;
		TextView desc;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh holder is built on every call, but when a recycled row is passed in it is
		// replaced by the one already stored in that row's tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.video_listview_item, null);
			holder.preView = (ImageView) convertView
					.findViewById(R.id.video_listitem_img);
			holder.desc = (TextView) convertView
					.findViewById(R.id.video_listitem_desc);
			holder.title = (TextView) convertView
					.findViewById(R.id.video_listitem_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		VideoJson video = list.get(position);
		String title = video.getName();
		String imgUrl = video.getImgPath();

		// A path beginning with '/' is taken as relative: "/img/a.jpg" becomes the fixed host
		// followed by "/img/a.jpg". Any other non-empty path is passed to the loader as it is.
		if (!TextUtils.isEmpty(imgUrl)) {
			if (imgUrl.charAt(0) == '/') // 如果URL以/开头，默认加主站域名
				imgUrl = "http://web.tourism.example" + imgUrl;

			asynImageLoader.showImageAsyn(holder.preView, imgUrl,
					R.drawable.img_none);
		} else {
			// Null or empty paths still go through the loader, with a null URL and the same
			// placeholder resource, so the recycled ImageView is handed to it in both branches.
			asynImageLoader.showImageAsyn(holder.preView, null, R.drawable.img_none);
		}

		// Only the title is set; the desc view is cached in the holder but never written, so it
		// keeps its layout content.
		holder.title.setText(title);

		return convertView;
	}

	/**
	 * Scales the bitmap uniformly by the given factor into a new filtered bitmap: a 100x50 source
	 * with factor 0.5 gives 50x25.
	 */
	private Bitmap fillParent(Bitmap bitmap, float toto) {
		Matrix matrix = new Matrix();
		matrix.postScale(toto, toto);
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
	}

}
