/*
 * Pager of images named in the String[] extra "imgs", one ImageView page per entry. Each image
 * loads asynchronously with img_none as its placeholder. The ViewPager is built in code and
 * becomes the whole content view.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.adapter.ViewPagerAdapter;
import com.ixvelor.android.LeziyouNew.common.TempMethod;
import com.ixvelor.android.LeziyouNew.myutil.AsynImageLoader;
import com.ixvelor.android.wenzhou.R;

/**
 * 图片浏览:extra "imgs"(String[])每张一页,左右滑动切换。相对路径经 TempMethod 补全为 URL。
 */
public class PhotoViewPagerActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] imgs = getIntent().getStringArrayExtra("imgs");
		// A missing extra becomes an empty array, so the screen shows an empty pager instead of
		// throwing.
		if (imgs == null) {
			imgs = new String[0];
		}
		ViewPager viewPager = new ViewPager(this);
		ImageView[] views = new ImageView[imgs.length];
		AsynImageLoader loader = new AsynImageLoader();
		for (int i = 0; i < imgs.length; i++) {
			views[i] = new ImageView(this);
			// Entries that start with "http" (this also covers https) are used as they are. Any
			// other entry goes through TempMethod.getImgUrl.
			String url = imgs[i].startsWith("http") ? imgs[i] : TempMethod.getImgUrl(imgs[i]);
			loader.showImageAsyn(views[i], url, R.drawable.img_none);
		}
		viewPager.setAdapter(new ViewPagerAdapter(views, this, viewPager));
		setContentView(viewPager);
	}
}
