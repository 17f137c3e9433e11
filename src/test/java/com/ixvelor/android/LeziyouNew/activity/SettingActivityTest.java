/*
 * Tests the settings screens. The home screen's left button opens the settings list, whose first
 * row clears the image cache under the app root path and shows a toast when done. Further tests
 * open the about screen and the system settings screen with explicit intents. A travel-mode tap is
 * shown to persist into a newly built screen.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.LeziyouFirstActivity;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	/** The channel's implicit intent, as the manifest resolves it. */
	@Test
	public void settingsButtonOpensTheListWhoseClearCacheEmptiesTheCache() throws Exception {
		AppHost.prepare();
		// The home screen is built after prepare; its left button must start SettingActivity.
		Activity home = Robolectric.buildActivity(LeziyouFirstActivity.class).setup().get();
		home.findViewById(R.id.left_btn).performClick();
		Activity settings = HomeTaps.follow(home, SettingActivity.class);
		ListView list = (ListView) settings.findViewById(R.id.setting_list);
		assertEquals(" [清空缓存]", AppHost.texts(list.getAdapter().getView(0, null, list)));
		assertEquals(" [意见反馈]", AppHost.texts(list.getAdapter().getView(1, null, list)));

		// A file is created under the img folder of the app root so the clear action has something
		// to delete.
		File cached = new File(PathManager.getAppRootPath() + "img", "a.jpg");
		cached.getParentFile().mkdirs();
		cached.createNewFile();
		list.performItemClick(null, 0, 0);
		// The toast may arrive only after background work, so the loop idles in 20 ms steps, at
		// most 100 times, about 2000 ms, and stops as soon as the toast appears.
		for (int i = 0; i < 100 && !"清除缓存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
			AppHost.idle(20);
		}
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
		assertFalse(cached.exists());
	}

	/**
	 * Prepares the host and builds the screen with an explicit intent to itself, returning it
	 * fully set up.
	 */
	private static Activity open(Class<? extends Activity> screen) throws Exception {
		AppHost.prepare();
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	@Test
	public void aboutUsShowsItsLine() throws Exception {
		WebView content = (WebView) open(AboutUsActivity.class).findViewById(R.id.txt_content);
		assertEquals("我们都是好孩子", shadowOf(content).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void travelModeTapSwitchesWalkingToDrivingAndIsKept() throws Exception {
		TextView mode = (TextView) open(SystemSettingActivity.class).findViewById(R.id.mode_select);
		assertEquals("步行", mode.getText().toString().trim());
		mode.performClick();
		assertEquals("开车", mode.getText().toString().trim());
		// A second screen built from scratch still shows 开车, so the choice is stored outside the
		// first activity.
		mode = (TextView) Robolectric.buildActivity(SystemSettingActivity.class).setup().get().findViewById(R.id.mode_select);
		assertEquals("开车", mode.getText().toString().trim());
	}
}
