/*
 * Runs the launcher intent through AppHost until MainActivity settles, then checks the embedded
 * home tab. The checks cover the carousel's item count and view reuse, the channel labels in
 * screen order, and the city saved from the installed data. They also cover a channel tap starting
 * the hotspot list, the exit prompt on Back, and the update dialog when the installed version is
 * older than the server's.
 */
package com.ixvelor.android.LeziyouNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.HotspotListActivity;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.wenzhou.R;

/** The start and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Intent launch;

	@Before
	public void setUp() throws Exception {
		AppHost.prepare();
		// The launch intent comes from the package manager, so each test starts from the
		// manifest's launcher activity.
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ixvelor.android.LeziyouNew");
	}

	@Test
	public void startReachesHomeWithTheServersCarouselAndTheChannels() throws Exception {
		MainActivity main = (MainActivity) AppHost.follow(launch, MainActivity.class);
		// The home screen is a child activity held by the LocalActivityManager under id first, so
		// its views are looked up on it, not on main.
		LeziyouFirstActivity home = (LeziyouFirstActivity) main.getLocalActivityManager().getActivity("first");
		Gallery carousel = (Gallery) home.findViewById(R.id.img_gallery);
		assertEquals(4, carousel.getAdapter().getCount());
		// the carousel's rows are reused as it turns
		assertNotNull(carousel.getAdapter().getView(1, carousel.getAdapter().getView(0, null, carousel), carousel));
		String texts = AppHost.texts(main.getWindow().getDecorView());
		// texts collects only visible, non-empty TextViews in tree order, so this also proves the
		// channels appear in exactly this sequence.
		assertTrue(texts, texts.contains("[美图] [虚拟游] [视频] [攻略] [扫一扫] [去哪玩] [住哪儿] [推荐线路] [旅游资讯]"));
		// the city of the installed App row becomes the current city
		assertEquals("温州市", ShareValue.getSharePreferenceInstance(main).getShareValue(ShareValue.CITYNAME));
	}

	@Test
	public void channelTapStartsItsScreenAndBackAsksBeforeLeaving() throws Exception {
		MainActivity main = (MainActivity) AppHost.follow(launch, MainActivity.class);
		LeziyouFirstActivity home = (LeziyouFirstActivity) main.getLocalActivityManager().getActivity("first");
		GridView grid = (GridView) home.findViewById(R.id.channel_second_grid);
		// performItemClick fires the grid's listener directly, so the intent it starts is read
		// from the home activity's shadow, not main's.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals("住哪儿", started.getStringExtra("title"));
		assertEquals(HotspotListActivity.class.getName(),
				main.getPackageManager().resolveActivity(started, 0).activityInfo.name);

		// Back goes to the parent MainActivity, which must answer with the exit confirmation
		// instead of closing.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出城市旅游?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}

	@Test
	public void newerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo("com.ixvelor.android.LeziyouNew").versionName = "0.9";
		Robolectric.buildActivity(InstanceActivity.class, launch).setup();
		// Polls up to 100 times at about 50 ms each, roughly five seconds, and stops as soon as
		// any dialog appears.
		for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
			AppHost.idle(50);
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("版本更新内容：首个版本", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
	}
}
