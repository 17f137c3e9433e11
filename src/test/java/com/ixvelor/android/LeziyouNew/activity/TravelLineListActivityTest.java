/*
 * Tests the recommended routes list opened from the second home grid. Choosing the two-day filter
 * reloads the list with only two-day routes. The first route then opens a detail screen with its
 * day plan, day count and stops.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelLineListActivityTest {

	@Test
	public void twoDayRoutesFilterAndOpenTheirDayPlan() throws Exception {
		// Position 2 of the second channel grid leads to the route list, which first shows a
		// one-day route.
		Activity list = HomeTaps.grid(R.id.channel_second_grid, 2, TravelLineListActivity.class);
		String shown = AppHost.texts(list.getWindow().getDecorView());
		assertTrue(shown, shown.contains("推荐线路") && shown.contains("江心屿老城一日游"));

		GridView days = (GridView) list.findViewById(R.id.gd_yw);
		// Cell 1 of the day grid is the two-day filter; after 500 ms of idling no title containing
		// 一日游 may remain.
		days.performItemClick(days.getChildAt(1), 1, 1);
		AppHost.idle(500);
		ListView lines = ((PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
		shown = AppHost.texts(lines);
		assertTrue(shown, shown.contains("雁荡楠溪二日游") && !shown.contains("一日游"));

		// Adding the header count makes this the first data row rather than a header.
		lines.performItemClick(null, lines.getHeaderViewsCount(), 0);
		Activity detail = HomeTaps.follow(list, TravelLineDatailActivity.class);
		String plan = AppHost.texts(detail.getWindow().getDecorView());
		assertTrue(plan, plan.contains("第二天 楠溪江") && plan.contains("2天 丨 3个旅游地") && plan.contains("第1站：雁荡山"));
	}
}
