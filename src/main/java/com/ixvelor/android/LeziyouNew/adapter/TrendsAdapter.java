/*
 * Binds Trends entries to ListView rows with a title, a publication date and an optional
 * thumbnail. Row views are cached in a ViewHolder tag. Each thumbnail is loaded through
 * AsyncImageLoader from the fixed media host plus the entry's thumbnail path. The ImageView is
 * tagged with the entry id so the callback can locate the view by tag and skip a recycled row that
 * now shows another entry.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.Trends;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class TrendsAdapter extends BaseAdapter {
	private List<Trends> data ;
	private Activity activity;
	private AsyncImageLoader imageLoader;
	private ListView listView;

	public TrendsAdapter(Activity acticity,List<Trends> list,ListView listView) {
		this.activity=acticity;
		this.data=list;
		this.listView = listView;
		imageLoader = new AsyncImageLoader(activity, false);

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
		final ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = activity.getLayoutInflater().inflate(R.layout.trends_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.content = (TextView) convertView
					.findViewById(R.id.time);
			holder.img = (ImageView) convertView.findViewById(R.id.trends_img);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Trends trends = data.get(position);
		if (!AppMethod.isEmpty(trends.getTitle())) {
			holder.title.setText(trends.getTitle());
		} else {
			holder.title.setText("");
		}
		if (!AppMethod.isEmpty(trends.getPubDate())) {
			// Keeps the first ten characters of the publication date; a non-empty value shorter
			// than ten characters throws StringIndexOutOfBoundsException.
			holder.content.setText(trends.getPubDate().substring(0, 10));
		} else {
			holder.content.setText("");
		}
		if(!AppMethod.isEmpty(trends.getThumbImg())){
			// The tag links the pending callback to this row; findViewWithTag returns null once
			// the row has been rebound to a different id.
			holder.img.setTag(trends.getId());
			Bitmap bitmap = imageLoader.loadDrawable("http://media.tourism-board.example/files/"+trends.getThumbImg(),
					new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
							ImageView img = (ImageView) listView
									.findViewWithTag(trends.getId());
							if (img!= null && imageDrawable != null) {
								// The callback sets the view visible as well as the bitmap,
								// because a recycled row may still be GONE from an entry that had
								// no thumbnail.
								img.setVisibility(View.VISIBLE);
								img.setImageBitmap(imageDrawable);
							}
						}
					});
			if (bitmap != null) {
				holder.img.setImageBitmap(bitmap);
				holder.img.setVisibility(View.VISIBLE);
			} else {
				// The image is cleared while loading, and visibility is left unchanged until the
				// callback or a later bind sets it.
				holder.img.setImageBitmap(null);
			}
		}else{
			// The tag is cleared along with hiding the view so that a pending thumbnail for the
			// row's previous entry cannot find it.
			holder.img.setTag(null);
			holder.img.setVisibility(View.GONE);

		}
		return convertView;
	}
	static class ViewHolder {
		TextView title;
		TextView content;
		ImageView img;
	}
}
