/*
 * Checks TransportService's train queries against StandInServer, then opens three detail screens
 * with extras and reads their views. open aims the given intent at the screen class, runs the full
 * activity lifecycle and lets AppHost settle the screen before it returns. text reads a TextView's
 * string by id.
 */
package com.ixvelor.android.LeziyouNew.service;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.activity.BusLineDetailActivity;
import com.ixvelor.android.LeziyouNew.activity.TrainNoDetailActivity;
import com.ixvelor.android.LeziyouNew.activity.TrainS2sDetailActivity;
import com.ixvelor.android.LeziyouNew.domain.TrainTime;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportServiceTest {

	@SuppressWarnings("unchecked")
	@Test
	public void trainsBetweenTwoStationsComeFromTheActionPath() throws Exception {
		Replies replies = new Replies();
		// StandInServer answers every action named "transport!…" from its Transport data, so the
		// station names travel in the action path.
		TransportService.getTrainTimeByStartAndEndStationName("杭州东", "温州南", replies);
		List<TrainTime> trains = (List<TrainTime>) replies.await("getTrainTimeByStartAndEndStationName");
		// Exactly one train is expected for this pair: D3101, leaving 08:08 and arriving 10:40.
		assertEquals(1, trains.size());
		assertEquals("D3101", trains.get(0).getTrainTimeName());
		assertEquals("08:08", trains.get(0).getStartTime());
		assertEquals("10:40", trains.get(0).getArriveTime());
	}

	private static Activity open(Class<? extends Activity> screen, Intent extras) throws Exception {
		AppHost.prepare();
		// setClass sets the component on the caller's intent, so the extras travel on an intent
		// that targets the screen. setup runs create, start and resume.
		Activity activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
		// Half a second of AppHost.idle lets the screen finish loading before its views are read.
		AppHost.idle(500);
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void trainDetailShowsItsEndsAndTimesAndAnUnknownPairSaysNoResult() throws Exception {
		Replies replies = new Replies();
		TransportService.getTrainTimeByTrainNo("D3101", replies);
		TrainTime train = ((List<TrainTime>) replies.await("getTrainTimeByTrainNo")).get(0);
		// The whole TrainTime from the search reply goes in as the "trainTime" extra, not just the
		// train number.
		Activity detail = open(TrainNoDetailActivity.class, new Intent().putExtra("trainTime", train));
		assertEquals("D3101", text(detail, R.id.txt_train_num));
		assertEquals("上海虹桥 — 福州南", text(detail, R.id.seach_name));
		assertEquals("07:00——13:10", text(detail, R.id.txt_time));
		// The screen is expected to show both end stations, the start and end times in its joined
		// format, and four rows in its stop list.
		assertEquals(4, ((ListView) detail.findViewById(R.id.list_id)).getAdapter().getCount());

		// 温州南 to 北京 has no train in the data, so the no-data view is expected to be visible with
		// the no-result text.
		Activity none = open(TrainS2sDetailActivity.class, new Intent().putExtra("startS", "温州南").putExtra("endS", "北京"));
		assertEquals(View.VISIBLE, none.findViewById(R.id.no_data_view).getVisibility());
		assertEquals("没有搜索结果", text(none, R.id.no_data_view));
	}

	@Test
	public void busLineDetailShowsOnlyThatLineBothWaysWithTimes() throws Exception {
		// Only the busName extra is passed, and the line label is expected to append 路 to it.
		Activity line = open(BusLineDetailActivity.class, new Intent().putExtra("busName", "3"));
		assertEquals("3路", text(line, R.id.txt_train_num));
		assertEquals("06:10  —  21:00", text(line, R.id.from_time));
		assertEquals("06:40  —  21:30", text(line, R.id.back_time));
		ListView stops = (ListView) line.findViewById(R.id.list_id);
		assertEquals(3, stops.getAdapter().getCount());
		// The first stop row is built straight from the adapter. Its texts are expected to be the
		// index and two stop names.
		assertEquals(" [1] [温州站] [麻行码头]", AppHost.texts(stops.getAdapter().getView(0, null, stops)));
	}
}
