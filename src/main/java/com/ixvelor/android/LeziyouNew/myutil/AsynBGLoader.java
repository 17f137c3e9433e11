/*
 * Reuses the parent's loading path but swaps the target wrapper, so the downloaded image becomes
 * the view's background instead of its image content.
 */
package com.ixvelor.android.LeziyouNew.myutil;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 与 AsynImageLoader 相同,但图片设为控件背景
 */
public class AsynBGLoader extends AsynImageLoader {

	@Override
	protected ImageViewAware imageAware(ImageView imageView) {
		return new ImageViewAware(imageView) {
			@Override
			protected void setImageDrawableInto(Drawable drawable, View view) {
				view.setBackgroundDrawable(drawable);
			}

			@Override
			protected void setImageBitmapInto(Bitmap bitmap, View view) {
				// The bitmap is wrapped with the view's resources so that the drawable takes the
				// screen density.
				view.setBackgroundDrawable(new BitmapDrawable(view.getResources(), bitmap));
			}
		};
	}
}
