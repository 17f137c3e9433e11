/*
 * Tests the video channel from the first home grid. The list shows three titles, and tapping one
 * starts the player with that title and its mp4 URI.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

	@Test
	public void aTappedVideoPlaysUnderItsName() throws Exception {
		VideoListActivity videos = HomeTaps.grid(R.id.channel_firts_grid, 2, VideoListActivity.class);
		ListView rows = ((PullToRefreshListView) videos.findViewById(R.id.refresh_view)).getRefreshableView();
		assertEquals(" [江心屿航拍] [雁荡山灵峰夜景] [楠溪江竹筏]", AppHost.texts(rows));
		// Position 2 opens the second title in the text, so list positions here run one ahead of
		// the data rows.
		rows.performItemClick(rows.getChildAt(2), 2, 0);

		VideoPlayActivity play = HomeTaps.follow(videos, VideoPlayActivity.class);
		assertEquals("雁荡山灵峰夜景", ((TextView) play.findViewById(R.id.tv_title)).getText().toString());
		// The URI is read through the VideoView shadow and must be the chosen video's mp4 address.
		assertEquals("http://admin.tourism.example/dest/video/v2.mp4",
				shadowOf((VideoView) play.findViewById(R.id.videoView)).getVideoURIString());
	}
}
