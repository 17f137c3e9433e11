/*
 * Exercises the list screen for scenic spots and hotels, which HomeTaps.grid reaches by tapping
 * the home screen's second channel grid at positions 0 and 1. The first test pulls the list to
 * load more rows, searches by keyword, toggles the map and opens a row. The second checks hotel
 * star ratings and the area filter. The third feeds a first page straight into onNetWorkComplete
 * before any location fix has come in. pullDown fakes the drag gesture that the pull-to-refresh
 * list reacts to.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.baidu.mapapi.map.MapView;
import com.ixvelor.android.LeziyouNew.AppHost;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HotspotListActivityTest {

	@Test
	public void scenicSpotsCanBeSearchedShownOnTheMapAndOpened() throws Exception {
		HotspotListActivity list = HomeTaps.grid(R.id.channel_second_grid, 0, HotspotListActivity.class);
		View screen = list.getWindow().getDecorView();
		// The message argument prints every text on the screen, so a failure shows what the screen
		// held in place of 去哪玩.
		assertTrue(AppHost.texts(screen), AppHost.texts(screen).contains("[去哪玩]"));
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.hotspot_pull_list)).getRefreshableView();
		assertEquals(4, rows.getAdapter().getCount() - 2); // the pull header and footer
		// There are four spot rows before the pull and six after it, all in the same adapter.
		pullDown(list.findViewById(R.id.hotspot_pull_list));
		AppHost.idle(500);
		assertEquals(6, rows.getAdapter().getCount() - 2);

		((EditText) list.findViewById(R.id.search_edit)).setText("雁荡");
		list.findViewById(R.id.search_btn).performClick();
		AppHost.idle(500);
		// Only one spot matches 雁荡, and its row shows name, address, phone and distance.
		assertEquals(" [雁荡山] [乐清市雁荡镇] [057762241234] [距离 57.1km]", AppHost.texts(rows));

		// The first click shows the map view, and the second switches back to the list.
		list.findViewById(R.id.change_to_img).performClick();
		assertEquals(View.VISIBLE, list.findViewById(R.id.baidu_map_view).getVisibility());
		list.findViewById(R.id.change_to_img).performClick();

		// Position 0 is the pull header, so position 1 is the first spot row. Here that is the
		// single search match, id 1002.
		rows.performItemClick(null, 1, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(HotspotInfoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(1002L, open.getLongExtra("hotspotId", -1));

		// a keyword with no match empties the list; an empty one brings back each loaded spot once
		((EditText) list.findViewById(R.id.search_edit)).setText("温泉");
		list.findViewById(R.id.search_btn).performClick();
		AppHost.idle(500);
		assertEquals("", AppHost.texts(rows));
		MapView map = (MapView) list.findViewById(R.id.baidu_map_view);
		// The map's private markers list is read by reflection: a search with no match must leave
		// no pins either.
		assertEquals(0, ((List<?>) ReflectionHelpers.getField(map.getMap(), "markers")).size()); // nor pins
		((EditText) list.findViewById(R.id.search_edit)).setText("");
		list.findViewById(R.id.search_btn).performClick();
		AppHost.idle(500);
		assertEquals(6, rows.getAdapter().getCount() - 2);
	}

	@Test
	public void hotelsShowTheirStarsFilterByAreaAndOpenTheHotelPage() throws Exception {
		HotspotListActivity list = HomeTaps.grid(R.id.channel_second_grid, 1, HotspotListActivity.class);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.hotspot_pull_list)).getRefreshableView();
		assertTrue(AppHost.texts(rows).startsWith(" [瓯江大酒店] [鹿城区江滨路1号] [0577-88001112] [距离 3.1km]"));
		// Child 0 is the pull header, so child 1 is the first hotel row.
		RatingBar stars = (RatingBar) rows.getChildAt(1).findViewById(R.id.rating_bar);
		assertEquals(5f, stars.getRating(), 0);

		list.findViewById(R.id.btn_right).performClick(); // the filter panel
		GridView areas = (GridView) list.findViewById(R.id.hotspot_filter_include_hotel).findViewById(R.id.area_filter_grid);
		areas.performItemClick(areas.getChildAt(0), 0, 0); // 鹿城区
		// A second tap on the same button closes the panel with the first area, 鹿城区, chosen, which
		// leaves two hotel rows.
		list.findViewById(R.id.btn_right).performClick();
		AppHost.idle(500);
		assertEquals(2, rows.getAdapter().getCount() - 2);

		rows.performItemClick(null, 1, 0);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(HotelInfoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(2001L, open.getLongExtra("hotspotId", -1));
	}

	@Test
	public void aFirstPageThatArrivesBeforeTheFirstFixIsNoFailure() throws Exception {
		HomeTaps.home();
		HotspotListActivity list = Robolectric.buildActivity(HotspotListActivity.class,
				new Intent().putExtra("op", "Jingdian")).create().get(); // the fix is still on its way
		Hotspot spot = new Hotspot();
		spot.setTitle("江心屿");
		spot.setLat(28.03);
		spot.setLng(120.64);
		spot.setLagoff(0.0);
		spot.setLngoff(0.0);
		// The page comes in through the same callback a network reply uses, keyed
		// getHotspotsByUrl, with a one-spot list under "list" and zero offsets.
		list.onNetWorkComplete("getHotspotsByUrl", Collections.singletonMap("list", Collections.singletonList(spot)));
		// No toast means the screen took a page that arrived before any fix without reporting an
		// error.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Sends five touch events at x 50, all stamped with one time, moving down from y 10 to 700 and
	 * lifting there. The move to 700 drags well past the header, so releasing sets off the
	 * pull-to-refresh.
	 */
	static void pullDown(View view) {
		long t = SystemClock.uptimeMillis();
		// down, start of the drag, pulled a little, pulled past the header, up
		int[] ys = { 10, 30, 100, 700, 700 };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		// Each event is obtained fresh, with its down time and event time both set to t.
		for (int i = 0; i < ys.length; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 50, ys[i], 0));
		}
	}
}
