/*
 * Covers the photo channel, the first cell of the home grid. It checks the photo grid's titles,
 * and that a tapped photo opens in a full-screen pager at the same position. Saving that photo
 * must work while storage is mounted and be refused when it is not. The area panel's area and spot
 * grids must narrow the photo grid to one spot's photos after paging has run out.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.view.BeautifulGridView2;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BeautifulImgActivityTest {

	@Test
	public void aTappedPhotoOpensFullScreenAndDownloadsOnlyToAStorageCard() throws Exception {
		BeautifulGridActivity2 photos = HomeTaps.grid(R.id.channel_firts_grid, 0, BeautifulGridActivity2.class);
		GridView grid = (GridView) photos.findViewById(R.id.gridView);
		assertEquals(" [江心屿四季] [雁荡奇峰] [海岛南麂]", AppHost.texts(grid));
		grid.performItemClick(grid.getChildAt(1), 1, 0);

		BeautyDetailActivity detail = HomeTaps.follow(photos, BeautyDetailActivity.class);
		ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
		// Tapping position 1 in the grid must open the pager on item 1, the same photo.
		assertEquals(1, pager.getCurrentItem());
		View page = pager.getChildAt(1);
		assertEquals("雁荡奇峰", ((TextView) page.findViewById(R.id.tv_title_4)).getText().toString());
		page.findViewById(R.id.imageView).performClick(); // shows the buttons
		page.findViewById(R.id.tv_beauty_download).performClick();
		// Idling a second gives the save time to finish and post its toast before the check.
		AppHost.idle(1000);
		assertEquals("图片已保存在文件夹DCIM/BeautyDownload中！", ShadowToast.getTextOfLatestToast());

		// With storage unmounted the same button must show the no-card toast instead of saving.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		page.findViewById(R.id.tv_beauty_download).performClick();
		AppHost.idle(1000);
		assertEquals("您的设备没有存储卡，不能保存图片", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSpotInTheAreaPanelShowsItsPhotosAfterADragPastTheLastPage() throws Exception {
		BeautifulGridActivity2 photos = HomeTaps.grid(R.id.channel_firts_grid, 0, BeautifulGridActivity2.class);
		View more = photos.findViewById(R.id.refreshable_View);
		// Each pass presses at y 300 and moves to y 100, a 200-pixel upward drag that asks for the
		// next page, then idles for the reply.
		for (int i = 0; i < 2; i++) {
			more.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
			more.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
			AppHost.idle(1000);
		}
		assertTrue(BeautifulGridView2.showUrl, BeautifulGridView2.showUrl.contains("\"pageNo\":2")); // none asked past the empty page 2

		// btn_select opens the area panel; its area grid lists the same three titles as the photo
		// grid.
		photos.findViewById(R.id.btn_select).performClick();
		AppHost.idle(0);
		GridView areas = (GridView) photos.findViewById(R.id.gridView_spot);
		assertEquals(" [江心屿四季] [雁荡奇峰] [海岛南麂]", AppHost.texts(areas));
		// Area 1 lists two spots. Tapping spot 0 must hide the panel and reload the photo grid
		// with that spot's photos.
		areas.performItemClick(areas.getChildAt(1), 1, 1);
		AppHost.idle(0);
		GridView spots = (GridView) photos.findViewById(R.id.gridView_spot_item);
		assertEquals(" [合掌峰夜色] [大龙湫飞瀑]", AppHost.texts(spots));
		spots.performItemClick(spots.getChildAt(0), 0, 0);
		AppHost.idle(1000);
		assertEquals(View.GONE, photos.findViewById(R.id.beauty_select_layout).getVisibility());
		assertEquals(" [灵峰] [龙湫]", AppHost.texts(photos.findViewById(R.id.gridView)));
	}
}
