/*
 * Checks that tapping a news item, through the ListView handed to the adapter, starts
 * ZiXunDetailActivity. The item's numeric id must travel as a String extra named "id".
 */
package com.ixvelor.android.LeziyouNew.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.activity.ZiXunDetailActivity;
import com.ixvelor.android.LeziyouNew.activity.ZiXunListActivity;
import com.ixvelor.android.LeziyouNew.domain.ZiXunNews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZiXunAdapterTest {

	@Test
	public void tappedNewsOpensItsDetailById() {
		// The activity is built but not created. It only provides the context and records the
		// intents Robolectric sees started.
		ZiXunListActivity activity = Robolectric.buildActivity(ZiXunListActivity.class).get();
		ListView listView = new ListView(activity);
		List<ZiXunNews> news = new ArrayList<ZiXunNews>();
		ZiXunNews item = new ZiXunNews();
		item.setId(7L);
		news.add(item);
		listView.setAdapter(new ZiXunAdapter(activity, news, listView));

		// Position 0 and id 0 point at the first and only item. No row view is inflated, so the
		// clicked view is null.
		listView.performItemClick(null, 0, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ZiXunDetailActivity.class.getName(), started.getComponent().getClassName());
		// The Long 7L is expected back as the text "7", so the detail screen must read it with
		// getStringExtra.
		assertEquals("7", started.getStringExtra("id"));
	}
}
