package cn.net.torsalix.android.api.common;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class AsyncLocationLoader {
	private static final String TAG = "AsyncLocationLoader";
	/**
	 * 异步获取响应的消息标记
	 */
	public final static int MESSAGE_MARK = 0;
	private int minTime = 10 * 1000;// ms
	private int minDistance = 100;// meter
	private Handler handler;
	Location location;
	LocationManager locationManager;
	
	public interface LocationCallback{
		/**
		 * call when location loaded asynchronously.
		 * @param location the loaded location.
		 */
		void locationLoaded(Location location);
	}
	
	/**
	 * load the location</br>
	 * first, it will get the location from the App Cache.if there is no data , it will loads the location
	 * from the last know.if the location is still null ,it will register a listener to get the location
	 * from the provider.</b>
	 * @param locationCallback will be called when location loaded asynchronously.
	 * @return the location loaded from the app cache or provider from locationmanager.if it can't get the location from the 
	 * data cache(app location cache or the provider),it will return null and request update outside this method,and return the
	 * location from the callback the "locationCallback.locationLoaded((Location) msg.obj);"
	 */
	public Location loadLocation(Activity context,LocationCallback locationCallback) {
		// get the location from the App Cache
		location = (Location) AppCache.get("location_key");
		if (location != null) {
			Out.println(TAG, "get the location from the app cache");
			return location;
		} else {
			handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					locationCallback.locationLoaded((Location) msg.obj);
				}

			};
			locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			Location loc = null;
			try {
				// first,gps for location
				if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
					loc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					Out.println(TAG, "get the last location from the gps");
				}
				if (loc != null) {
					location = loc;
				} else {
					// second network for location next
					if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
						location = locationManager
								.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						Out.println(TAG, "get the last location from the network");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (location != null) {
				AppCache.put("location_key", location);
				Message msg = handler.obtainMessage(MESSAGE_MARK, location);
				handler.sendMessage(msg);
			} else {
				try {
					//get the location from the provider ,it will return null and 
					//return the location from the callback "locationCallback.locationLoaded((Location) msg.obj);"
					if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
						locationManager.requestLocationUpdates(
								LocationManager.GPS_PROVIDER, minTime, minDistance,
								listener);
						Out.println(TAG, "get the location from the gps");
					}
					if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
						locationManager.requestLocationUpdates(
								LocationManager.NETWORK_PROVIDER, minTime, minDistance,
								listener);
						Out.println(TAG, "get the location from the network");
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendMessage(handler.obtainMessage(MESSAGE_MARK, null));
				}
			}
		}
		return location;
	}

	/**
	 * 在离开界面之前,删除注册的listener,节约电量资源.
	 */
	public void removerListener() {
		if (locationManager != null && listener != null) {
			try {
				locationManager.removeUpdates(listener);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * get location from the provider ，it will be callback when the location ok,and will return the loation
	 * from the callback(<code>locationCallback.locationLoaded((Location) msg.obj)</code>)
	 */
	private LocationListener listener = new LocationListener() {
		@Override
		public void onLocationChanged(Location loc) {
			AppCache.put("location_key", loc);
			locationManager.removeUpdates(listener);
			if (handler != null) {
				Message msg = handler.obtainMessage(
						MESSAGE_MARK, loc);
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status,
				Bundle extras) {
		}
	};
}
