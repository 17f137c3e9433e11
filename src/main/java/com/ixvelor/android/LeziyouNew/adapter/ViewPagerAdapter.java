/*
 * Pages over a fixed array of ready ImageViews: instantiateItem adds the view for a position to
 * the pager container and returns that same view as the page key, so isViewFromObject compares by
 * identity and destroyItem removes the view again.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 图片翻页:每页是调用方已建好的一个 ImageView。
 */
public class ViewPagerAdapter extends PagerAdapter {
	private ImageView[] views;

	public ViewPagerAdapter(ImageView[] views, Activity activity, ViewPager viewPager) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(views[position]);
		return views[position];
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
