/*
 * Covers the message list in two ways. The first test goes through the member centre's messages
 * entry with member id "1", where three pushed messages are listed. The second test calls
 * QueryOrderRetTask directly, hosting it in a plain Activity with a list that already shows one
 * message. It then waits until the poll appends what the server holds after that message's
 * addtime.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.entity.MessageInfo;
import com.ixvelor.android.LeziyouNew.util.QueryOrderRetTask;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

	@Test
	public void messagesEntryListsThePushedMessagesOnce() throws Exception {
		AppHost.prepare();
		Activity centre = Robolectric.buildActivity(MemberMainActivity.class).setup().get();
		ShareValue.getSharePreferenceInstance(centre).setShareValue("member_id", "1");
		centre.findViewById(R.id.message).performClick();
		Activity messages = AppHost.follow(shadowOf(centre).getNextStartedActivity(), MessageActivity.class);
		// A long idle lets the messages load before the list is read.
		AppHost.idle(6000);

		ListView list = (ListView) messages.findViewById(R.id.message_list);
		assertEquals(3, list.getAdapter().getCount());
		// getView(0, null, list) builds the first row afresh. Its texts are title, body and time
		// in that order.
		String first = AppHost.texts(list.getAdapter().getView(0, null, list));
		assertEquals(" [欢迎使用温州旅游] [登录后可收藏景点和酒店。] [2014-05-01 09:00:00]", first);
	}

	@Test
	public void aPollBringsWhatReachedTheServerAfterTheNewestMessageShown() throws Exception {
		AppHost.prepare();
		Activity messages = Robolectric.buildActivity(Activity.class).setup().get();
		MessageInfo seen = new MessageInfo();
		// The addtime of the one message already shown is the point after which newer messages
		// count.
		seen.addtime = "2014-06-08 10:30:00";
		ArrayList<MessageInfo> shown = new ArrayList<MessageInfo>();
		shown.add(seen);
		QueryOrderRetTask.startTimeTask(messages, new ListView(messages), shown, null, new Timer());
		// Waits up to 100 rounds of 50 for the list to grow past its one entry.
		for (int i = 0; i < 100 && shown.size() == 1; i++) {
			AppHost.idle(50);
		}
		QueryOrderRetTask.stop();
		// Exactly one newer message, 台风预警, is appended after the one already shown.
		assertEquals(2, shown.size());
		assertEquals("台风预警", shown.get(1).title);
	}
}
