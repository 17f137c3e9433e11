/*
 * Base for hotspot list screens. It holds the query settings that callers set (area, city,
 * channel, type, order and search key), the list view in functionView, and the last known
 * location. updateDistance fills in distances on a list using curLocation, fetching a location
 * through AsyncLocationLoader when none is cached. doSortByDistance sorts a list in place nearest
 * first, either at once or when a location arrives. The exception, error, cancel and network
 * callbacks hide functionView's progress bar, so functionView must be set before any service
 * reports back.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.AsyncLocationLoader;
import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.HotspotOperoterType;
import com.ixvelor.android.leziyou_res.view.hotspot.BaseHotspotListView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 公共热点activity
 */
public class BaseHotspotActivity extends BaseActivity implements TeemaxListener{
	private static final String TAG = "BaseHotspotActivity:";

	protected HotspotOperoterType hotspotOperoterType;

	protected Long areaId;
	protected String cityId;
	protected String channelCode;
	protected String type;

	protected BaseHotspotListView functionView;
	/**
	 * Counts location deliveries in one doSortByDistance call. It is reset to 0 there, so only the
	 * first of the direct return or the callback sorts the list.
	 */
	protected int lock;
	/** 当前gps位置 **/
	protected Location curLocation;
	protected String title;
	/** 当前query的热点 **/
	protected Hotspot searchHotspot;

	/**
	 * The default ordering puts type descending first. Then, because a false null test sorts
	 * first, rows with an orderId come before rows without one, and those are ordered by orderId
	 * ascending.
	 */
	protected String orderString = "type desc,orderId is null asc,orderId asc";

	protected String searchKey;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/***
	 * 计算hList的距离
	 */
	public List<Hotspot> updateDistance(List<Hotspot> hList){
		Log.e(TAG, "updateDistance");
		if (hList != null && hList.size()!=0) {
			Out.println(TAG, "hList size:"+hList.size());
			// A cached location sets distances at once. Otherwise the loader's direct result is
			// used if it is non-null. The callback only caches curLocation and never touches this
			// list.
			if (curLocation != null) {
				hList = AppMethod.setDistance(hList, curLocation);
			} else {
				Location location = new AsyncLocationLoader().loadLocation(
						BaseHotspotActivity.this, new AsyncLocationLoader.LocationCallback() {
							@Override
							public void locationLoaded(Location location) {
								curLocation = location;
								if (curLocation != null) {
									Log.i("ylq", "curLocation:" + curLocation.getLatitude()
											+ "  " + curLocation.getLongitude());
								}
								// A distance thread loops only to wait for this callback, so its looper ends here.
								if (Looper.myLooper() != Looper.getMainLooper()) {
									Looper.myLooper().quit();
								}
							}
						});
				if (location != null) {
					curLocation = location;
					hList = AppMethod.setDistance(hList, curLocation);
				}
			}
		}
		// Returns the list from setDistance when distances were set. Otherwise the input comes
		// back unchanged, including when it is null or empty.
		return hList;
	}
	
	/***
	 * 根据当前位置对hList进行距离排序
	 */
	public void doSortByDistance(final List<Hotspot> hList){
		if (hList != null && hList.size()!=0) {
			if (curLocation != null) {
				sortByDistance(hList, curLocation);
			} else {
				// Reset for each new lookup so the first delivery is counted as 1.
				lock = 0;
				Location location = new AsyncLocationLoader().loadLocation(
						BaseHotspotActivity.this, new AsyncLocationLoader.LocationCallback() {
							@Override
							public void locationLoaded(Location location) {
								curLocation = location;
								lock++;
								Out.println(TAG, "locationLoaded lock:"+lock);
								// Whichever delivery arrives first sorts. For example, if it makes
								// lock 1 the list is sorted, and a later delivery raises lock to 2
								// and is ignored, though it still updates curLocation.
								if(lock == 1){
									if (location != null) {
										sortByDistance(hList, location);
									} else {
										// A null location on the first delivery asks the user to
										// check that location services are on.
										Toast.makeText(
												BaseHotspotActivity.this,
												"请确认是否开启定位服务？", Toast.LENGTH_LONG)
												.show();
									}
								}
							}
						});
				if (location != null) {
					curLocation = location;
					lock++;
					Out.println(TAG, "locationLoaded lock:"+lock);
					if(lock == 1){
						sortByDistance(hList, location);
					}
				}else{
					Toast.makeText(this, "正在定位,请稍后...", Toast.LENGTH_LONG)
					.show();
				}
			}
		}
	}
	
	
/**
 * 按距离从近到远排序，距离为空时返回-1
 */
	private void sortByDistance(List<Hotspot> hList,Location curLocation) {
		// A null distance sorts before a set one, and two null distances are equal. Equal
		// distances return 0.
		Collections.sort(hList, new Comparator<Hotspot>() {
			@Override
			public int compare(Hotspot ob1, Hotspot ob2) {
				int flag = -1;
				if(ob1.getDistance() == null && ob2.getDistance() == null)
					return 0;
				if(ob1.getDistance() == null)
					return flag;
				if(ob2.getDistance() == null)
					return 1;
				// For example, distances 500 and 1200 give -1, so the nearer hotspot comes first.
				if(ob1.getDistance() > ob2.getDistance()){
					flag = 1;
				}else if(ob1.getDistance() < ob2.getDistance()){
					flag = -1;
				}else{
					flag = 0;
				}
				return flag;
			}
		});
	}


	@Override
	public void onException(Exception e) {
		functionView.hideProgressBar();
		if (e != null) {
			e.printStackTrace();
		}	
	}

	@Override
	public void onError(Exception e) {
		functionView.hideProgressBar();
		if (e != null) {
			e.printStackTrace();
		}	
	}

	@Override
	public void onCancel() {
		functionView.hideProgressBar();
	}

	@Override
	protected void onDestroy() {
		// functionView may never have been set, so its own cleanup runs only when present.
		// super.onDestroy runs last.
		if (functionView != null) {
			functionView.onDestroy();
		} 
		super.onDestroy();
	}

	@Override
	public void onDbComplete(String method, Object values) {
		// Only logs whether values is null. Unlike the other callbacks, it leaves the progress bar
		// alone.
		Out.println(TAG, "base onDbComplete method:"+method+",values:"+(values==null?"null":"values"));
		
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		Log.i("输出","BaseHotspotActivity:onNetWorkComplete："+ "method:"+method+" values:"+values);
		functionView.hideProgressBar();
		// For getHotspotsByUrl, the values object's text is shown as a toast, so method and values
		// must be non-null here.
		if(method.equals("getHotspotsByUrl")){
			ToastMsg(values.toString());
		}
	}
	
	/**
	 * Empty here, left for subclasses to override.
	 */
	public void getTitleChannel(){};
	
	public HotspotOperoterType getHotspotOperoterType() {
		return hotspotOperoterType;
	}

	public void setHotspotOperoterType(HotspotOperoterType hotspotOperoterType) {
		this.hotspotOperoterType = hotspotOperoterType;
	}

	/**
	 * The district ID is stored as areaId.
	 */
	public void setAreaId(Long districtId) {
		this.areaId = districtId;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public void setOrderString(String orderString) {
		this.orderString = orderString;
	}
	
	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}
	
	public void setType(String type) {
		this.type = type;
	}
}
