/*
 * Checks the panorama channel end to end on a Robolectric-built app. The home grid opens the
 * panorama list, and tapping a spot opens its panorama viewer. The location toggle in the viewer
 * shows the other panoramas of the same area, and picking one reloads the viewer itself.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.GridView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanoramicListActivityTest {

	@Test
	public void aScenicAreaOpensItsPanoramaAndTheOthersOfTheArea() throws Exception {
		// Position 1 of the first channel grid is expected to lead to the panorama list; the title
		// bar texts come first in the asserted decor text.
		PanoramicListActivity spots = HomeTaps.grid(R.id.channel_firts_grid, 1, PanoramicListActivity.class);
		assertEquals(" [返回] [虚拟游] [江心屿] [雁荡山]", AppHost.texts(spots.getWindow().getDecorView()));
		GridView grid = (GridView) spots.findViewById(R.id.panoramic_grid);
		// Tapping the first cell must start the viewer for that spot, which loads sid 9001.
		grid.performItemClick(grid.getChildAt(0), 0, 0);

		PanoramaImgActivity panorama = HomeTaps.follow(spots, PanoramaImgActivity.class);
		WebView web = (WebView) panorama.findViewById(R.id.panoramic_webview);
		assertEquals("http://panorama.example/kpplayer/kp_wz_view.html?sid=9001", shadowOf(web).getLastLoadedUrl());
		// The checkbox reveals the grid of other panoramas, and idling with 0 lets the posted UI
		// work finish before the grid is read.
		panorama.findViewById(R.id.panoramic_location_cbox).performClick();
		AppHost.idle(0);
		GridView others = (GridView) panorama.findViewById(R.id.panoramic_location_grid);
		assertEquals(" [江心屿全景] [东塔全景]", AppHost.texts(others));
		// The click goes to the cell's text view, not the grid item, and reloads the same WebView
		// with sid 9003 instead of starting a new screen.
		others.getChildAt(1).findViewById(R.id.area_text).performClick();
		assertEquals("http://panorama.example/kpplayer/kp_wz_view.html?sid=9003", shadowOf(web).getLastLoadedUrl());
	}
}
