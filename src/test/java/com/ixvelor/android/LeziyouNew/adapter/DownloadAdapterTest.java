/*
 * Drives DownloadAdapter's single row for one pack inside a Robolectric activity. The button
 * helper builds that row, checks its size label and returns the download button, so each test can
 * click it or read the whole row. One test walks the button label through repeated clicks for a
 * pack not yet fetched, then checks that a row built with downType 1 ignores clicks. The other
 * test writes a half-sized partial file where the pack downloads to and expects the row to report
 * 1.5MB and 50%.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.domain.Pack;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadAdapterTest {

	/**
	 * downType goes straight to the adapter. The tests use 0 for a pack still to fetch and 1 for
	 * one already installed.
	 */
	private TextView button(Activity activity, int downType) {
		List<Pack> packs = new ArrayList<Pack>();
		Pack pack = new Pack();
		pack.setName("温州");
		// 3 × 1024 × 1024 bytes, so the size label is expected to read 3.0MB, with one decimal in
		// megabytes.
		pack.setSize(3L * 1024 * 1024);
		pack.setSrcPath("wz.zip");
		packs.add(pack);
		// A null convertView gives the adapter no row to reuse, so getView inflates a fresh one.
		// The new ListView only serves as its parent.
		View row = new DownloadAdapter(activity, packs, downType).getView(0, null, new ListView(activity));
		assertEquals("3.0MB", ((TextView) row.findViewById(R.id.off_size)).getText().toString());
		return (TextView) row.findViewById(R.id.btn_download);
	}

	@Test
	public void downloadButtonStartsPausesAndResumesUnlessInstalled() throws Exception {
		AppHost.prepare();
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		TextView btn = button(activity, 0);
		assertEquals("下载", btn.getText().toString());
		// Each click is expected to move the label one step: 下载 to 暂停, then 继续, then 暂停 again.
		// Once started, the button toggles between pause and resume.
		btn.performClick();
		assertEquals("暂停", btn.getText().toString());
		btn.performClick();
		assertEquals("继续", btn.getText().toString());
		btn.performClick();
		assertEquals("暂停", btn.getText().toString());
		btn.performClick();

		// 已下载的包:按钮不再响应
		btn = button(activity, 1);
		assertEquals("已安装", btn.getText().toString());
		btn.performClick();
		assertEquals("已安装", btn.getText().toString());
		// let the download threads finish while this test's storage is still mounted
		AppHost.idle(500);
	}

	@Test
	public void aPartDownloadedPackShowsItsShare() throws Exception {
		AppHost.prepare();
		// half the pack, where its download writes it
		File part = new File(PathManager.getPackPath("http://admin.city-tourism.example/packs/wz.zip"));
		part.getParentFile().mkdirs();
		try (RandomAccessFile file = new RandomAccessFile(part, "rw")) {
			// 1536 KiB is half of the 3 MiB pack size. That gives the 1.5MB and 50% the row text
			// is expected to show.
			file.setLength(1536 * 1024);
		}
		View row = button(Robolectric.buildActivity(Activity.class).get(), 0).getRootView();
		// The expected string lists the row's texts in view order: name, size, button label, bytes
		// already on disk and their share of the pack.
		assertEquals(" [温州] [3.0MB] [下载] [1.5MB] [50%]", AppHost.texts(row));
		part.delete();
	}
}
