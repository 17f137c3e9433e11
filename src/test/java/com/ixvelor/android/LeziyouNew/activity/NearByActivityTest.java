/*
 * Checks the map of nearby places: its markers, their popups and where each popup leads. open
 * builds the screen after AppHost.prepare and idles so the markers get placed. tap turns a
 * coordinate into a screen point, taps the map there and returns the popup's name. The first test
 * covers the all view: one pin per hotel, a hotel popup that opens HotelInfoActivity, and a place
 * from the nearby search that has no detail screen but can be navigated to. The second test picks
 * the scenic filter and opens a spot's detail from its popup.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NearByActivityTest {

	private static NearByActivity open() throws Exception {
		AppHost.prepare();
		NearByActivity nearby = Robolectric.buildActivity(NearByActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), NearByActivity.class)).setup().get();
		AppHost.idle(1000);
		return nearby;
	}

	/** Taps the marker at the point and gives the popup's name. */
	private static String tap(NearByActivity nearby, double lat, double lng) {
		MapView map = (MapView) nearby.findViewById(R.id.bmapView);
		// The map's projection gives the screen point of the coordinate, so the tap lands on that
		// place's marker.
		Point p = map.getMap().getProjection().toScreenLocation(new LatLng(lat, lng));
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point and time make a tap with no movement.
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x, p.y, 0));
		return ((TextView) nearby.findViewById(R.id.pop_name_text)).getText().toString();
	}

	@Test
	public void allViewShowsNearbyPlacesAndEachMarkerOpensItsOwnKind() throws Exception {
		NearByActivity nearby = open();
		int hotels = 0; // a hotel found nearby has one pin
		// The map's private markers list is read by reflection, and pins titled 华侨饭店 are counted.
		// A count of two would mean the hotel was pinned twice.
		for (Marker m : (List<Marker>) ReflectionHelpers.getField(((MapView) nearby.findViewById(R.id.bmapView)).getMap(), "markers"))
			if (m.getTitle().equals("华侨饭店")) hotels++;
		assertEquals(1, hotels);
		assertEquals("瓯江大酒店", tap(nearby, 28.01, 120.695));
		nearby.findViewById(R.id.pop_next_btn).performClick();
		Intent detail = shadowOf(nearby).getNextStartedActivity();
		assertEquals(HotelInfoActivity.class.getName(), detail.getComponent().getClassName());
		// The id is read back as a Serializable, so it must have been put as a Long to equal
		// 2001L.
		assertEquals(2001L, detail.getSerializableExtra("hotspotId"));

		// a place the nearby search found: no detail screen of its own, but the way there
		assertEquals("五马街小吃城", tap(nearby, 28.0151, 120.6562));
		nearby.findViewById(R.id.pop_next_btn).performClick();
		// Nothing starts, because a place found by the nearby search has no detail screen.
		assertNull(shadowOf(nearby).getNextStartedActivity());
		nearby.findViewById(R.id.pop_navigation_img).performClick();
		// PreNavigatActivity is built from the intent the navigation icon started.
		Activity way = Robolectric.buildActivity(PreNavigatActivity.class, shadowOf(nearby).getNextStartedActivity()).setup().get();
		AppHost.idle(0);
		way.findViewById(R.id.btn_menu).performClick();
		// The end point handed on must be exactly the tapped place's coordinates.
		assertArrayEquals(new double[] { 28.0151, 120.6562 }, shadowOf(way).getNextStartedActivity().getDoubleArrayExtra("endLL"), 0);
	}

	@Test
	public void scenicFilterMarkerPopupOpensTheSpot() throws Exception {
		NearByActivity nearby = open();
		// Opens the filter panel before picking the scenic filter.
		nearby.findViewById(R.id.btn_right).performClick();
		nearby.findViewById(R.id.travel_filter_radio).performClick();
		AppHost.idle(1500);
		ViewGroup panel = (ViewGroup) nearby.findViewById(R.id.map_filter_pannel);
		for (int i = 0; i < panel.getChildCount(); i++) // the tapped filter, and only it, stays checked
			assertEquals(panel.getChildAt(i).getId() == R.id.travel_filter_radio, ((RadioButton) panel.getChildAt(i)).isChecked());
		assertEquals("江心屿", tap(nearby, 28.0345, 120.652));

		nearby.findViewById(R.id.pop_next_btn).performClick();
		Intent detail = shadowOf(nearby).getNextStartedActivity();
		assertEquals(HotspotInfoActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1001L, detail.getSerializableExtra("hotspotId"));
		// Following the intent opens the detail screen, whose texts include the address 鹿城区江心屿.
		assertTrue(AppHost.texts(AppHost.follow(detail, HotspotInfoActivity.class).getWindow().getDecorView()).contains("鹿城区江心屿"));
	}
}
