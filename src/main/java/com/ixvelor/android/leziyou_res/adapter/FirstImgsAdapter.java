/*
 * Feeds the home page image gallery. Each position becomes an ImageView sized to the screen width
 * at a 4:3 ratio. It shows a bitmap returned at once by AsyncImageLoader, or the img_none
 * placeholder while the image is fetched by key. When a load finishes, the callback finds the view
 * again by its tag, the image id, so a bitmap arriving after the view was reused for another image
 * is not put there. clearBitmap lets the owner empty the loader's cache.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader.ImageCallback;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Img;

import java.util.List;

/**
 * 首页热门图片资源浏览列表适配器
 */
public class FirstImgsAdapter extends BaseAdapter {
	private static final String TAG = "FirstImgsAdapter";
	private Activity context;
	private List<Img> imgs;
	
	private Gallery gallery;
	private AsyncImageLoader asyncImageLoader;
	
	private int[] displays;
	
	public FirstImgsAdapter(Activity c, List<Img> imgs, Gallery gallery) {
		context = c;
		this.imgs = imgs;
		this.gallery = gallery;
		asyncImageLoader = new AsyncImageLoader(c,false);
		
		// displays[0] is used below as the screen width in pixels.
		displays = AppMethod.getWindowPx(c);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		Out.println(TAG, "getView");
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			
			viewHolder.img = new ImageView(context);
			viewHolder.img.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
			viewHolder.img.setScaleType(ScaleType.CENTER_CROP);
			viewHolder.img.setPadding(0, 1, 0, 1);
			// Height is three quarters of the width: a 1080-pixel-wide screen gives 1080 × 810.
			AppMethod.setLayoutHeightAndWidth(displays[0], (displays[0] * 3) / 4, 
					viewHolder.img);
			
			convertView = viewHolder.img;
			((ImageView) convertView).setTag(viewHolder);
		}else {
			// A recycled view is itself the ImageView, so a new holder simply wraps it and its old
			// tag is not read.
			viewHolder = new ViewHolder();
			viewHolder.img = (ImageView) convertView;
		}
		
		final Img img = imgs.get(position);
		// This tag replaces the holder tag set above and is what imageLoaded searches for; it must
		// be unique among the gallery's children for the callback to reach the right view.
		viewHolder.img.setTag(img.getId());
		Log.i("输出","开始异步加载轮播图片："+img.getImgKey());
		Bitmap b = asyncImageLoader.loadDrawable(img.getImgKey(), new ImageCallback() {
			@Override
			public void imageLoaded(Bitmap bitmap, String imageUrl){
				Log.i("输出", "异步加载图片完成，正在进行设置");
				ImageView iv = (ImageView) gallery.findViewWithTag(img.getId());
				if (bitmap != null && iv != null) {
					iv.setImageBitmap(bitmap);
					Log.i("输出", "异步图片设置完成");
				}
			}
		});
		// A non-null return is shown at once; otherwise the placeholder stays until the callback
		// sets the loaded bitmap.
		if (b != null) {
			viewHolder.img.setImageBitmap(b);
		}else {
			viewHolder.img.setImageResource(R.drawable.img_none);
		}
		return convertView;
	}
	
	public void clearBitmap() {
		asyncImageLoader.clearBitmap();
	}
	
	static class ViewHolder {
		ImageView img;
	}
}
