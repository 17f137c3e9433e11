/*
 * Renders microblog statuses as rows showing the author, text, source, time and a thumbnail, plus
 * a retweeted status with its own thumbnail when one is present. Thumbnails are requested from
 * AsyncImageLoader, which returns a bitmap or null and may also deliver a bitmap later through a
 * callback. Two maps keyed by status id point to the ImageView currently bound to that status, so
 * a late callback writes to the right view even after rows have been recycled. Tapping a thumbnail
 * starts PhotoViewPagerActivity with the original image URL in the "imgs" extra.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.PhotoViewPagerActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.WeiboStatus;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeiboAdapter extends BaseAdapter {
	static class ViewHolder {
		public ImageView statusImg;
		public ImageView retweetImg;
		public TextView status_content;
		public TextView weiboData;
		public TextView retweet_content;
		public TextView useScreenName;
		public TextView sourceTv;
		public View reView;
	}

	private LayoutInflater mInflater;
	/**
	 * The list is public and is read directly by getCount and getView, so changes made to it by
	 * other code show up on the next layout pass.
	 */
	public List<WeiboStatus> sList;// 自定义类
	public Activity context;
	private static int index;
	/**
	 * Keys are status ids and values are the main-status ImageViews; each view should appear under
	 * at most one key at a time.
	 */
	private Map statusImgMap = new HashMap();
	/**
	 * Holds the same kind of mapping for the retweet thumbnails, keyed by the outer status id
	 * rather than the retweet's id.
	 */
	private Map reStatusImgMap = new HashMap();
	private Map useStatusImgMap = new HashMap();

	private View progressBar;

	private Bitmap bitmap = null;
	private Handler handler = new Handler() {
	};
	private AsyncImageLoader asyncImageLoader ;

	public WeiboAdapter(List<WeiboStatus> sList, Activity c,
			View progressBar) {
		this.sList = sList;
		this.context = c;
		this.progressBar = progressBar;
		asyncImageLoader = new AsyncImageLoader(c,false);
	}

	public int getCount() {
		return sList.size();
	}

	public Object getItem(int position) {
		// Returns the position itself, not the WeiboStatus.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		 ViewHolder holder = null;
		if(convertView==null){
			// A new inflater is fetched only when a row has to be created; recycled rows skip this
			// whole block.
			mInflater=LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.weibo_item, null);
			 holder=new ViewHolder();
			holder.statusImg = (ImageView) convertView
					.findViewById(R.id.weibo_img);
			holder.retweetImg = (ImageView) convertView
					.findViewById(R.id.retweet_img);
			holder.useScreenName = (TextView) convertView
					.findViewById(R.id.weibo_screen_name);
			holder.status_content = (TextView) convertView
					.findViewById(R.id.weibo_content);
			holder.retweet_content = (TextView) convertView
					.findViewById(R.id.retweet);
			holder.weiboData = (TextView) convertView
					.findViewById(R.id.weibo_date);
			holder.sourceTv = (TextView) convertView
			.findViewById(R.id.weibo_source);
			holder.reView = convertView.findViewById(R.id.retweetRl);
			convertView.setTag(holder);
		}else 
			holder = (ViewHolder)convertView.getTag();
		// The status is final so the image callbacks and click listeners created below capture the
		// status this row was bound to.
		final WeiboStatus status = sList.get(position);
		holder.status_content.setText(status.getText());
		// A status with an empty screen name shows the fixed fallback user name.
		if (!AppMethod.isEmpty(status.getSname()))
			holder.useScreenName.setText(status.getSname());
		else
			holder.useScreenName.setText("示例用户");

		// The source text is put into the HTML string without escaping, so any markup it contains
		// is interpreted by Html.fromHtml.
		holder.sourceTv.setText(Html.fromHtml("<font color='black'>来自："
				+ "</font>" + status.getSource()));

		// Removes the entry that still points at this recycled ImageView. For example, if a view
		// showed status 5 and is now reused for status 9, the 5→view entry is dropped before
		// 9→view is added, so the late callback for 5 finds null and leaves the new row alone.
		statusImgMap.values().remove(holder.statusImg);
		reStatusImgMap.values().remove(holder.retweetImg);
		if (status.getThumbnail_pic() != null
				&& status.getThumbnail_pic().trim().length() > 0) {
			// The mapping is stored before the load starts, so a callback fired during or right
			// after loadDrawable can already find the view.
			statusImgMap.put(status.getId(), holder.statusImg);// 这个最新的微博
			Bitmap b = asyncImageLoader.loadDrawable(status.getThumbnail_pic(),
					new AsyncImageLoader.ImageCallback() {
						public void imageLoaded(Bitmap bitmap, String imageUrl) {
							ImageView iv = (ImageView) statusImgMap.get(status
									.getId());
							// If the bitmap is missing, the view still bound to this status is
							// hidden.
							if (iv != null && bitmap != null) {
								iv.setVisibility(View.VISIBLE);
								iv.setImageBitmap(bitmap);
							}
							else if (iv != null)
								iv.setVisibility(View.GONE);
						}
					});
			// An immediate bitmap is shown at once; with null the view stays hidden until the
			// callback makes it visible.
			if (b != null) {
				holder.statusImg.setVisibility(View.VISIBLE);
				holder.statusImg.setImageBitmap(b);
			} else {
				holder.statusImg.setVisibility(View.GONE);
			}
			// The listener is attached only when a thumbnail exists. The else branch hides the
			// view without clearing a listener left over from an earlier binding.
			holder.statusImg.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (!AppMethod.isEmpty(status.getOriginal_pic())) {
						String[] strings = { status.getOriginal_pic() };
						Intent pictureListIntent = new Intent(context,
								PhotoViewPagerActivity.class);
						pictureListIntent.putExtra("imgs", strings);
						context.startActivity(pictureListIntent);
					}

				}
			});
		} else {
			holder.statusImg.setVisibility(View.GONE);
		}
		// Turns an ISO-style "yyyy-MM-ddTHH:mm:ss" timestamp into "yyyy-MM-dd HH:mm:ss" by
		// replacing every "T".
		if (!AppMethod.isEmpty(status.getCreatedAt())) {
			holder.weiboData
					.setText(status.getCreatedAt().replace("T", " "));
		} else
			holder.weiboData.setText("");

		final WeiboStatus subStatus = status.getSubStatus();
		// The retweet block is shown only when a sub-status exists and its text is non-empty; a
		// retweet with only a picture stays hidden.
		if (subStatus != null
				&& !AppMethod.isEmpty(subStatus.getText())) {
			holder.reView.setVisibility(View.VISIBLE);
			holder.retweet_content.setText(status.getSubStatus()
					.getText());
			holder.retweet_content.setVisibility(View.VISIBLE);
			if (subStatus.getThumbnail_pic() != null
					&& subStatus.getThumbnail_pic().trim().length() > 0) {
				holder.retweetImg.setVisibility(View.VISIBLE);
				// Keyed by the outer status id, because each row has a single retweet slot.
				reStatusImgMap.put(status.getId(), holder.retweetImg);
				Bitmap reBitmap = asyncImageLoader.loadDrawable(subStatus
						.getThumbnail_pic(), new AsyncImageLoader.ImageCallback() {
					// Unlike the main-image callback, a null bitmap here leaves the view's
					// visibility as it is.
					public void imageLoaded(Bitmap bitmap, String imageUrl) {
						ImageView iv = (ImageView) reStatusImgMap.get(status
								.getId());
						if (bitmap != null && iv != null) {
							iv.setVisibility(View.VISIBLE);
							iv.setImageBitmap(bitmap);
						}
					}
				});

				// This overrides the VISIBLE set above whenever no bitmap is ready yet.
				if (reBitmap != null) {
					holder.retweetImg.setVisibility(View.VISIBLE);
					holder.retweetImg.setImageBitmap(reBitmap);
				} else
					holder.retweetImg.setVisibility(View.GONE);

				holder.retweetImg.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (!AppMethod.isEmpty(subStatus
								.getOriginal_pic())) {
							String[] strings = { subStatus.getOriginal_pic() };
							Intent pictureListIntent = new Intent(context,
									PhotoViewPagerActivity.class);
							pictureListIntent.putExtra("imgs", strings);
							context.startActivity(pictureListIntent);
						}

					}
				});
			} else
				holder.retweetImg.setVisibility(View.GONE);

		} else {
			// All three retweet views are hidden together, so a recycled row never shows a
			// previous status's retweet.
			holder.retweet_content.setVisibility(View.GONE);
			holder.retweetImg.setVisibility(View.GONE);
			holder.reView.setVisibility(View.GONE);
		}
		return convertView;
	}

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		public void onClick(View v) {

		}
	};
	
	
	
}
