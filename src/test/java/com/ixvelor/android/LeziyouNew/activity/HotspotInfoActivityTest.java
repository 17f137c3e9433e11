/*
 * Walks the scenic-spot detail screen for hotspot 1001 through its features in one test: the
 * recommended-spot list, saving a favourite while nobody is logged in, the phone and navigation
 * buttons, choosing a video and the panorama page. The activity is moved through its lifecycle
 * step by step with its ActivityController, so the location client can be stopped between create
 * and start. This holds the location fix back until the detail has been shown. Later steps rely on
 * state from earlier ones, such as the member id stored during the favourite step.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HotspotInfoActivityTest {

	@Test
	public void spotDetailListsItsSpotsSavesAFavouriteCallsNavigatesPlaysAVideoAndShowsItsPanorama() throws Exception {
		AppHost.prepare();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotspotInfoActivity.class).putExtra("hotspotId", 1001L);
		ActivityController<HotspotInfoActivity> opening = Robolectric.buildActivity(HotspotInfoActivity.class, intent).create();
		// The LocationClient sits in the private mLocationClient field of the private
		// hotspotInfoView field, so it is read by reflection, and only after create().
		LocationClient fix = ReflectionHelpers.getField(ReflectionHelpers.getField(opening.get(), "hotspotInfoView"), "mLocationClient");
		fix.stop(); // the detail comes before the location fix: no rows until the fix
		HotspotInfoActivity spot = opening.start().postCreate(null).resume().visible().get();
		AppHost.idle(500);
		assertTrue(AppHost.texts(spot.getWindow().getDecorView()).contains("[江心屿] [总共1/2张]"));
		// While the fix is held back, the recommended list has no rows, so its text is empty.
		assertEquals("", AppHost.texts(spot.findViewById(R.id.recommand_hotspot_list)));
		// Restarting the client lets the fix arrive, and the list then fills, starting with 江心寺.
		fix.start();
		AppHost.idle(0);
		assertTrue(AppHost.texts(spot.findViewById(R.id.recommand_hotspot_list)).startsWith(" [江心寺]"));

		spot.findViewById(R.id.fav_bt).performClick();
		AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("你当前未登录，是否现在登录？", shadowOf(prompt).getMessage().toString());
		// Confirming the login prompt starts MemberLoginActivity instead of saving the favourite.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle(0);
		Intent login = shadowOf(spot).getNextStartedActivity();
		assertEquals(MemberLoginActivity.class.getName(), login.getComponent().getClassName());
		// Member id "1" is stored before RESULT_OK is handed back, so a logged-in member is on
		// record when the login result arrives and the favourite is saved with the 收藏成功! toast.
		ShareValue.getSharePreferenceInstance(spot).setShareValue("member_id", "1");
		shadowOf(spot).receiveResult(login, Activity.RESULT_OK, null);
		AppHost.idle(500);
		assertEquals("收藏成功!", ShadowToast.getTextOfLatestToast());

		spot.findViewById(R.id.phone_call).performClick();
		// The call button starts an activity whose data is a tel: URI built from the spot's phone
		// number.
		assertEquals("tel:057788221234", shadowOf(spot).getNextStartedActivity().getDataString());
		spot.findViewById(R.id.address_call).performClick();
		Intent navigate = shadowOf(spot).getNextStartedActivity();
		assertEquals(PreNavigatActivity.class.getName(), navigate.getComponent().getClassName());
		// The spot is handed to PreNavigatActivity whole, as a Serializable Hotspot under
		// "hotspot".
		assertEquals("江心屿", ((Hotspot) navigate.getSerializableExtra("hotspot")).getTitle());
		spot.findViewById(R.id.video_play_rl).performClick();
		// Opening the video list and tapping the title in its second row (child 1) opens
		// VideoPlayActivity for 东塔.
		AppHost.idle(0);
		((ListView) spot.findViewById(R.id.c_list_id)).getChildAt(1).findViewById(R.id.hotspot_select_title).performClick();
		VideoPlayActivity play = HomeTaps.follow(spot, VideoPlayActivity.class);
		assertEquals("东塔", ((TextView) play.findViewById(R.id.tv_title)).getText().toString());

		spot.findViewById(R.id.full_view_rl_new).performClick();
		PanoramaImgActivity panorama = HomeTaps.follow(spot, PanoramaImgActivity.class);
		// The panorama page loads a viewer URL that carries the spot's sid, 9001.
		assertEquals("http://panorama.example/kpplayer/kp_wz_view.html?sid=9001",
				shadowOf((WebView) panorama.findViewById(R.id.panoramic_webview)).getLastLoadedUrl());
		panorama.findViewById(R.id.panoramic_location_text).performClick(); // 附近
		Intent nearby = shadowOf(panorama).getNextStartedActivity();
		// The nearby intent carries the spot's latitude as nearby_lat. A missing extra would give
		// the default 0 and fail the exact match.
		assertEquals(28.0345, nearby.getDoubleExtra("nearby_lat", 0), 0);
	}
}
