/*
 * Drives the hotel detail screen for hotspot 2001 under Robolectric. It checks the texts and star
 * rating shown once the detail has loaded, then taps the online-booking button and checks the URL
 * loaded by the booking screen's web view. AppHost.prepare runs before the activity is built, and
 * AppHost.idle lets pending work run before the first assertions.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RatingBar;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HotelInfoActivityTest {

	@Test
	public void hotelDetailShowsItsStarsAndOpensTheBookingPage() throws Exception {
		AppHost.prepare();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotelInfoActivity.class).putExtra("hotspotId", 2001L);
		HotelInfoActivity hotel = Robolectric.buildActivity(HotelInfoActivity.class, intent).setup().get();
		AppHost.idle(500);
		// The expected value is every text on the screen in view order, each in brackets, from the
		// back button to the booking button.
		assertEquals(" [返回] [瓯江大酒店] [总共1/2张] [0577-88001112] [鹿城区江滨路1号] [距离 0m] [周边] [在线预订]",
				AppHost.texts(hotel.getWindow().getDecorView()));
		// The rating is compared with zero tolerance, so the hotel must show exactly five stars.
		assertEquals(5f, ((RatingBar) hotel.findViewById(R.id.level_id)).getRating(), 0);

		hotel.findViewById(R.id.book_online_hotel).performClick();
		// HomeTaps.follow turns the intent that the booking button started into the running
		// ReservationHotelActivity.
		ReservationHotelActivity booking = HomeTaps.follow(hotel, ReservationHotelActivity.class);
		assertEquals("http://web.tourism.example/hotel/order.html?id=2001",
				shadowOf((WebView) booking.findViewById(R.id.hotel_web_view)).getLastLoadedUrl());
	}
}
