/*
 * Registers a member over HTTP, stores the returned id as the current member and opens password
 * change from the member centre. A wrong old password must be rejected with a toast. The right one
 * must succeed, close the screen and store the new password in shared preferences.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

	@Test
	public void passwordChangeNeedsTheOldPasswordThenCloses() throws Exception {
		AppHost.prepare();
		String id;
		// Registration gives a real member id on the server, which the later change request refers
		// to.
		try (InputStream in = new URL("http://web.wzta.gov.cn/api/member/register.jspx?username=pwd_user&password=old1").openStream()) {
			id = JSON.parseObject(new String(in.readAllBytes(), "UTF-8")).getString("memberId");
		}
		Activity centre = Robolectric.buildActivity(MemberMainActivity.class).setup().get();
		// member_id is stored before the tap, so the change screen acts for the member just
		// registered.
		ShareValue.getSharePreferenceInstance(centre).setShareValue("member_id", id);
		centre.findViewById(R.id.layout_password).performClick();
		Activity change = AppHost.follow(shadowOf(centre).getNextStartedActivity(), ChangePwdActivity.class);

		((EditText) change.findViewById(R.id.et_old_password)).setText("wrong");
		((EditText) change.findViewById(R.id.et_new_password)).setText("new2");
		((EditText) change.findViewById(R.id.et_repeat_password)).setText("new2");
		change.findViewById(R.id.btn_change).performClick();
		awaitToast(change, "原密码错误");
		((EditText) change.findViewById(R.id.et_old_password)).setText("old1");
		// Only the old password differs from the first try, so this success depends on it alone.
		change.findViewById(R.id.btn_change).performClick();
		awaitToast(change, "修改成功!");
		assertTrue(change.isFinishing());
		assertEquals("new2", ShareValue.getSharePreferenceInstance(change).getShareValue("member_password"));
	}

	private static void awaitToast(Activity activity, String text) throws InterruptedException {
		// Polls up to 100 times at about 50 ms each, then asserts, so a toast that never comes
		// fails with the last toast shown.
		for (int i = 0; i < 100 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
			AppHost.idle(50);
		}
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}
}
