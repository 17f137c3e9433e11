/*
 * Fills a GridView with Area entries using city_grid_item cells wrapped in CityGridItemView. Each
 * cell shows the area name, starred when the area is recommended, and a thumbnail loaded through
 * AsyncImageLoader with an img_none placeholder. It also shows a distance label that needs a
 * Location supplied through setLocation. setLocation does not refresh the grid, so labels change
 * only when getView next binds each cell.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.common.TempMethod;
import com.ixvelor.android.LeziyouNew.itemView.CityGridItemView;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.wenzhou.R;

import java.text.DecimalFormat;
import java.util.List;

public class CitySelectAdapter extends BaseAdapter {

	private GridView gridView;
	private Activity mContext;
	private List<Area> data;
	private Location location;
	private DecimalFormat decimalFormat;
	private AsyncImageLoader imageLoader;

	public CitySelectAdapter(GridView gridView, Activity mContext,
			List<Area> data) {
		super();
		this.gridView = gridView;
		this.mContext = mContext;
		this.data = data;
		// The 0.0 pattern keeps one decimal place, so 12.34 is shown as 12.3.
		this.decimalFormat = new DecimalFormat("0.0");
		imageLoader = new AsyncImageLoader(mContext, false);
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
		final CityGridItemView cityGridItemView;
		if (convertView == null) {
			convertView = mContext.getLayoutInflater().inflate(
					R.layout.city_grid_item, null);
			cityGridItemView = new CityGridItemView(convertView);
			convertView.setTag(cityGridItemView);
		} else {
			cityGridItemView = (CityGridItemView) convertView.getTag();
		}
		final Area area = data.get(position);
		cityGridItemView.getTitleTv().setText(
				area.getIsRecommend() == 1 ? "☆" + area.getName() : area
						.getName());
		// The tag is set before loading so the callback below can locate this cell in the grid by
		// area id.
		cityGridItemView.getImageView().setTag(area.getId());
		if (!AppMethod.isEmpty(area.getThumbImg())) {
			Bitmap bitmap = imageLoader.loadDrawable(TempMethod.getImgUrl(area.getThumbImg()), 
					new AsyncImageLoader.ImageCallback() {

						@Override
						public void imageLoaded(Bitmap bitmap, String imageUrl) {
							// A null result means no visible cell shows this area any more, so the
							// image is dropped.
							ImageView msgIV = (ImageView)gridView.findViewWithTag(area.getId());
							if(msgIV!=null){
								if(bitmap!=null){
									msgIV.setImageBitmap(bitmap);
								}else{
									msgIV.setImageResource(R.drawable.img_none);
								}
							}
						}
					});
			if(bitmap!=null){
				cityGridItemView.getImageView().setImageBitmap(bitmap);
			}else{
				cityGridItemView.getImageView().setImageResource(R.drawable.img_none);
			}
		} else {
			// Setting the placeholder here stops a recycled cell from keeping an earlier area's
			// image.
			cityGridItemView.getImageView().setImageResource(
					R.drawable.img_none);
		}
		showDistance(cityGridItemView.getDistance(), area);
		return convertView;
	}

	/**
	 * Only stores the location; until it is set, every cell shows the pending text from
	 * showDistance.
	 */
	public void setLocation(Location location) {
		this.location = location;
	}

	/**
	 * Picks a label from the value AppMethod.GetDistance returns, treated as kilometres. For
	 * example, 0.35 gives 350.0 with m, 12.34 gives 12.3 with km, and 1000 or more gives >1000 km,
	 * with the unit on a second line.
	 */
	private void showDistance(TextView textView, Area city) {
		if (location != null) {
			if (city.getLatitude() != null && city.getLongitude() != null) {
				Double distanceDouble = AppMethod.GetDistance(city.getLatitude(), city
						.getLongitude(), location.getLatitude(), location
						.getLongitude());
				if(distanceDouble<1){
					textView.setText(decimalFormat.format(distanceDouble*1000)
							+ "\nm");
				}else if (distanceDouble < 1000) {
					textView.setText(decimalFormat.format(distanceDouble)
							+ "\nkm");
				} else {
					textView.setText(">1000\nkm");
				}
			} else {
				// Reached when the area lacks a latitude or longitude; a null location instead
				// shows 定位中 below.
				textView.setText("未知");
			}
		} else {
			textView.setText("定位中");
		}
	}

	public void clearBitmap() {
		if (imageLoader != null) {
			imageLoader.clearBitmap();
		}
	}
}
