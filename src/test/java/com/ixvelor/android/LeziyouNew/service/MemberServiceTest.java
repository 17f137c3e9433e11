/*
 * Registers and logs in members against StandInServer through MemberService, reading each outcome
 * from Replies, and saves favourites for a new member. memberId registers a name and returns the
 * id that registration stores under "member_id" in shared preferences. The server keeps members
 * for the whole JVM, so each test registers a name of its own.
 */
package com.ixvelor.android.LeziyouNew.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberServiceTest {
	private final Replies replies = new Replies();
	/**
	 * Built but not created. It serves as the Context for the preferences and the services.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).get();

	private String memberId(String name) throws Exception {
		MemberService.memberRegister3(activity, name, "secret1", replies);
		assertEquals("注册成功!", replies.await("memberRegister"));
		return ShareValue.getSharePreferenceInstance(activity).getShareValue("member_id");
	}

	@Test
	public void loginFailsOnWrongPasswordAndSucceedsAfterRegistering() throws Exception {
		MemberService.memberLogin3("阿明", "secret1", replies, activity);
		// Before registration the name is unknown, so the expected message is the not-found one,
		// not the wrong-password one.
		assertEquals("用户名不存在", replies.await("memberLogin"));
		String id = memberId("阿明");
		MemberService.memberLogin3("阿明", "secret2", replies, activity);
		assertEquals("密码错误", replies.await("memberLogin"));
		// member_id is cleared first, so the next assertion shows that the login itself stores the
		// id again.
		ShareValue.getSharePreferenceInstance(activity).setShareValue("member_id", "");
		MemberService.memberLogin3("阿明", "secret1", replies, activity);
		assertEquals("登录成功!", replies.await("memberLogin"));
		assertEquals(id, ShareValue.getSharePreferenceInstance(activity).getShareValue("member_id"));
		// The new password contains "&", which must reach the server intact for the later login
		// with it to succeed.
		MemberService.updatePassword(id, "secret1", "new&pass1", replies);
		assertEquals("修改成功", replies.await("updatePassword"));
		MemberService.memberLogin3("阿明", "new&pass1", replies, activity);
		assertEquals("登录成功!", replies.await("memberLogin"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void favouriteAddedIsListedWithItsChannel() throws Exception {
		OpenHelperManager.setHelper(null); // open this test's database
		String id = memberId("fav_user");
		MemberService.newSaveFav("1002", id, 1, replies);
		assertEquals("收藏成功!", replies.await("newSaveFav"));
		MemberService.newSaveFav("2001", id, 1, replies);
		assertEquals("收藏成功!", replies.await("newSaveFav"));
		// Two contents are saved, but the list requested with 232 is expected to hold only one of
		// them, 1002, titled 雁荡山.
		MemberService.getSpotFavorite(activity, id, replies, 232);
		List<Hotspot> spots = (List<Hotspot>) ((Map<String, Object>) replies.await("getSpotFavorite")).get("list");
		assertEquals(1, spots.size());
		assertEquals(1002L, spots.get(0).getId().longValue());
		assertEquals("雁荡山", spots.get(0).getTitle());
	}
}
