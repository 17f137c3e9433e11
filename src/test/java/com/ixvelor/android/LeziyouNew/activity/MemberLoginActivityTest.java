/*
 * Follows a login started from the member centre. Tapping the messages entry with no member logged
 * in brings up a dialog, and its confirm button starts MemberLoginActivity for a result. The test
 * builds that login activity from the captured intent, submits a username and password, and waits
 * for the activity to finish. It then checks the success toast and RESULT_OK, and that the
 * centre's label reads 注销 after a pause and resume.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberLoginActivityTest {

	@Test
	public void loginFromTheMessagesDialogReturnsOkAndTheCentreShowsLogout() throws Exception {
		AppHost.prepare();
		ActivityController<MemberMainActivity> controller = Robolectric.buildActivity(MemberMainActivity.class).setup();
		MemberMainActivity centre = controller.get();
		centre.findViewById(R.id.message).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHost.idle(0);
		ShadowActivity.IntentForResult asked = shadowOf(centre).getNextStartedActivityForResult();
		// The request code must equal BaseActivity.LOGIN_REQUEST_CODE, the code under which the
		// centre gets the login result back.
		assertEquals(BaseActivity.LOGIN_REQUEST_CODE, asked.requestCode);

		Activity login = Robolectric.buildActivity(MemberLoginActivity.class, asked.intent).setup().get();
		((EditText) login.findViewById(R.id.edt_member_username)).setText("wzyk");
		((EditText) login.findViewById(R.id.edt_memeber_password)).setText("123456");
		login.findViewById(R.id.btn_login).performClick();
		// Idles in steps of 50 for at most 100 rounds until the login screen is finishing. If it
		// never finishes, the assertions below fail.
		for (int i = 0; i < 100 && !login.isFinishing(); i++) {
			AppHost.idle(50);
		}
		assertEquals("登录成功!", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		// The label is read after a pause and resume cycle, so the centre's resume handling runs
		// with the member now logged in.
		controller.pause().resume();
		assertEquals("注销", ((TextView) centre.findViewById(R.id.tv_login)).getText().toString());
	}
}
