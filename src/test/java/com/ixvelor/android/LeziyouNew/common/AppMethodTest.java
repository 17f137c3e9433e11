/*
 * Exercises the app-side AppMethod and BaseActivity helpers in a Robolectric application. The
 * tests cover login state read from the stored member id, how a channel tap turns its operate code
 * into an action intent or a toast, resolving a screen by class name, and settings kept per key.
 * Each test starts from a fresh application, so the first isLogin and the first getStoreValue can
 * expect nothing stored.
 */
package com.ixvelor.android.LeziyouNew.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Channel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppMethodTest {

	/** 登录后 MemberService 保存会员 id,注销时 MemberMain 将其置空 */
	@Test
	public void loginStateFollowsStoredMemberId() {
		Context context = RuntimeEnvironment.getApplication();
		assertFalse(AppMethod.isLogin(context));
		ShareValue.getSharePreferenceInstance(context).setShareValue("member_id", "42");
		assertTrue(AppMethod.isLogin(context));
		// Storing null rather than removing the key is expected to count as logged out again.
		ShareValue.getSharePreferenceInstance(context).setShareValue("member_id", null);
		assertFalse(AppMethod.isLogin(context));
	}

	/** 栏目点击打开 "<包名>.<operateCode>";按类名打开的界面在 LeziyouNew.activity 包内 */
	@Test
	public void channelTapStartsPackageActionAndClassNamesResolve() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		Channel channel = new Channel();
		channel.setId(7L);
		channel.setChannelType("1");
		channel.setOperateCode("Zhusu");
		channel.setChannelName("住哪儿");
		// Channel type "1" with operate code "Zhusu" is expected to give an action made of the app
		// package prefix plus the code. The intent carries the code and the channel name as the
		// "op" and "title" extras.
		activity.startActivityByChannel(channel);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.ixvelor.android.LeziyouNew.Zhusu", started.getAction());
		assertEquals("Zhusu", started.getStringExtra("op"));
		assertEquals("住哪儿", started.getStringExtra("title"));
		// 农家乐 has no screen yet: its tap says so
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		channel.setOperateCode("njl");
		activity.startActivityByChannel(channel);
		assertEquals("正在开发中", ShadowToast.getTextOfLatestToast());

		Intent byName = AppMethod.getIntentByClassName(activity, "HotelInfoActivity");
		assertEquals(activity.getPackageName(), byName.getComponent().getPackageName());
		// Class.forName throws if the class does not exist, so loading it is the check that the
		// name resolved to a real screen.
		Class.forName(byName.getComponent().getClassName());
	}

	/** 系统设置存在数据库里:未存过为 null,再次保存覆盖 */
	@Test
	public void storeValuesPersistPerKey() {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		assertNull(activity.getStoreValue("POWER_SAVING_MODE"));
		activity.saveStoreValue("POWER_SAVING_MODE", "1");
		activity.saveStoreValue("AUTO_MAP_AUDIO", "1");
		// The second save of POWER_SAVING_MODE must overwrite "1" with "0" and leave
		// AUTO_MAP_AUDIO at "1".
		activity.saveStoreValue("POWER_SAVING_MODE", "0");
		assertEquals("0", activity.getStoreValue("POWER_SAVING_MODE"));
		assertEquals("1", activity.getStoreValue("AUTO_MAP_AUDIO"));
	}
}
