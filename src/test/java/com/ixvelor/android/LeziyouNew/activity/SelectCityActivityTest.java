/*
 * Tests the city picker shown when no city has been saved. The app host and bundled data are
 * prepared, and a GPS fix is simulated. The screen is then opened from an explicit intent. Picking
 * the only city saves its name and id in shared preferences and starts the home screen.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.GridView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.LeziyouFirstActivity;
import com.ixvelor.android.LeziyouNew.common.InitData;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

	@Test
	public void pickedCityIsSavedAndHomeOpens() throws Exception {
		// The host is prepared and the bundled data installed before the screen exists, so the
		// city grid has data to load.
		AppHost.prepare();
		new InitData(RuntimeEnvironment.getApplication()).installData();
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(27.9951);
		here.setLongitude(120.6402);
		// The fix is simulated before the screen opens, so the city cell can show a distance in km
		// as well as the name.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
		// the intent InstanceActivity.onError builds when no city is saved yet
		SelectCityActivity select = (SelectCityActivity) AppHost.follow(
				new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class), SelectCityActivity.class);

		GridView grid = (GridView) select.findViewById(R.id.grid_id);
		// Exactly one city is offered, and that same cell is both read and clicked.
		assertEquals(1, grid.getAdapter().getCount());
		String cell = AppHost.texts(grid.getAdapter().getView(0, null, grid));
		assertTrue(cell, cell.contains("温州市") && cell.contains("km"));
		// The click passes a freshly made cell view, not a child of the grid.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		ShareValue prefs = ShareValue.getSharePreferenceInstance(select);
		assertEquals("温州市", prefs.getShareValue("cityName"));
		// The saved id is the string 102, read back through the same ShareValue preferences the
		// screen writes.
		assertEquals("102", prefs.getShareValue("cityId"));
		assertEquals(LeziyouFirstActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
	}
}
