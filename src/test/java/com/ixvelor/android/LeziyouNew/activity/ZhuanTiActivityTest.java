/*
 * Tests the topic tab of the main screen. The tab opens the topic list, and a topic opens its
 * detail page of sections. A route inside a section then opens the same route detail screen that
 * the route list uses.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.MainActivity;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZhuanTiActivityTest {

	@Test
	public void topicTabOpensATopicAndItsRoute() throws Exception {
		AppHost.prepare();
		// The main screen is built after prepare, and the special index item must start
		// ZhuanTiActivity.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.special_index_linear).performClick();
		Activity topics = HomeTaps.follow(main, ZhuanTiActivity.class);
		String shown = AppHost.texts(topics.getWindow().getDecorView());
		assertTrue(shown, shown.contains("专题") && shown.contains("舌尖上的温州"));

		ListView list = ((PullToRefreshListView) topics.findViewById(R.id.lv_zhuanti)).getRefreshableView();
		// Position 0 opens the first topic; this list is the pull-to-refresh view from the
		// resource module.
		list.performItemClick(null, 0, 0);
		Activity topic = HomeTaps.follow(topics, ZhuanTiDetailActivity.class);
		shown = AppHost.texts(topic.getWindow().getDecorView());
		assertTrue(shown, shown.contains("名山秀水") && shown.contains("雁荡山") && shown.contains("雁荡楠溪二日游"));

		ViewGroup sections = (ViewGroup) topic.findViewById(R.id.layout_zhuanti_detail_item);
		// The second section of the topic holds the route list, which is looked up inside that
		// section's view.
		ListView routes = (ListView) sections.getChildAt(1).findViewById(R.id.listView);
		// Position 1 is expected to open 雁荡楠溪二日游 with its second-day plan.
		routes.performItemClick(null, 1, 0);
		Activity route = HomeTaps.follow(topic, TravelLineDatailActivity.class);
		shown = AppHost.texts(route.getWindow().getDecorView());
		assertTrue(shown, shown.contains("雁荡楠溪二日游") && shown.contains("第二天 楠溪江"));
	}
}
