/*
 * Stand-in for the Baidu location SDK's LocationClient (the SDK can't be had from the registries).
 * The device's position is a setting: the system properties baidu.location.lat and
 * baidu.location.lng (bd09ll degrees; default the Wenzhou city centre 28.008441, 120.663964). After
 * start() it reports that position on the main thread to every registered listener, then again every
 * scan span (1000 ms or more) until stop(). The radius is 10 m with GPS on, else 100 m.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	public static final String LAT_PROPERTY = "baidu.location.lat", LNG_PROPERTY = "baidu.location.lng";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			BDLocation location = new BDLocation(Double.parseDouble(System.getProperty(LAT_PROPERTY, "28.008441")),
					Double.parseDouble(System.getProperty(LNG_PROPERTY, "120.663964")), option.openGps ? 10 : 100);
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			} else {
				started = false;
			}
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (!started) {
			started = true;
			handler.post(report);
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(report);
	}
}
