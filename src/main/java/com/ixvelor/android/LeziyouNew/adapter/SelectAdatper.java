/*
 * Fills a GridView with district_item cells, each holding a title and an image chosen by the
 * SelectItem's image load type. The constructor creates an AsyncImageLoader and calls
 * AppMethod.setGridviewBg with the list size at that moment; the call is not repeated if the list
 * changes later. For path images, a bitmap the loader returns at once is drawn directly, and the
 * callback later finds the ImageView in the grid by its position tag.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.SelectItem;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class SelectAdatper extends BaseAdapter {
	private AsyncImageLoader asyncImageLoader;
	private Activity context;
	private List<SelectItem> selectItems;
	private GridView gridView;

	public SelectAdatper(Activity context, GridView gridView, List<SelectItem> selectItem) {
		this.selectItems = selectItem;
		this.context = context;
		this.gridView = gridView;
		asyncImageLoader = new AsyncImageLoader(context, true);
		AppMethod.setGridviewBg(gridView,selectItems.size());
	}

	@Override
	public int getCount() {
		return selectItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        //如果缓存convertView为空，则需要创建View
        if(convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.district_item, null);
            viewHolder = new ViewHolder();

            // The two lookups by id run only for newly inflated cells.
            viewHolder.titleTv = (TextView) convertView.findViewById(R.id.ItemText);
            viewHolder.imgIv = (ImageView) convertView.findViewById(R.id.ItemImage);
            //将创建好的viewHolder通过setTag方法设置到converView中
            convertView.setTag(viewHolder);

        }
        else
        {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        SelectItem selectItem =selectItems.get(position);
        // A null entry sets nothing, so a reused cell keeps its previous title and image.
        if (selectItem != null) {
	        viewHolder.titleTv.setText(selectItem.getName());
	        // The position tag lets the callback find this cell; a recycled cell gets its new
	        // position here, so a late bitmap for the old position finds no view.
	        viewHolder.imgIv.setTag(position);
	        // Type 0 has no image. Type 1 is a drawable resource id. Type 2 is a path loaded
	        // async. Types 1 and 2 show the ImageView; every other type sets it to GONE.
	        if (selectItem.getImgLoadType() == 0) {
	        	viewHolder.imgIv.setVisibility(View.GONE);
			}else if (selectItem.getImgLoadType() == 1) {
				viewHolder.imgIv.setVisibility(View.VISIBLE);
				viewHolder.imgIv.setImageResource(selectItem.getResId());
			}else if (selectItem.getImgLoadType() == 2) {
				viewHolder.imgIv.setVisibility(View.VISIBLE);
				// 需要是 String类型
				if (!AppMethod.isEmpty(selectItem.getImgPath())) {
					Bitmap bitmap = asyncImageLoader.loadDrawable(""+selectItem.getImgPath(), new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap bitmap, String imageUrl) {
	                		Log.w("icon",imageUrl+"\nbitmap:"+bitmap);
	                		// The view is found by tag rather than through viewHolder, since the
	                		// cell may show another position by now; when nothing matches, only a
	                		// log line is written.
	                		ImageView imageView = (ImageView)gridView.findViewWithTag(position);
                			if(bitmap!=null&&imageView!=null){
	                            imageView.setImageBitmap(bitmap);
                			}else if(imageView!=null){
                    			imageView.setImageResource(R.drawable.img_none);
                    		}else{
                    			Log.w("imageview",imageView+"");
                    		}
						}
					});
					// Non-null means the loader had the bitmap ready; null shows the placeholder
					// until the callback runs.
					if (bitmap != null) {
						viewHolder.imgIv.setImageBitmap(bitmap);
					} else {
						viewHolder.imgIv.setImageResource(R.drawable.img_none);
					}
				} else {

					// An empty path falls back to the app icon, not to the img_none placeholder.
					viewHolder.imgIv.setImageResource(R.drawable.icon);
				}
			} else {
	        	viewHolder.imgIv.setVisibility(View.GONE);
			}
		}
        return convertView;
    
		

	}

	static class ViewHolder
	{
	    TextView titleTv;
	    ImageView imgIv;
	}
}
