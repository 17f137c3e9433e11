/*
 * Walks the travel guide from the home grid to one article. The guide menu opens the
 * recommended-route list, whose rows show titles and like counts. A row then opens an article
 * showing its title, date and an HTML body.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RaidersListActivityTest {

	@Test
	public void recommendedRouteArticleOpensFromTheGuideMenu() throws Exception {
		// Position 3 of the first channel grid leads to the guide menu, and the travel row there
		// opens the route list.
		Activity menu = HomeTaps.grid(R.id.channel_firts_grid, 3, RaidersListActivity.class);
		menu.findViewById(R.id.raiders_travel_relative).performClick();
		Activity list = HomeTaps.follow(menu, RaidersCommonActivity.class);
		String shown = AppHost.texts(list.getWindow().getDecorView());
		assertTrue(shown, shown.contains("推荐路线") && shown.contains("楠溪江山水一日游") && shown.contains("36 人点赞"));
		ListView routes = ((PullToRefreshListView) list.findViewById(R.id.raiders_common_pull_list)).getRefreshableView();
		// The count is taken from the inner ListView of the pull-to-refresh wrapper, not from the
		// wrapper.
		assertEquals(4, routes.getCount());

		// Position 1 is expected to open the article titled 楠溪江山水一日游.
		routes.performItemClick(null, 1, 0);
		Activity article = HomeTaps.follow(list, RaidersCommonInfoActivity.class);
		String text = AppHost.texts(article.getWindow().getDecorView());
		assertTrue(text, text.contains("楠溪江山水一日游") && text.contains("2014-05-11"));
		WebView body = (WebView) article.findViewById(R.id.content_webv);
		// The body is checked through the last loadDataWithBaseURL call, because the article HTML
		// is passed as data, not as a URL.
		assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("竹筏漂流"));
	}
}
