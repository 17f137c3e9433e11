/*
 * Binds a list of Area records to a grid of CityGridItemView cells. Each cell shows the area's
 * name, a recommend badge when isRecommend is 1, a thumbnail, and the distance from the location
 * last given to setLocation. Thumbnails come from AsyncImageLoader: a bitmap returned at once is
 * drawn directly, and otherwise the callback later finds the cell's ImageView in the grid by its
 * area-id tag. clearBitmap releases the loader's bitmaps.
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

public class NewCitySelectAdapter extends BaseAdapter {
	
	private List<Area> data;
	private Activity mContext;
	/**
	 * Kept so the asynchronous image callback can search the grid for the ImageView tagged with an
	 * area id once its bitmap arrives.
	 */
	private GridView gridView;
	private AsyncImageLoader imageLoader;
	/**
	 * Null until setLocation is called, and showDistance shows a locating placeholder while it
	 * stays null.
	 */
	private Location location;
	private DecimalFormat decimalFormat;
	
	public NewCitySelectAdapter(GridView gridView, Activity context, List<Area> data) {
		this.gridView = gridView;
		this.mContext = context;
		this.data = data;
		// Formats with one fractional digit, so 0.4567 km is shown as 456.7 metres.
		decimalFormat = new DecimalFormat("0.0");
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
		
		CityGridItemView cityGridItemView;
        
        // The grid hands back recycled cells, and the CityGridItemView stored in the tag saves
        // looking the child views up again.
        if(convertView == null){
        	convertView = mContext.getLayoutInflater().inflate(R.layout.new_city_grid_item, null);
        	cityGridItemView = new CityGridItemView(convertView);
        	convertView.setTag(cityGridItemView);
        }else{
        	cityGridItemView = (CityGridItemView) convertView.getTag();
        }
        
        final Area area = data.get(position);
        
        cityGridItemView.getTitleTv().setText(area.getName());
        if (1 == area.getIsRecommend()) {
        	cityGridItemView.getImgRecommend().setVisibility(View.VISIBLE);
		}else {
			cityGridItemView.getImgRecommend().setVisibility(View.GONE);
		}
       
        // The callback searches for this tag. Because a recycled cell gets the new area's id here,
        // a late callback for the cell's previous area no longer matches it and cannot overwrite
        // its image.
        cityGridItemView.getImageView().setTag(area.getId());
        if (AppMethod.isEmpty(area.getThumbImg())) {
        	cityGridItemView.getImageView().setImageResource(R.drawable.img_none);
		}else {
			Bitmap bitmap=imageLoader.loadDrawable(TempMethod.getImgUrl(area.getThumbImg()), new AsyncImageLoader.ImageCallback() {
                
                @Override
                public void imageLoaded(Bitmap imageBitmap, String imageUrl) {
                    ImageView imageView = (ImageView) gridView
                            .findViewWithTag(area.getId());
                    if (imageView != null) {
						if (imageBitmap != null) {
							imageView.setImageBitmap(imageBitmap);
						}else {
							imageView.setImageResource(R.drawable.img_none);
						}
					}
                }
            });
        	// A non-null return is drawn directly. On null, the placeholder is set and the
        	// callback below replaces it with the tagged view's bitmap, or with the placeholder if
        	// the load yields none.
        	if (bitmap!=null) {
        		cityGridItemView.getImageView().setImageBitmap(bitmap);
			}else {
				cityGridItemView.getImageView().setImageResource(R.drawable.img_none);
			}
		}
        showDistance(cityGridItemView.getDistance(), area);

        return convertView;

 	}

	
	
	
	
	
	/**
	 * Only stores the location, so distances on visible cells change only when the grid rebinds
	 * them, for example after notifyDataSetChanged.
	 */
	public void setLocation(Location location) {
		this.location = location;
	}
	
	
	/**
	 * The value from AppMethod.GetDistance is treated as kilometres. Below 1 it is shown in metres
	 * (0.25 gives "250.0\nm"), below 1000 in kilometres (12.34 gives "12.3\nkm"), and otherwise as
	 * the fixed ">1000\nkm". An area missing either coordinate shows an unknown text.
	 */
	private void showDistance(TextView textView,Area city){
		if(location!=null){
			if (city.getLatitude()!=null&&city.getLongitude()!=null) {
				Double distanceDouble=AppMethod.GetDistance(city.getLatitude(), city.getLongitude(), location.getLatitude(), location.getLongitude());
				if(distanceDouble<1){
					textView.setText(new StringBuilder(decimalFormat.format(distanceDouble*1000)).append("\nm").toString());
				}else if (distanceDouble<1000) {
					textView.setText(new StringBuilder(decimalFormat.format(distanceDouble)).append("\nkm").toString());
				}else {
					textView.setText(">1000\nkm");
				}
			}else {
				textView.setText("未知");
			}
		}else {
			textView.setText("定位中");
		}
	}
	
	
	/**
	 * The null check only matters if imageLoader is cleared elsewhere, since the constructor
	 * always creates it.
	 */
	public void clearBitmap(){
		if (imageLoader!=null) {
			imageLoader.clearBitmap();
		}
	}
	

}
