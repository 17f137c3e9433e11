/*
 * Tests the search screen opened from the home screen's right button. The search helper types a
 * word, taps the search icon and idles so results arrive. The tests then cover category chips
 * narrowing the hits and opening a hotel, and an encoded query that finds nothing. They also cover
 * paging by pull-up, opening every hit, clearing a recycled row's distance, and stopping the
 * location client on destroy.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.LeziyouFirstActivity;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchMainActivityTest {

	/**
	 * Each call starts again from the home screen, so a second call in one test opens a fresh
	 * search screen rather than reusing the first.
	 */
	private SearchMainActivity search(String word) throws Exception {
		LeziyouFirstActivity home = HomeTaps.home();
		home.findViewById(R.id.right_btn).performClick();
		SearchMainActivity search = HomeTaps.follow(home, SearchMainActivity.class);
		((EditText) search.findViewById(R.id.et_search_item)).setText(word);
		search.findViewById(R.id.iv_search_item).performClick();
		// A 500 ms idle lets the request complete and the list fill before callers read it.
		AppHost.idle(500);
		return search;
	}

	@Test
	public void aKeywordNarrowedToHotelsOpensTheHotel() throws Exception {
		SearchMainActivity search = search("江");
		ListView rows = ((PullToRefreshListView) search.findViewById(R.id.search_listview)).getRefreshableView();
		assertTrue(AppHost.texts(rows).startsWith(" [江心屿] [3.13千米] [鹿城区江心屿] [0577-88221234] [瓯江中的“诗之岛”，东西双塔隔江相望。] [楠溪江]"));

		GridView chips = (GridView) search.findViewById(R.id.grid_search);
		// Position 3 of the chip grid is the hotel category; a click on its text view re-runs the
		// search narrowed to hotels.
		chips.getChildAt(3).findViewById(R.id.tv_gridview_item).performClick(); // 住哪儿
		AppHost.idle(500);
		assertTrue(AppHost.texts(rows).startsWith(" [瓯江大酒店] [3.06千米] [鹿城区江滨路1号] [0577-88001111] [江景五星级酒店，俯瞰瓯江与江心屿。] [五马宾馆]"));
		// After narrowing, row 1 is 瓯江大酒店, and it must start HotelInfoActivity with hotspotId
		// 2001; -1 is the default that would show the extra was missing.
		rows.performItemClick(null, 1, 0);
		Intent open = shadowOf(search).getNextStartedActivity();
		assertEquals(HotelInfoActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(2001L, open.getLongExtra("hotspotId", -1));

		search("江心 屿"); // a space is sent encoded: the search is made and finds nothing
		assertEquals("暂无数据!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingTheSearchStopsItsLocationUpdates() throws Exception {
		HomeTaps.home();
		// HomeTaps.home is called only for its side effects, and its result is discarded before
		// the search screen is built directly.
		ActivityController<SearchMainActivity> screen = Robolectric.buildActivity(SearchMainActivity.class).setup();
		// The location client is read by reflection through the private searchMain field, because
		// the test needs it after the screen is destroyed.
		Object client = ReflectionHelpers.getField(ReflectionHelpers.getField(screen.get(), "searchMain"), "mLocClient");
		screen.destroy();
		// Destroying the screen must leave the client's started flag false; otherwise location
		// updates would keep running after the search is gone.
		assertFalse((Boolean) ReflectionHelpers.getField(client, "started"));
	}

	@Test
	public void pullingUpAddsEachNextPageOnceAndEveryHitOpens() throws Exception {
		SearchMainActivity search = search("江");
		PullToRefreshListView pull = (PullToRefreshListView) search.findViewById(R.id.search_listview);
		// The pull-up listener is taken from the list's private field and called directly, with no
		// pull gesture simulated.
		PullToRefreshBase.OnRefreshListener2<ListView> more = ReflectionHelpers.getField(pull, "mOnRefreshListener2");
		ListView rows = pull.getRefreshableView();
		// The wrapped adapter is read so that its count holds only hits, without header rows.
		Adapter hits = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
		more.onPullUpToRefresh(pull);
		AppHost.idle(500);
		assertEquals(8, hits.getCount());
		more.onPullUpToRefresh(pull);
		AppHost.idle(500);
		// The second pull-up adds one hit, 8 to 9, so a page already loaded is not appended twice.
		assertEquals(9, hits.getCount());
		for (int i = 0; i < hits.getCount(); i++) {
			// The header count is added because list positions include header rows while hit
			// indexes do not.
			rows.performItemClick(null, i + rows.getHeaderViewsCount(), 0);
			assertNotNull("hit " + i, shadowOf(search).getNextStartedActivity());
		}

		View row = hits.getView(0, null, rows); // a spot, with its distance
		// Passing row back as the convert view recycles it for a news hit; its distance text must
		// be reset to empty, not keep the spot's 3.13千米-style value.
		hits.getView(5, row, rows); // news, with no position
		assertEquals("", ((TextView) row.findViewById(R.id.search_distance_text)).getText().toString());
	}
}
