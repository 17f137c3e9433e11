/*
 * Tests the offline download screen for the city map and for audio packs. The first test downloads
 * the map, checks the other buttons on the map tab, and deletes the map again. The second test
 * runs with the Downloads shadow and starts two pack downloads. fetch then finishes them by hand
 * in reverse order, and the test checks that each button changes to 已下载 only when its own download
 * is done. Finally a finished pack plays as audio/mp3 from its downloaded file.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvelor.android.LeziyouNew.AppHost;

import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OfflineDownActivityTest {

	@Test
	public void cityMapDownloadsToTheEndAndCanBeDeleted() throws Exception {
		AppHost.prepare();
		OfflineDownActivity activity = Robolectric.buildActivity(OfflineDownActivity.class).setup().get();
		Button down = (Button) activity.findViewById(R.id.offline_down);
		assertEquals("下载", down.getText().toString());

		down.performClick();
		// Three seconds of main-looper time let the map download be reported complete.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("已下载", down.getText().toString());

		activity.findViewById(R.id.offline_correctdata).performClick();
		// On the map tab, the pre button starts NearByActivity, and the tab label reads 离线地图.
		activity.findViewById(R.id.offline_btn_pre).performClick();
		assertEquals("离线地图", ((Button) activity.findViewById(R.id.offline_tv_map)).getText().toString());
		assertEquals(NearByActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.offline_btn_del).performClick();
		// Deleting takes effect once the looper runs, and the button returns to 下载.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("下载", down.getText().toString());
	}

	/** Robolectric's download rows answer getInt only for the status; a device's answer it for the byte counts too. */
	@Implements(DownloadManager.class)
	public static class Downloads extends ShadowDownloadManager {
		@Override
		@Implementation
		protected Cursor query(DownloadManager.Query query) {
			// The output columns are the two byte counts first, then the status.
			String[] columns = {DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_STATUS};
			MatrixCursor rows = new MatrixCursor(columns);
			// The shadow's own cursor is closed once copying ends. Each row is copied with the
			// byte counts read as longs and the status as an int.
			try (Cursor c = super.query(query)) {
				while (c.moveToNext()) {
					rows.addRow(new Object[] {c.getLong(c.getColumnIndex(columns[0])), c.getLong(c.getColumnIndex(columns[1])), c.getInt(c.getColumnIndex(columns[2]))});
				}
			}
			return rows;
		}
	}

	@Test
	@Config(shadows = Downloads.class)
	public void audioPacksDownloadInAnyOrderThenPlay() throws Exception {
		AppHost.prepare();
		OfflineDownActivity activity = Robolectric.buildActivity(OfflineDownActivity.class).setup().get();
		activity.findViewById(R.id.offline_tv_yuyin).performClick();
		ViewGroup packs = (ViewGroup) activity.findViewById(R.id.offline_vadio);
		// Pack rows appear once their list has loaded, so the test waits up to 100 rounds of 50.
		for (int i = 0; i < 100 && packs.getChildCount() == 0; i++) {
			AppHost.idle(50);
		}
		assertEquals(2, packs.getChildCount());
		View row = packs.getChildAt(0);
		// Each pack row shows its name and a download button.
		assertEquals(" [江心屿导游词] [下载]", AppHost.texts(row));

		Button down = (Button) row.findViewById(R.id.offline_down);
		Button lower = (Button) packs.getChildAt(1).findViewById(R.id.offline_down);
		down.performClick();
		// Request 0 belongs to the upper row, clicked first, and request 1 to the lower row.
		lower.performClick();
		// the lower row's download ends first, then the upper one's
		ShadowDownloadManager downloads = shadowOf(activity.getSystemService(DownloadManager.class));
		shadowOf(downloads.getRequest(0)).setTotalSize(-1); // under way, its size not known yet, as a device reports
		// Only the lower pack is fetched here, so only its button may change.
		fetch(downloads.getRequest(1));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("已下载", lower.getText().toString());
		assertEquals("下载", down.getText().toString());
		// Fetching the upper pack last gives the file whose path the play intent must carry.
		File mp3 = fetch(downloads.getRequest(0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("已下载", down.getText().toString());

		// Tapping the row selects the pack that the pre button then plays.
		row.performClick();
		activity.findViewById(R.id.offline_btn_pre).performClick();
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals("audio/mp3", play.getType());
		assertEquals(mp3.getPath(), play.getData().getPath());
	}

	/** What the system's download service does for a request: fetches the file and reports it done. */
	private static File fetch(DownloadManager.Request download) throws Exception {
		ShadowDownloadManager.ShadowRequest request = shadowOf(download);
		// The request's destination URI names the local file, and its parent folders are created
		// first.
		File mp3 = new File(request.getDestination().getPath());
		mp3.getParentFile().mkdirs();
		// Copies the remote file and replaces any earlier copy, so fetching the same request twice
		// does not fail.
		try (InputStream in = new URL(request.getUri().toString()).openStream()) {
			Files.copy(in, mp3.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		// The total size and bytes so far are both set to the file length, so progress reads as
		// complete before the status is set to successful.
		request.setTotalSize(mp3.length());
		request.setBytesSoFar(mp3.length());
		request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
		return mp3;
	}
}
