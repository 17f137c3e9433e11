/*
 * Checks the pre-navigation map screen against a fixed position read from system properties on
 * LocationClient. The first location fix becomes the route start, and the hotspot passed in the
 * intent becomes the destination. Both are checked through the intent the menu button starts. A
 * tap on the destination's map point then opens its popup.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreNavigatActivityTest {

	/**
	 * These properties are process-wide, so they are cleared after each test so that no later test
	 * inherits this fixed position.
	 */
	@After
	public void clearPosition() {
		System.clearProperty(LocationClient.LAT_PROPERTY);
		System.clearProperty(LocationClient.LNG_PROPERTY);
	}

	@Test
	public void firstFixIsTheStartAndTheDestinationMarkerOpensItsPopup() {
		// The fix is set before the activity is built, so the first fix the screen receives is
		// 27.99, 120.70.
		System.setProperty(LocationClient.LAT_PROPERTY, "27.99");
		System.setProperty(LocationClient.LNG_PROPERTY, "120.70");
		Hotspot hotspot = new Hotspot();
		hotspot.setTitle("江心屿");
		hotspot.setCategory(11);
		hotspot.setLagoff(28.0335);
		hotspot.setLngoff(120.6462);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreNavigatActivity.class)
				.putExtra("flag", 0).putExtra("hotspot", hotspot);
		PreNavigatActivity activity = Robolectric.buildActivity(PreNavigatActivity.class, intent).setup().get();
		// Idling the main looper delivers the queued location fix; without it the start point
		// would not be set yet when the menu is tapped.
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.btn_menu).performClick();
		Intent menu = shadowOf(activity).getNextStartedActivity();
		// A delta of 0 demands exact equality: the start is the injected fix, and the end below is
		// the hotspot's lagoff/lngoff pair.
		assertArrayEquals(new double[] { 27.99, 120.70 }, menu.getDoubleArrayExtra("startLL"), 0);
		assertArrayEquals(new double[] { 28.0335, 120.6462 }, menu.getDoubleArrayExtra("endLL"), 0);

		MapView map = (MapView) activity.findViewById(R.id.map_view);
		// The destination's coordinates are projected to a screen point, and a down/up pair at
		// that point acts as a tap on its marker.
		Point p = map.getMap().getProjection().toScreenLocation(new LatLng(28.0335, 120.6462));
		long now = SystemClock.uptimeMillis();
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x, p.y, 0));
		assertEquals("江心屿", ((TextView) activity.findViewById(R.id.pop_name_text)).getText().toString());
	}
}
