package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OfflineDownActivityTest {

	@Test
	public void cityMapDownloadsToTheEndAndCanBeDeleted() {
		OfflineDownActivity activity = Robolectric.buildActivity(OfflineDownActivity.class).setup().get();
		Button down = (Button) activity.findViewById(R.id.offline_down);
		assertEquals("下载", down.getText().toString());

		down.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("已下载", down.getText().toString());

		activity.findViewById(R.id.offline_btn_del).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("下载", down.getText().toString());
	}
}
