package com.ixvelor.android.LeziyouNew.service;

import static org.junit.Assert.assertEquals;

import com.ixvelor.android.LeziyouNew.domain.Status;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InteractionServiceTest {

	@SuppressWarnings("unchecked")
	@Test
	public void aPostWithSpacesIsSentAndListedFirst() throws Exception {
		Replies replies = new Replies();
		InteractionService.submitStatus("1", "江心屿 日落 & 夜色", null, "阿明", replies);
		assertEquals("发送成功", replies.await("submitStatus"));
		InteractionService.getStatusList("1", 1, null, replies);
		assertEquals("江心屿 日落 & 夜色", ((List<Status>) replies.await("getStatusList")).get(0).getText());
	}
}
