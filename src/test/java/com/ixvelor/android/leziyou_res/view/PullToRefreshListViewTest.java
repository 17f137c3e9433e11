/*
 * Checks that the list inside PullToRefreshListView hands back the very adapter set on it and adds
 * no header views. It also checks that the widget pulls in both directions by default.
 */
package com.ixvelor.android.leziyou_res.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {

	@Test
	public void listKeepsItsAdapterAndPositionsAndPullsBothWays() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		PullToRefreshListView refreshListView = new PullToRefreshListView(activity);
		ListView listView = refreshListView.getRefreshableView();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, new String[] { "a", "b" });
		listView.setAdapter(adapter);
		// ZhuanTiView 把 getAdapter() 转成自己的适配器,并直接用 position 取数据
		assertSame(adapter, listView.getAdapter());
		assertEquals(0, listView.getHeaderViewsCount());
		assertEquals(Mode.BOTH, refreshListView.getMode());
	}
}
