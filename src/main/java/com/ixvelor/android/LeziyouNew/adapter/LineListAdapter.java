/*
 * Adapter for recommended travel lines. Each row shows the line's title image, name and tags in
 * travel_line_list_item, with its views cached in a Holder set as the row's tag.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.TravelLineListActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.entity.Line;
import com.ixvelor.android.LeziyouNew.myutil.AsynImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 推荐线路列表:标题图片、线路名称和标签,行布局与 NewRelineListAdapter 相同。
 */
public class LineListAdapter extends AdapterBase<Line> {
	private AsynImageLoader imageLoader = new AsynImageLoader();

	public LineListAdapter(TravelLineListActivity activity, List<Line> data, ListView listView) {
		super(activity, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.travel_line_list_item, null);
			holder = new Holder();
			holder.img = (ImageView) convertView.findViewById(R.id.recommond_img);
			holder.name = (TextView) convertView.findViewById(R.id.recommond_name_text);
			holder.tag = (TextView) convertView.findViewById(R.id.recommond_tag_text);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Line line = items.get(position);
		// An empty image path resets the image to the placeholder, so a recycled row does not show
		// the last line's picture.
		if (AppMethod.isEmpty(line.getTitleImg())) {
			holder.img.setImageResource(R.drawable.img_none);
		} else {
			// imagesUrl puts the image host in front of a relative path such as "/line/1.jpg"; a
			// path that already has the host is left as it is.
			imageLoader.showImageAsyn(holder.img, imagesUrl(line.getTitleImg()), R.drawable.img_none);
		}
		// Empty title or tags become "", which clears any text left over from a recycled row.
		holder.name.setText(AppMethod.isEmpty(line.getTitle()) ? "" : line.getTitle());
		holder.tag.setText(AppMethod.isEmpty(line.getTags()) ? "" : line.getTags());
		return convertView;
	}

	private static class Holder {
		ImageView img;
		TextView name, tag;
	}
}
