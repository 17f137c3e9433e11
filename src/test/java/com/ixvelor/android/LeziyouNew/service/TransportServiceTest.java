package com.ixvelor.android.LeziyouNew.service;

import static org.junit.Assert.assertEquals;

import com.ixvelor.android.LeziyouNew.domain.TrainTime;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransportServiceTest {

	@SuppressWarnings("unchecked")
	@Test
	public void trainsBetweenTwoStationsComeFromTheActionPath() throws Exception {
		Replies replies = new Replies();
		TransportService.getTrainTimeByStartAndEndStationName("杭州东", "温州南", replies);
		List<TrainTime> trains = (List<TrainTime>) replies.await("getTrainTimeByStartAndEndStationName");
		assertEquals(1, trains.size());
		assertEquals("D3101", trains.get(0).getTrainTimeName());
		assertEquals("08:08", trains.get(0).getStartTime());
		assertEquals("10:40", trains.get(0).getArriveTime());
	}
}
