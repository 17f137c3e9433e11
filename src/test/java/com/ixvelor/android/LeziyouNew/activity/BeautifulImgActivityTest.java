package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BeautifulImgActivityTest {

	@Test
	public void aTappedPhotoOpensFullScreenAndDownloads() throws Exception {
		BeautifulGridActivity2 photos = HomeTaps.grid(R.id.channel_firts_grid, 0, BeautifulGridActivity2.class);
		GridView grid = (GridView) photos.findViewById(R.id.gridView);
		assertEquals(" [江心屿四季] [雁荡奇峰] [海岛南麂]", AppHost.texts(grid));
		grid.performItemClick(grid.getChildAt(1), 1, 0);

		BeautyDetailActivity detail = HomeTaps.follow(photos, BeautyDetailActivity.class);
		ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
		assertEquals(1, pager.getCurrentItem());
		View page = pager.getChildAt(1);
		assertEquals("雁荡奇峰", ((TextView) page.findViewById(R.id.tv_title_4)).getText().toString());
		page.findViewById(R.id.imageView).performClick(); // shows the buttons
		page.findViewById(R.id.tv_beauty_download).performClick();
		AppHost.idle(1000);
		assertEquals("图片已保存在文件夹DCIM/BeautyDownload中！", ShadowToast.getTextOfLatestToast());
	}
}
