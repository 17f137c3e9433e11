/*
 * Covers the resource library's AppMethod checks for blank text, e-mail addresses and mobile
 * numbers. It also checks the distance, in kilometres, between two points, and that setDistance
 * fills a distance only for hotspots with coordinates.
 */
package com.ixvelor.android.leziyou_res.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.ixvelor.android.leziyou_res.domain.Hotspot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppMethodTest {

	/** 意见反馈的联系方式:邮箱或 11 位手机号 */
	@Test
	public void contactMustBeEmailOrMobileNumber() {
		assertTrue(AppMethod.isEmpty(null));
		assertTrue(AppMethod.isEmpty("  "));
		assertTrue(AppMethod.isEmail("guest.wz@travel.example.cn"));
		// An address whose domain has no dot is rejected, as is a plain string of digits.
		assertFalse(AppMethod.isEmail("guest@localhost"));
		assertFalse(AppMethod.isEmail("13812345678"));
		assertTrue(AppMethod.isPhoneNum("13812345678"));
		// 13812345678 passes, while the same digits starting with 12, or one digit short, fail.
		assertFalse(AppMethod.isPhoneNum("12812345678"));
		assertFalse(AppMethod.isPhoneNum("1381234567"));
		assertFalse(AppMethod.isPhoneNum("guest@travel.example"));
	}

	/** 距离以公里计;热点列表只给有坐标的热点填距离 */
	@Test
	public void distanceIsInKilometresAndSetOnlyWhereCoordinatesExist() {
		// One degree of latitude along the same meridian is expected to be about 111.32 km, within
		// 0.01. The same point to itself gives 0.
		assertEquals(111.32, AppMethod.GetDistance(28, 120.66, 29, 120.66), 0.01);
		assertEquals(0, AppMethod.GetDistance(28, 120.66, 28, 120.66), 1e-9);

		Hotspot near = new Hotspot();
		near.setLat(28.0);
		near.setLng(120.66);
		Hotspot unknown = new Hotspot();
		Location here = new Location("gps");
		here.setLatitude(29.0);
		here.setLongitude(120.66);
		List<Hotspot> list = AppMethod.setDistance(Arrays.asList(near, unknown), here);
		assertEquals(111.32, list.get(0).getDistance(), 0.01);
		// The hotspot with no lat or lng keeps a null distance instead of a computed one.
		assertNull(list.get(1).getDistance());
	}
}
