/*
 * Registers a new member from the login screen and checks that the login screen then logs that
 * member in. The register activity is built from the intent that the login screen started for a
 * result. Its result code is handed back to the login screen through receiveResult. awaitFinish
 * waits for each screen to close before its toast is checked.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberRegistActivityTest {

	@Test
	public void registeringFromTheLoginScreenLogsTheNewMemberIn() throws Exception {
		AppHost.prepare();
		Activity login = Robolectric.buildActivity(MemberLoginActivity.class).setup().get();
		login.findViewById(R.id.btn_regist).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();

		Activity regist = Robolectric.buildActivity(MemberRegistActivity.class, asked.intent).setup().get();
		((EditText) regist.findViewById(R.id.user_name_edit)).setText("新游客");
		((EditText) regist.findViewById(R.id.user_password_edit)).setText("pw2014");
		((EditText) regist.findViewById(R.id.repeat_password_edit)).setText("pw2014");
		regist.findViewById(R.id.btn_regist).performClick();
		awaitFinish(regist);
		assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());

		// The stored member id is cleared first, so the id checked at the end must come from the
		// login that follows registration.
		ShareValue.getSharePreferenceInstance(login).setShareValue("member_id", null);
		// The register screen's own result code is what the login screen receives.
		shadowOf(login).receiveResult(asked.intent, shadowOf(regist).getResultCode(), null);
		awaitFinish(login);
		assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
		assertTrue(ShareValue.getSharePreferenceInstance(login).getShareValue("member_id").length() > 0);
	}

	/**
	 * Idles 50 at a time, at most 100 times, and stops as soon as the activity is finishing. It
	 * returns without failing either way, so the assertions after it catch a screen that never
	 * closed.
	 */
	private static void awaitFinish(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
			AppHost.idle(50);
		}
	}
}
