/*
 * Lists VideoJson items with a preview image and a title, and opens VideoPlayActivity with the
 * item's URL and title when a row is tapped. Row views are cached in a ViewHolder tag. Preview
 * images load through AsyncImageLoader, with the ImageView tagged by content id so the callback
 * can find the right row. Each bitmap is scaled uniformly to the screen width supplied at
 * construction and set as the view's background.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvelor.android.LeziyouNew.activity.VideoPlayActivity;
import com.ixvelor.android.LeziyouNew.domain.VideoJson;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;

/**
 * 视频资讯 adapter
 * 
 */
public class VideoAdapter extends BaseAdapter {
	private static final String TAG="VideoAdapter";
	/**
	 * A title image containing this prefix is used as-is; any other value is treated as a relative
	 * path and prefixed with it.
	 */
	private static final String BASE_URL = "http://www.tourism-board.example";
	static {
		// Runs once, when the class is loaded.
		Log.e(TAG, "start");
	}
	private LayoutInflater myInflater;
	VideoJson json = new VideoJson();
	private Activity activity;
	private ArrayList<VideoJson> videol;
	private AsyncImageLoader asyncImageLoader;
	private ListView listview;
	/**
	 * Target width in pixels; each preview is scaled by WIDTH divided by the bitmap's width.
	 */
	private int WIDTH;

	public VideoAdapter(Activity activity, ArrayList<VideoJson> video_mp,
			ListView listview, int screenWidth) {
		super();
		this.activity = activity;
		videol = video_mp;
		this.listview = listview;
		WIDTH = screenWidth;
		asyncImageLoader = new AsyncImageLoader(activity);
	}

	@Override
	public int getCount() {
		return videol.size();
	}

	@Override
	public Object getItem(int position) {
		return videol.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A fresh holder is allocated on every call but replaced by the tagged holder when a view
		// is recycled.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			myInflater = LayoutInflater.from(activity);
			convertView = myInflater.inflate(R.layout.video_listview_item, null);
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
			final VideoJson video = videol.get(position);
			// With no title image a reused view drops the previous item's image and tag; the title
			// and click listener below are set either way.
			if(video.getTitleImg()==null){
				Log.e(TAG, "video.getTitleImg() is null");
				holder.preView.setTag(null);
				holder.preView.setBackgroundDrawable(null);
			}else{
				Log.e(TAG, "video.getTitleImg() NOT null");
				if(video.getTitleImg().contains(BASE_URL)){
					// The tag is the content id; the callback finds the view by this id. A
					// recycled row rebound to another video is therefore not updated.
					holder.preView.setTag(video.getContentId());
					Bitmap bitmap = asyncImageLoader.loadDrawable(video.getTitleImg(),
							new AsyncImageLoader.ImageCallback() {
								@Override
								public void imageLoaded(Bitmap imageDrawable,
										String imageUrl) {
									ImageView imageViewByTag = (ImageView) listview
											.findViewWithTag(video.getContentId());
									if (imageViewByTag != null && imageDrawable !=null) {
										// Example: with WIDTH 720 and a bitmap 360 pixels wide,
										// rate is 2.0, so the image is scaled to 720 pixels wide
										// and twice its height.
										float rate = Float.valueOf(WIDTH)/ Float.valueOf(imageDrawable.getWidth());
										imageViewByTag
												.setBackgroundDrawable(new BitmapDrawable(fillParent(imageDrawable,rate)));
									}
								}
							});
					// A null result leaves the view's current background in place until the
					// callback sets the new one.
					if (bitmap != null) {
						float rate = Float.valueOf(WIDTH)/ Float.valueOf(bitmap.getWidth());
						holder.preView
								.setBackgroundDrawable(new BitmapDrawable(fillParent(bitmap,rate)));
					}
				}else{
					holder.preView.setTag(video.getContentId());
					Bitmap bitmap = asyncImageLoader.loadDrawable(BASE_URL+video.getTitleImg(),
							new AsyncImageLoader.ImageCallback() {
								@Override
								public void imageLoaded(Bitmap imageDrawable,
										String imageUrl) {
									ImageView imageViewByTag = (ImageView) listview
											.findViewWithTag(video.getContentId());
									if (imageViewByTag != null && imageDrawable !=null) {
										float rate = Float.valueOf(WIDTH)/ Float.valueOf(imageDrawable.getWidth());
										imageViewByTag
												.setBackgroundDrawable(new BitmapDrawable(fillParent(imageDrawable,rate)));
									}

								}
							});
					if (bitmap != null) {
						float rate = Float.valueOf(WIDTH)/ Float.valueOf(bitmap.getWidth());
						holder.preView
								.setBackgroundDrawable(new BitmapDrawable(fillParent(bitmap,rate)));
					}
				}
			}

				  holder.title.setText(video.getTitle());

				
				  // A new listener is set on every bind. It captures the position and reads videol
				  // when the click happens.
				  convertView.setOnClickListener(new View.OnClickListener() {
				 
				  int p = position;
				  
				  @Override public void onClick(View v) { if
				  (videol.get(p).getVideoUrl() != null) {
					Log.e(TAG+"----", videol.get(p).getVideoUrl());
				  Intent intent = new Intent(activity, VideoPlayActivity.class);
				  intent.putExtra("URL", videol.get(p).getVideoUrl());
				  intent.putExtra("NAME", videol.get(p).getTitle());
				  activity.startActivity(intent); } else { ToastMsg("暂无数据",
				  activity); } }
				  
				  // The toast uses the application context and is centred on screen.
				  private void ToastMsg(String string, Activity activity2) {
				  Toast toast = Toast.makeText(activity.getApplicationContext(), string,
				  Toast.LENGTH_LONG); toast.setGravity(Gravity.CENTER, 0, 0);
				  toast.show();
				  
				  
			 }
			  });



		return convertView;
	}
	static class ViewHolder {
		ImageView preView;
		TextView desc;
		TextView title;
	}

	/**
	 * Scales width and height by the same factor through a Matrix and creates a new filtered
	 * bitmap from the whole source.
	 */
	private Bitmap fillParent(Bitmap bit, float saclex) {
		Matrix matrix = new Matrix();
		float scalex = saclex;
		matrix.postScale(scalex, scalex); // 长和宽放大缩小的比例
		Bitmap resizeBmp = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(),
				bit.getHeight(), matrix, true);
		return resizeBmp;
	}
}
