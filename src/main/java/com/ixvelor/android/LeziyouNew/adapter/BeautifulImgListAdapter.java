/*
 * Adapts named places to a ListView whose rows are a single TextView with the picture as its
 * background. getView reuses the holder stored in the row's tag, sets the name, tags the text view
 * with the item id and asks an AsyncImageLoader, built with a second argument of false, for the
 * image path. A bitmap returned at once becomes the background. Otherwise a placeholder drawable
 * is shown until the callback finds the row by the same id tag.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.entity.Beautiful;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 美景公共适配器
 */
public class BeautifulImgListAdapter extends BaseAdapter {

	private List<Beautiful> data; // 数据
	private AsyncImageLoader imageLoader; // 图片加载器
	private Activity activity;
	private ListView listView;

	public BeautifulImgListAdapter(Activity activity, List<Beautiful> data,
			ListView listView) {
		this.activity = activity;
		this.data = data;
		this.listView = listView;
		imageLoader = new AsyncImageLoader(activity,false);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.beautiful_list_list_item, null);
			holder = new ViewHolder();
			holder.tv = (TextView) convertView.findViewById(R.id.tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Beautiful beautiful = data.get(position);
		// 设置文字
		String title = beautiful.getName();
		holder.tv.setText(title);
		// 设置图片
		String path = beautiful.getImgPath();
		// The callback relies on this id being unique in the list, since findViewWithTag returns
		// the first matching view. A recycled row retagged with another id is no longer found.
		holder.tv.setTag(beautiful.getId());// 设置tag，唯一
		Bitmap img = imageLoader.loadDrawable(path, new AsyncImageLoader.ImageCallback() {
			@Override
			public void imageLoaded(Bitmap bitmap, String imageUrl) {
				TextView tv = (TextView) listView.findViewWithTag(beautiful
						.getId());
				if (tv != null) {
					if (bitmap != null) { // 有图片返回
						BitmapDrawable bd = new BitmapDrawable(bitmap);
						tv.setBackgroundDrawable(bd);
					}else{
						// When the load ends with no bitmap, the placeholder is set again, so the
						// row does not keep an older item's picture.
						tv.setBackgroundResource(R.drawable.img_none);
					}
				}
			}
		});
		if (img != null) {
			BitmapDrawable bd = new BitmapDrawable(img);
			holder.tv.setBackgroundDrawable(bd);
		} else {
			holder.tv.setBackgroundResource(R.drawable.img_none);
		}
		return convertView;
	}

	// 内部类
	private final class ViewHolder {
		private TextView tv;
	}

}
