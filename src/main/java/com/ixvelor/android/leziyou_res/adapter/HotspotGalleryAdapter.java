/*
 * Backs the scenic spot photo gallery. Each item inflates hotspot_gallery_item and sizes its image
 * to the screen width at 16:9 when that width is known. It then asks AsyncImageLoader for the
 * image path. A bitmap returned at once is set directly; one that arrives later is set by the
 * callback on whichever gallery view still carries the same position tag. clearBitmap empties the
 * loader's cache.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader.ImageCallback;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Img;

import java.util.List;

/**
 * 景点图片列表适配器类
 */
public class HotspotGalleryAdapter extends BaseAdapter {
	private static final String TAG = "HotspotGalleryAdapter";
	
	private Activity context;
	private List<Img> imgs;
	private Gallery gallery;
	
	private AsyncImageLoader asyncImageLoader;
	
	private int[] displays;
	
	public HotspotGalleryAdapter(Activity context, List<Img> imgs, Gallery gallery) {
		this.context = context;
		this.imgs = imgs;
		this.gallery = gallery;
		asyncImageLoader = new AsyncImageLoader(context, false);
		displays = AppMethod.getWindowPx(context);
	}

	@Override
	public int getCount() {
		return imgs == null ? 0 : imgs.size();
	}

	@Override
	public Object getItem(int position) {
		return imgs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = context.getLayoutInflater().inflate(R.layout.hotspot_gallery_item, null);
			holder = new ViewHolder();
			holder.img = (ImageView) convertView.findViewById(R.id.gallery_img);
			ViewGroup.LayoutParams lp = holder.img.getLayoutParams();
			// A zero width keeps the layout's own size. Otherwise, for example, width 1080 gives
			// height 1080 * 9 / 16 = 607 after integer division.
			if (displays[0] != 0) {
				lp.width = displays[0];
				lp.height = displays[0] * 9 / 16;
				holder.img.setLayoutParams(lp);
			}
			
			// The view has not been laid out yet, so getWidth and getHeight read 0 here; only the
			// display width is meaningful.
			Out.println(TAG, "width,height:" + 
					holder.img.getWidth() + "," + holder.img.getHeight() +
					",display width:" + displays[0]);
			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final Img img = imgs.get(position);
		
		// The callback captures the same position and finds this view by it; if the view has since
		// been reused for another position, the lookup misses and the late bitmap is dropped.
		holder.img.setTag(position);
		Bitmap bitmap = asyncImageLoader.loadDrawable(img.getImgPath(), 
				new ImageCallback() {
					@Override
					public void imageLoaded(Bitmap bitmap, String imageUrl) {
						ImageView iv = (ImageView) gallery.findViewWithTag(position);
						if (null != bitmap && null != iv) {
							iv.setImageBitmap(bitmap);
						}
					}
					
				});
		if (null != bitmap) {
			holder.img.setImageBitmap(bitmap);
		}
		return convertView;
	}
	
	/**
	 * 清空图片缓存
	 */
	public void clearBitmap() {
		asyncImageLoader.clearBitmap();
	}
	
	static class ViewHolder {
		ImageView img;
	}

}
