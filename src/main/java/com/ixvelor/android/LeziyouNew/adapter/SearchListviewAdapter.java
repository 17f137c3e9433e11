/*
 * Shows search results in base_search_listview_new rows and colours the search keyword red where
 * it appears in the name and in the description. Image paths are appended to a fixed host prefix
 * and loaded through AsyncImageLoader. A bitmap returned at once is drawn directly; otherwise a
 * placeholder shows until the callback draws the bitmap, which happens only if the row still
 * carries that address as its tag. The keyword is set in the constructor and has no setter.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.SearchItem;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;

public class SearchListviewAdapter extends BaseAdapter {
	private ListView listview;
	private Activity activity;
	private ArrayList<SearchItem> searchitem;
	private AsyncImageLoader asyncImageLoader;
	/**
	 * The keyword is located with indexOf; an empty keyword matches at index 0 and gives a
	 * zero-length span.
	 */
	private String keyStr;
	private final static String URL = "http://web.travel-portal.example";

	public SearchListviewAdapter(ListView listview, Activity activity, ArrayList<SearchItem> searchitem, String keyStr) {
		super();
		this.listview = listview;
		this.activity = activity;
		this.searchitem = searchitem;

		this.keyStr = keyStr;
		Log.i("ylq", "SearchListviewAdapter:" + searchitem.size());
		asyncImageLoader = new AsyncImageLoader(activity, false);
	}

	@Override
	public int getCount() {
		return searchitem.size();
	}

	@Override
	public Object getItem(int positon) {
		return searchitem.get(positon);
	}

	@Override
	public long getItemId(int positon) {
		return positon;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(activity).inflate(R.layout.base_search_listview_new, null);

			holder.img_go = (ImageView) convertView.findViewById(R.id.search_forward_img);
			holder.imgURL = (ImageView) convertView.findViewById(R.id.search_img);
			holder.starNum = (RatingBar) convertView.findViewById(R.id.search_bar);

			holder.tv_address = (TextView) convertView.findViewById(R.id.search_name_text);
			holder.tv_distense = (TextView) convertView.findViewById(R.id.search_distance_text);

			holder.tv_locatial = (TextView) convertView.findViewById(R.id.search_adress_text);
			holder.tv_telnum = (TextView) convertView.findViewById(R.id.search_telphone_text);
			holder.tv_desc = (TextView) convertView.findViewById(R.id.search_desc_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		if (!AppMethod.isEmpty(searchitem.get(position).getImgURL())) {

			// The callback writes to the holder captured here, not one found by tag. It draws only
			// if this row view still shows the same image address when the bitmap arrives.
			final Holder callbackHolder = holder;
			final String imgUrl = URL + searchitem.get(position).getImgURL();
			// The tag records which address this row is now waiting for; the no-image branch
			// clears it, so a late callback for an earlier item in this recycled row no longer
			// matches.
			callbackHolder.imgURL.setTag(imgUrl);
			Bitmap bitmap = asyncImageLoader.loadDrawable(imgUrl, new AsyncImageLoader.ImageCallback() {

				@Override
				public void imageLoaded(Bitmap bitmap, String imageUrl) {
					if (null != bitmap && imgUrl.equals(callbackHolder.imgURL.getTag())) {
						callbackHolder.imgURL.setBackgroundDrawable(new BitmapDrawable(bitmap));
					}
				}
			});
			if (bitmap != null) {
				holder.imgURL.setBackgroundDrawable(new BitmapDrawable(bitmap));
			} else {
				holder.imgURL.setBackgroundResource(R.drawable.img_none);
			}
		} else {
			holder.imgURL.setTag(null);
			holder.imgURL.setBackgroundResource(R.drawable.img_none);
		}

		// setNumStars sets how many stars the bar draws, not the rating value.
		holder.starNum.setNumStars(searchitem.get(position).getStarNum());
		String name = searchitem.get(position).getAddress();
		SpannableStringBuilder style = new SpannableStringBuilder(name);
		int start = name.indexOf(keyStr);
		// Here end holds the keyword length, so the span runs from start to start plus length; for
		// the name "West Lake Park" and the keyword "Lake", the span is 5 to 9 with the end
		// exclusive.
		int end = keyStr.length();
		if (-1 == start) {
			holder.tv_address.setText(name);
		} else {
			style.setSpan(new ForegroundColorSpan(Color.RED), start, start + end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置文字的颜色
			holder.tv_address.setText(style);
		}
		String distance = searchitem.get(position).getDistense();
		holder.tv_distense.setText(distance);
		holder.tv_locatial.setText(searchitem.get(position).getLocatial());
		holder.tv_telnum.setText(searchitem.get(position).getTelnum());

		String desc = searchitem.get(position).getDesc();
		// start is reused for the description, so the index found in the name is discarded.
		start = desc.indexOf(keyStr);

		// 判断是否有截取的必要
		if (start > 20) {
			// When the keyword starts past index 20, the five characters before it are kept and
			// "..." is put in front, which moves the keyword to 5 + 3 = 8; for example, a keyword
			// at 30 gives substring(25) and then sits at index 8.
			desc = desc.substring(start - 5);
			start = 8;
			desc = "..." + desc;
		}
		// end is used only when the keyword was found.
		end = start + keyStr.length();
		style = new SpannableStringBuilder(desc);
		if (-1 == start) {
			holder.tv_desc.setText(desc);
		} else {
			style.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置指定位置文字的颜色
			holder.tv_desc.setText(style);
		}
		return convertView;
	}

	/**
	 * Row views are found once, when the row is inflated, and kept in the row's tag.
	 */
	static class Holder {
		private ImageView imgURL;
		private RatingBar starNum;
		private TextView tv_address;
		private TextView tv_distense;
		private TextView tv_locatial;
		private TextView tv_telnum;
		private TextView tv_desc;
		private ImageView img_go;
	}
}
