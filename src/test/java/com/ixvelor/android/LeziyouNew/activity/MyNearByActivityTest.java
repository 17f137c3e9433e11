/*
 * Opens the nearby list with filter 4, which this test uses for food places, at a fixed position
 * passed as currLat and currLog. Two places are listed, with the nearest, 公园路鱼丸店, first. Tapping
 * its row starts no activity, which is how the test checks that no blank screen opens.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyNearByActivityTest {

	@Test
	public void foodFilterListsNearbyFoodPlacesNearestFirstAndTheirRowsOpenNoBlankScreen() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyNearByActivity.class)
				.putExtra("nowFilter", 4).putExtra("currLat", 28.008441).putExtra("currLog", 120.663964);
		MyNearByActivity activity = Robolectric.buildActivity(MyNearByActivity.class, intent).setup().get();
		// Runs the main looper's queued work so the list is filled before it is read.
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = ((PullToRefreshListView) activity.findViewById(R.id.my_nearby_pull_listview)).getRefreshableView();
		assertEquals(2, list.getAdapter().getCount());
		// The first adapter item is the nearest place, so the order is by distance from the given
		// position.
		assertEquals("公园路鱼丸店", ((Hotspot) list.getAdapter().getItem(0)).getTitle());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
