/*
 * Posts and reads statuses through InteractionService, with Replies collecting the answers and
 * starting StandInServer. It also drives InteractionActivity's camera choice and then cancels the
 * camera. The second test reads the screen's private interactionView by reflection, so it depends
 * on that field name.
 */
package com.ixvelor.android.LeziyouNew.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ixvelor.android.LeziyouNew.activity.InteractionActivity;
import com.ixvelor.android.LeziyouNew.domain.Status;
import com.ixvelor.android.LeziyouNew.extra.InteractionView;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InteractionServiceTest {

	@SuppressWarnings("unchecked")
	@Test
	public void aPostWithSpacesIsSentAndListedFirst() throws Exception {
		Replies replies = new Replies();
		// The text holds spaces and an ampersand, which a form body splits on unless encoded.
		// Reading the same text back shows it survived the trip.
		InteractionService.submitStatus("1", "江心屿 日落 & 夜色", null, "阿明", replies);
		assertEquals("发送成功", replies.await("submitStatus"));
		InteractionService.getStatusList("1", 1, null, replies);
		// The first entry of page 1 is expected to be the newest post, the one just sent.
		assertEquals("江心屿 日落 & 夜色", ((List<Status>) replies.await("getStatusList")).get(0).getText());
	}

	@Test
	public void aCancelledPhotoKeepsThePictureChosenBefore() throws Exception {
		InteractionActivity screen = Robolectric.setupActivity(InteractionActivity.class);
		InteractionView view = ReflectionHelpers.getField(screen, "interactionView");
		File chosen = File.createTempFile("chosen", ".jpg");
		try (FileOutputStream out = new FileOutputStream(chosen)) {
			// Writes a small valid JPEG, so the chosen file holds real image data.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		view.setFile(chosen); // as a gallery pick hands it on
		screen.findViewById(R.id.btn_carema).performClick();
		// Item 0 of the dialog is the take-photo choice. The camera intent it starts is then
		// answered with RESULT_CANCELED and no data.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 拍照
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		// The cancelled result must leave the earlier file in place, neither cleared nor replaced.
		assertEquals(chosen, view.getPicFile());
	}
}
