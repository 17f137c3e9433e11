/*
 * Fills a GridView with images for a list of items, reusing a holder kept in each cell's tag and
 * clearing the cell's text on every bind. Each image path goes to an AsyncImageLoader. A bitmap
 * returned at once is set directly; otherwise a placeholder shows until the callback finds the
 * cell by its position tag. clearBitmap lets the owner release the loader's cached bitmaps.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.BeautifulImgItem;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class BeautyImgAdapter extends BaseAdapter {

	private final static String TAG = "SpecialListAdapter";
	private List<BeautifulImgItem> data; // 单项的内容
	private AsyncImageLoader asyncImageLoader; // 异步图片加载器
	private GridView gridView;
	private Activity activity;

	public BeautyImgAdapter(Activity activity, List<BeautifulImgItem> data,
			GridView gridView) {
		super();
		this.activity = activity;
		this.gridView = gridView;
		this.data = data;
		asyncImageLoader = new AsyncImageLoader(activity);
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int postion) {
		return data.get(postion);
	}

	@Override
	public long getItemId(int postion) {
		return postion;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.panoramic_grid_item, null);
			holder.img = (ImageView) convertView.findViewById(R.id.panoramic_img);
			holder.text = (TextView) convertView.findViewById(R.id.panoramic_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}


		final BeautifulImgItem panoramic = data.get(position);
		holder.text.setText("");

		// 加载图片
		Out.println(TAG, "getView ThumbPic:" + panoramic.getImgPath());
		if (!AppMethod.isEmpty(panoramic.getImgPath())) {
			// The position is boxed to an Integer and matched by equality in the callback. When a
			// cell is recycled for another position its tag changes, so a late load for the old
			// position finds no cell. Example: a cell tagged 3 and reused for 12 ignores the image
			// that finishes loading for 3.
			holder.img.setTag(position);// 为ImageView设置唯一标识
			Bitmap drawable = asyncImageLoader.loadDrawable(
					panoramic.getImgPath(), new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap imageDrawable,
								String imageUrl) {
							ImageView imageViewByTag = (ImageView) gridView
									.findViewWithTag(position);
							if (imageViewByTag != null && imageDrawable != null) {
								imageViewByTag.setImageBitmap(imageDrawable);
							}
						}
					});
			// 判断是否加载成功，成功就显示，否则显示默认图片
			if (drawable != null) {
				holder.img.setImageBitmap(drawable);
			} else {
				holder.img.setImageResource(R.drawable.img_none);
			}
		} else {
			// Items without a path clear the tag so no pending callback can match this cell, and
			// they show the placeholder.
			holder.img.setTag(null);
			holder.img.setImageResource(R.drawable.img_none);
		}
		return convertView;
	}

	private class Holder {
		ImageView img;
		TextView text;
	}


	/**
	 * 清除内部加载器缓存的bitmap
	 */
	public void clearBitmap() {
		if (asyncImageLoader != null) {
			asyncImageLoader.clearBitmap();
		}
	}

}
