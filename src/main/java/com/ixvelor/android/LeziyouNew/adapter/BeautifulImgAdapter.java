/*
 * Binds a list of image-and-title items to ListView rows. A row layout is inflated only when no
 * recycled view is given, and its image and text views are cached in a holder stored as the view's
 * tag. Images come from an AsyncImageLoader owned by the adapter. A bitmap it returns at once is
 * used directly; otherwise the row is cleared and a callback fills it later. The callback finds
 * the row through the ListView by the item id set as the image view's tag, so a recycled row that
 * now shows another item is not overwritten.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.BeautifulImg;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class BeautifulImgAdapter extends BaseAdapter {
	private Activity activity;
	private List<BeautifulImg> beaytimg;
	private AsyncImageLoader asyncImageLoader;
	private ListView listview;
	private LayoutInflater myInflater = null;

	public BeautifulImgAdapter(Activity activity, List<BeautifulImg> beautimg,
			ListView listview) {
		this.activity = activity;
		this.beaytimg = beautimg;
		this.listview = listview;
		asyncImageLoader = new AsyncImageLoader(activity);
	}

	@Override
	public int getCount() {
		return beaytimg.size();
	}

	@Override
	public Object getItem(int position) {
		return beaytimg.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		if (view == null) {
			myInflater = LayoutInflater.from(activity);
			view = myInflater.inflate(R.layout.beautifulimg_item, null);
			holder.img = (ImageView) view.findViewById(R.id.beau_listview_img);
			holder.text = (TextView) view.findViewById(R.id.beau_text);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// 加载图像到listitem
		final BeautifulImg BeauImg = beaytimg.get(position);

		if (!AppMethod.isEmpty(BeauImg.getTitleImg())) {
			// The tag must be set before loading, because the callback matches it by equality
			// against this item's id. Rows for items without an image get a null tag, so no late
			// callback can match them.
			holder.img.setTag(BeauImg.getId());
			Bitmap priceBg = asyncImageLoader.loadDrawable(
					BeauImg.getTitleImg(), new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap imageDrawable, String url) {
							ImageView imageViewByTag = (ImageView) listview
									.findViewWithTag(BeauImg.getId());
							if (imageViewByTag != null && imageDrawable != null) {
								imageViewByTag
										.setBackgroundDrawable(new BitmapDrawable(
												imageDrawable));
							}
						}
					});
			if (priceBg != null) {
				holder.img.setBackgroundDrawable(new BitmapDrawable(priceBg));
			} else {
				// Clearing the background here keeps a recycled row from showing the previous
				// item's picture while this one loads.
				holder.img.setBackgroundDrawable(null);
			}
		} else {
			holder.img.setTag(null);
			holder.img.setBackgroundDrawable(null);
		}
		// 加载文本
		if (!AppMethod.isEmpty(BeauImg.getTitle())) {
			holder.text.setText(BeauImg.getTitle());
		} else {
			holder.text.setText("");
		}
		return view;
	}

	static class ViewHolder {
		ImageView img;
		TextView text;
	}

}
