/*
 * Asks HttpUtil for push messages newer than a given time. It spins the main looper until the
 * JsonCallBack has parsed a Message, then checks the message list.
 */
package com.ixvelor.android.LeziyouNew.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvelor.android.LeziyouNew.entity.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
	private Message pushed;

	@Test
	public void pushMessagesNewerThanTheTimeAskedComeFromTheSetAddress() throws Exception {
		StandInServer.start();
		// The address is set only when none is given, so a run can point it elsewhere with
		// -Dpush.address.
		if (System.getProperty("push.address") == null) System.setProperty("push.address", "127.0.0.1");
		HttpUtil.getInstance(RuntimeEnvironment.getApplication()).getPushMessage("2014/06/01/00/00/00",
				new JsonCallBack<Message>(Message.class) {
					@Override
					public void onSuccess(Message t) {
						pushed = t;
					}
				});
		// Waits up to about ten seconds. If nothing arrives, pushed stays null and the assertion
		// below fails with a NullPointerException.
		for (int i = 0; i < 500 && pushed == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(2, pushed.list.size());
		assertEquals("雁荡山旅游节", pushed.list.get(0).title);
	}
}
