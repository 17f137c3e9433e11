/*
 * Opens the member centre from the home screen's personal tab with member id "1" stored, so the
 * centre starts logged in and its login label reads 注销. It then checks that the download entry
 * starts OfflineDownActivity and that tapping the label logs out with a toast and changes it to
 * 登录. Once logged out, the password entry only shows a not-logged-in toast and starts nothing.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.MainActivity;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberMainActivityTest {

	@Test
	public void myTabOpensTheCentreWhereLoggingOutLocksThePasswordEntry() throws Exception {
		AppHost.prepare();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The id is stored before the tab is tapped, so the centre opened next sees a member.
		ShareValue.getSharePreferenceInstance(home).setShareValue("member_id", "1");
		home.findViewById(R.id.person_index_linear).performClick();
		Activity centre = AppHost.follow(shadowOf(home).getNextStartedActivity(), MemberMainActivity.class);
		TextView login = (TextView) centre.findViewById(R.id.tv_login);
		assertEquals("注销", login.getText().toString());

		centre.findViewById(R.id.layout_download).performClick();
		assertEquals(OfflineDownActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
		login.performClick();
		assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
		assertEquals("登录", login.getText().toString());
		centre.findViewById(R.id.layout_password).performClick();
		assertEquals("您未登录！", ShadowToast.getTextOfLatestToast());
		// null means the password tap started no activity.
		assertEquals(null, shadowOf(centre).getNextStartedActivity());
	}
}
