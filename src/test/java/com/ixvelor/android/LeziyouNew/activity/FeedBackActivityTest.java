/*
 * Opens feedback from the second settings row. Submitting with only a phone number must be refused
 * with a toast. Submitting real text must close the screen with a success toast within about five
 * seconds.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

	@Test
	public void feedbackFromSettingsIsSentWithAPhoneNumberAndCloses() throws Exception {
		AppHost.prepare();
		Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		((ListView) settings.findViewById(R.id.setting_list)).performItemClick(null, 1, 1);
		Activity feedback = HomeTaps.follow(settings, FeedBackActivity.class);

		((EditText) feedback.findViewById(R.id.feedback_mail_edit)).setText("13800001111");
		feedback.findViewById(R.id.submit_btn).performClick();
		// Checked without idling, so the empty-content check must run within the click itself.
		assertEquals("请输入要反馈的内容", ShadowToast.getTextOfLatestToast());
		((EditText) feedback.findViewById(R.id.feedback_edit)).setText("江心屿的导览图再大一些就好了");
		feedback.findViewById(R.id.submit_btn).performClick();
		// Sending waits on a server reply, so the test polls until the activity finishes instead
		// of idling once.
		for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
			AppHost.idle(50);
		}
		assertTrue(feedback.isFinishing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("反馈成功"));
	}
}
