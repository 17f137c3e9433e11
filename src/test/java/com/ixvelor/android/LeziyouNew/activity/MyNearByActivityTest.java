package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.baidu.mapapi.search.poi.PoiSearch;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.wenzhou.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyNearByActivityTest {

	@After
	public void clearPlaces() {
		System.clearProperty(PoiSearch.DATA_PROPERTY);
	}

	@Test
	public void foodFilterListsOnlyFoodPlacesWithinTenKilometres() throws Exception {
		File places = File.createTempFile("places", ".json");
		places.deleteOnExit();
		Files.write(places.toPath(), ("[{\"name\":\"五马街小吃\",\"tag\":\"美食\",\"lat\":28.0150,\"lng\":120.6560},"
				+ "{\"name\":\"江心屿\",\"tag\":\"景点\",\"lat\":28.0335,\"lng\":120.6462},"
				+ "{\"name\":\"杭州美食街\",\"tag\":\"美食\",\"lat\":30.2741,\"lng\":120.1551}]")
				.getBytes(StandardCharsets.UTF_8));
		System.setProperty(PoiSearch.DATA_PROPERTY, places.getPath());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyNearByActivity.class)
				.putExtra("nowFilter", 4).putExtra("currLat", 28.008441).putExtra("currLog", 120.663964);
		MyNearByActivity activity = Robolectric.buildActivity(MyNearByActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		ListAdapter adapter = ((PullToRefreshListView) activity.findViewById(R.id.my_nearby_pull_listview))
				.getRefreshableView().getAdapter();
		if (adapter instanceof WrapperListAdapter) {
			adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
		}
		assertEquals(1, adapter.getCount());
		assertEquals("五马街小吃", ((Hotspot) adapter.getItem(0)).getTitle());
	}
}
