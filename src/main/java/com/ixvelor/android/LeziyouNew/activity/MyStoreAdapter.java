/*
 * Draws a list of Hotspot objects as hotspot_list_item rows, reusing recycled rows through a
 * ViewHolder kept in each row's tag. Thumbnails come from AsyncImageLoader: a returned bitmap is
 * shown at once, and otherwise a placeholder stays until the loader's callback finds the row's
 * ImageView in listView by its hotspot id tag. Address, phone, hotel star rating and a formatted
 * distance come from the Hotspot and its Attr. clearBitmap forwards to the loader's own
 * clearBitmap.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Title: MyStoreAdapter.java
 * @Description: 我的收藏界面的Adapter
 */
public class MyStoreAdapter extends BaseAdapter {
	/**
	 * Holds a row's child views so findViewById runs only when a row is first inflated.
	 */
	private final class ViewHolder {
		private ImageView thumb_img;
		private TextView name_text;
		private TextView address_text;
		private TextView telphone_text;
		private RatingBar rating_bar;
		private TextView distance_text;
	}

	private List<Hotspot> data;
	private Activity activity;
	private AsyncImageLoader asyncImageLoader;
	private DecimalFormat decimalFormat;
	private ListView listView;

	public MyStoreAdapter(Activity activity, List<Hotspot> data,
			ListView listView) {
		this.activity = activity;
		this.data = data;
		this.listView = listView;
		this.asyncImageLoader = new AsyncImageLoader(activity, false);
		// One decimal place, used by getDistance for both metres and kilometres.
		this.decimalFormat = new DecimalFormat("0.0");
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
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.hotspot_list_item, null);
			holder.thumb_img = (ImageView) convertView
					.findViewById(R.id.thumb_img);
			holder.name_text = (TextView) convertView
					.findViewById(R.id.name_text);
			holder.address_text = (TextView) convertView
					.findViewById(R.id.adress_text);
			holder.telphone_text = (TextView) convertView
					.findViewById(R.id.telphone_text);
			holder.distance_text = (TextView) convertView
					.findViewById(R.id.distance_text);
			holder.rating_bar = (RatingBar) convertView
					.findViewById(R.id.rating_bar);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Hotspot hotspot = data.get(position);

		// 显示景点图标
		if (!AppMethod.isEmpty(hotspot.getThumbPic())) {
			// The tag ties the ImageView to this hotspot; if the row is recycled for another item
			// before the image arrives, findViewWithTag no longer finds it under the old id, so
			// the late image is not drawn into the wrong row.
			holder.thumb_img.setTag(hotspot.getId());
			Bitmap bitmap = asyncImageLoader.loadDrawable(
					hotspot.getThumbPic(), new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap imageBitmap,
								String imageUrl) {
							ImageView imageViewByTag = (ImageView) listView
									.findViewWithTag(hotspot.getId());
							if (imageViewByTag != null && imageBitmap != null) {
								imageViewByTag
										.setBackgroundDrawable(new BitmapDrawable(
												imageBitmap));
							} else if (imageViewByTag != null) {
								imageViewByTag
										.setBackgroundResource(R.drawable.img_none);
							}
						}
					});
			if (bitmap != null) {
				holder.thumb_img
						.setBackgroundDrawable(new BitmapDrawable(bitmap));
			} else {
				holder.thumb_img.setBackgroundResource(R.drawable.img_none);
			}
		} else {
			// Clearing the tag keeps a pending load for an earlier hotspot from drawing into this
			// row.
			holder.thumb_img.setTag(null);
			holder.thumb_img.setBackgroundResource(R.drawable.img_none);
		}

		// 显示名字
		if (!AppMethod.isEmpty(hotspot.getTitle())) {
			holder.name_text.setText(hotspot.getTitle());
		} else {
			holder.name_text.setText("");
		}
		// 显示景点地址和电话
		if (hotspot.getAttr() != null) {
			holder.address_text.setText(hotspot.getAttr().getAddr());
			// Type 2 shows the full hotline, every other type the order phone.
			if (hotspot.getTypeId() == 2) {
				holder.telphone_text.setText(hotspot.getAttr().getFullHotline());
			} else {
				holder.telphone_text.setText(hotspot.getAttr().getOrderPhone());
			}
			// 如果为酒店则显示酒店星级
			if (hotspot.getTypeId() == 6) {
				// Only type 6 shows the rating bar; the grade must be an integer string for
				// Integer.parseInt, and an empty grade gives 0 stars.
				holder.rating_bar.setVisibility(View.VISIBLE);
				if (!AppMethod.isEmpty(hotspot.getAttr().getGrade())) {
					holder.rating_bar.setRating(Integer.parseInt(hotspot
							.getAttr().getGrade()));
				} else {
					holder.rating_bar.setRating(0);
				}
			} else {
				holder.rating_bar.setVisibility(View.GONE);
			}
		} else {
			holder.address_text.setText("");
			holder.telphone_text.setText("");
		}
		// 显示景点距离中心点的距离
		if (!AppMethod.isEmpty(hotspot.getDistance() + "")) {
			// getDistance turns a null distance into "0km".
			holder.distance_text.setText(getDistance(hotspot.getDistance()));
		} else {
			holder.distance_text.setText("");
		}
		return convertView;
	}

	public void clearBitmap() {
		if (asyncImageLoader != null)
			asyncImageLoader.clearBitmap();
	}

	/**
	 * 说明：根据从中心点到景点距离，计算距离（若不到1km显示距离多少m，若大于100显示>100km）
	 */
	private String getDistance(Double hotspotDisatance) {
		// Takes kilometres: null gives "0km", 0.25 gives "250.0m", 12.34 gives "12.3km", exactly
		// 100 gives "100.0km", and 150 gives ">100km".
		String distance = "";
		if (hotspotDisatance == null) {
			distance = 0 + "km";
		} else if (hotspotDisatance < 1) {
			String dbKm = decimalFormat.format(hotspotDisatance * 1000);
			distance = dbKm + "m";
		} else if (hotspotDisatance > 100) {
			distance = ">100km";
		} else {
			String dbKm = decimalFormat.format(hotspotDisatance);
			distance = dbKm + "km";
		}
		return distance;
	}
}
