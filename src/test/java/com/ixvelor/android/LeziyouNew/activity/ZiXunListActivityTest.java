/*
 * Tests the news screens. A news row from the second home grid opens a detail screen with title
 * and date. A link-only item makes the detail screen start a view intent for its link, and an item
 * with neither closes the screen without starting anything. The trends screen lists its published
 * items.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZiXunListActivityTest {

	@Test
	public void newsFromTheHomeGridOpenWithTitleAndDateOrByTheirLink() throws Exception {
		Activity list = HomeTaps.grid(R.id.channel_second_grid, 3, ZiXunListActivity.class);
		ListView news = ((PullToRefreshListView) list.findViewById(R.id.zixun_pull_listview)).getRefreshableView();
		String shown = AppHost.texts(list.getWindow().getDecorView());
		assertTrue(shown, shown.contains("旅游资讯") && shown.contains("雁荡山旅游节开幕"));

		news.performItemClick(null, 1, 0);
		Activity detail = HomeTaps.follow(list, ZiXunDetailActivity.class);
		String text = AppHost.texts(detail.getWindow().getDecorView());
		assertTrue(text, text.contains("雁荡山旅游节开幕") && text.contains("2014-06-10"));

		news.performItemClick(null, 3, 0); // news with a link and no text
		// The detail screen is built from the intent the list just started, so it receives that
		// row's extras, and idling lets it load the item before it decides what to open.
		Activity linkOnly = Robolectric.buildActivity(ZiXunDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		AppHost.idle(500);
		Intent open = shadowOf(linkOnly).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://news.example/info/3004.html", open.getDataString());

		// news with neither: nothing to open, and the screen closes
		Activity empty = Robolectric.buildActivity(ZiXunDetailActivity.class, new Intent().putExtra("id", "3005")).setup().get();
		// Built only with id 3005; the 500 ms idle lets the load finish before the screen's
		// reaction is checked.
		AppHost.idle(500);
		assertNull(shadowOf(empty).getNextStartedActivity());
		// The screen must finish on its own, with no next activity started.
		assertTrue(empty.isFinishing());
	}

	@Test
	public void trendsListLoadsThePublishedItems() throws Exception {
		AppHost.prepare();
		// Built with an explicit intent after prepare; after the 500 ms idle, two items are
		// listed, with 江心屿夜游开航 first.
		Activity trends = Robolectric.buildActivity(TrendsActivity.class, new Intent(RuntimeEnvironment.getApplication(), TrendsActivity.class)).setup().get();
		AppHost.idle(500);
		ListView list = (ListView) trends.findViewById(R.id.list_id);
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).contains("江心屿夜游开航"));
	}
}
