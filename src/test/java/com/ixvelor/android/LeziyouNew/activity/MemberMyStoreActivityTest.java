/*
 * Sets up a member with two favourites through the member web API, then opens the favourites
 * screen from the member centre as that member. The hotel tab lists the favourite hotel 2001 and
 * the spot tab lists the favourite spot 1002. Tapping each row starts the matching detail activity
 * with that id. The get helper reads one member API reply as a UTF-8 string.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class MemberMyStoreActivityTest {

	/**
	 * Appends the given path and query to the member API base, reads the whole reply and decodes
	 * it as UTF-8. The stream is closed even if reading fails.
	 */
	private static String get(String url) throws Exception {
		try (InputStream in = new URL("http://web.wzta.gov.cn/api/member/" + url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	@Test
	public void favouritesListSpotsAndHotelsByTabAndOpenTheDetail() throws Exception {
		AppHost.prepare();
		// The register reply is JSON whose memberId is then used in favDone calls with operate=1
		// for ids 1002 and 2001.
		String id = JSON.parseObject(get("register.jspx?username=store_user&password=pw")).getString("memberId");
		get("favDone.jspx?operate=1&memberId=" + id + "&cId=1002");
		get("favDone.jspx?operate=1&memberId=" + id + "&cId=2001");
		Activity centre = Robolectric.buildActivity(MemberMainActivity.class).setup().get();
		// The id is stored after the centre is built but before the favourites entry is tapped.
		ShareValue.getSharePreferenceInstance(centre).setShareValue("member_id", id);
		centre.findViewById(R.id.layout_favorite).performClick();
		Activity store = AppHost.follow(shadowOf(centre).getNextStartedActivity(), MemberMyStoreActivity.class);
		ListView list = ((PullToRefreshListView) store.findViewById(R.id.hotspot_pull_list)).getRefreshableView();

		store.findViewById(R.id.tv_hotel).performClick();
		// getView(0, null, list) builds the first row afresh. Its first 8 characters are one
		// space, two brackets and the five-character hotel name.
		assertEquals(" [瓯江大酒店]", AppHost.texts(list.getAdapter().getView(0, null, list)).substring(0, 8));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent hotel = shadowOf(store).getNextStartedActivity();
		assertEquals(HotelInfoActivity.class.getName(), hotel.getComponent().getClassName());
		assertEquals(2001L, hotel.getLongExtra("hotspotId", 0));
		store.findViewById(R.id.tv_spot).performClick();
		// Only one spot is a favourite, so the spot tab holds exactly one row.
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent detail = shadowOf(store).getNextStartedActivity();
		assertEquals(HotspotInfoActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1002L, detail.getLongExtra("hotspotId", 0));
	}
}
