/*
 * Drives the route screen, passing start and end points and a route type as extras. route builds
 * the screen and runs the main looper so the search result is shown. The driving test checks the
 * distance and time shown, then steps through route nodes with next and previous. It also runs a
 * second search with a pass-by point through the private mSearch field. The walking test gives one
 * point as both start and end and expects the screen to close.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NavigatActivityTest {

	/**
	 * Type 0 is used for the driving plan and 2 for walking. Start and end are {lat, lng} arrays.
	 */
	private static NavigatActivity route(int type, double[] start, double[] end) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigatActivity.class)
				.putExtra("startLL", start).putExtra("endLL", end).putExtra("routetype", type);
		NavigatActivity activity = Robolectric.buildActivity(NavigatActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void drivingPlanShowsItsLengthAndTimeAndStepsThroughItsNodes() {
		// 温州市中心到 2.46 公里外的北偏西一点, 市区车速 30 公里/时约 295 秒
		NavigatActivity activity = route(0, new double[] { 28.008441, 120.663964 },
				new double[] { 28.028816, 120.654146 });
		assertEquals("2.46公里", ((TextView) activity.findViewById(R.id.tv_drive_km)).getText().toString());
		// At 30 km/h, 2.46 km takes about 295 s, which is 0.082 h, shown to one decimal as 0.1小时.
		assertEquals("0.1小时", ((TextView) activity.findViewById(R.id.tv_drive_time)).getText().toString());

		MapView map = (MapView) activity.findViewById(R.id.map_view);
		// The step popup is added as a new child of the map view, so the child count before the
		// click gives the popup's index.
		int children = map.getChildCount();
		activity.findViewById(R.id.next_btn).performClick();
		assertEquals(children + 1, map.getChildCount());
		// The step text rounds 2.46 km to 2.5公里.
		assertEquals("向西北行驶2.5公里,到达终点",
				((TextView) map.getChildAt(children)).getText().toString());
		assertFalse(activity.isFinishing());

		// a plan through a pass-by point has two nodes: 上一步 goes back to the first
		ReflectionHelpers.<RoutePlanSearch>getField(activity, "mSearch").drivingSearch(new DrivingRoutePlanOption()
				.from(PlanNode.withLocation(new LatLng(28.008441, 120.663964)))
				.passBy(Collections.singletonList(PlanNode.withLocation(new LatLng(28.028816, 120.654146))))
				.to(PlanNode.withLocation(new LatLng(28.0345, 120.652))));
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.next_btn).performClick();
		activity.findViewById(R.id.next_btn).performClick();
		// Next, next, then previous lands on the first node, the pass-by point, whose text ends
		// 到达途经点1.
		activity.findViewById(R.id.prev_btn).performClick();
		assertEquals("向西北行驶2.5公里,到达途经点1",
				((TextView) map.getChildAt(map.getChildCount() - 1)).getText().toString());
	}

	@Test
	public void walkingToWhereYouStandFindsNoRouteAndCloses() {
		double[] here = { 28.008441, 120.663964 };
		// With no distance between the points, no walking route is found and the activity
		// finishes.
		assertTrue(route(2, here, here).isFinishing());
	}
}
