package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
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
		Activity linkOnly = Robolectric.buildActivity(ZiXunDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		AppHost.idle(500);
		Intent open = shadowOf(linkOnly).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("http://news.example/info/3004.html", open.getDataString());
	}
}
