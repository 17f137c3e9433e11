/*
 * Loads an Img's mid-size picture from the local image folder in the background, then on the UI
 * thread sets wrap_view's height to keep the picture's ratio at Image_width. It also fills the
 * beauty_img and beauty_img_text children. A null result changes nothing.
 */
package com.ixvelor.android.LeziyouNew.extra;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.wenzhou.R;

public class ImageDownLoadAsyncTask extends AsyncTask<Void, Void, Bitmap> {

	private static final String TAG = "ImageDownLoadAsyncTask";
	private Img img;
	private View wrap_view;
	private ImageView beauty_img;
	private TextView beauty_img_text;
	private AsyncImageLoader imageLoader;
	private Bitmap bitmap;
	/**
	 * 屏幕宽度
	 */
	private int Image_width;
	private Activity context;

	public ImageDownLoadAsyncTask(Activity context, Img img, View wrap_view,
			int Image_width) {
		this.img = img;
		this.wrap_view = wrap_view;
		this.Image_width = Image_width;
		// Unlike ImageAsyncImageLoader, the loader is built with a second argument of true.
		imageLoader = new AsyncImageLoader(context, true);
		this.context = context;

	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			// Errors are printed and dropped; the null bitmap that results makes onPostExecute do
			// nothing.
			bitmap = imageLoader.loadImageFromLocal(PathManager.getImgFolder()
					+ img.getMidImg());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		super.onPostExecute(bitmap);

		if (bitmap != null) {

			int picH = bitmap.getHeight();
			int picW = bitmap.getWidth();
			// Scales height by the picture's ratio. For example, Image_width 600 with a 300x400
			// picture gives 600*400/300 = 800.
			int img_height = this.Image_width * picH / picW;
			ViewGroup.LayoutParams params = wrap_view.getLayoutParams();
			params.height = img_height;
			wrap_view.setLayoutParams(params);
			// The children must exist inside wrap_view when the task completes, because they are
			// found only at this point.
			this.beauty_img = (ImageView) wrap_view.findViewById(R.id.beauty_img);
			this.beauty_img_text = (TextView) wrap_view.findViewById(R.id.beauty_img_text);
			beauty_img.setImageBitmap(bitmap);
			beauty_img_text.setText(img.getName());
		}

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
