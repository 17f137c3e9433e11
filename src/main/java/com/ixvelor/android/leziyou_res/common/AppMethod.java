/*
 * Static helpers built on the library AppMethod. It covers input checks, view sizing, activity
 * lookup by class name, great-circle distance and saving bitmaps. setDistance builds on
 * GetDistance to fill in hotspot distances in place. The only state is the compiled patterns and
 * constants, so every method depends solely on its arguments and the device.
 */
package com.ixvelor.android.leziyou_res.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixvelor.android.leziyou_res.domain.Hotspot;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 通用工具方法
 */
public class AppMethod extends cn.net.torsalix.android.api.common.AppMethod {
	/** 界面类所在的包 */
	private static final String ACTIVITY_PACKAGE = "com.ixvelor.android.LeziyouNew.activity.";
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	/** 11 位手机号 */
	private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
	/**
	 * The Earth's equatorial radius in kilometres, which is why GetDistance returns kilometres.
	 */
	private static final double EARTH_RADIUS = 6378.137;

	public static boolean isEmpty(String str) {
		// Trims first, so a string of only spaces counts as empty.
		return str == null || str.trim().length() == 0;
	}

	public static boolean isEmail(String str) {
		// The input is trimmed before matching, so surrounding spaces are ignored; null gives
		// false.
		return str != null && EMAIL.matcher(str.trim()).matches();
	}

	public static boolean isPhoneNum(String str) {
		return str != null && PHONE.matcher(str.trim()).matches();
	}

	/**
	 * 屏幕宽高(像素):[0] 宽,[1] 高
	 */
	public static int[] getWindowPx(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return new int[] { dm.widthPixels, dm.heightPixels };
	}

	public static void setLayoutHeightAndWidth(int width, int height, View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(width, height);
		} else {
			// Existing params are changed in place, so their parent-specific type and margins
			// survive; setLayoutParams then requests a new layout.
			params.width = width;
			params.height = height;
		}
		view.setLayoutParams(params);
	}

	/**
	 * 按界面类的简单类名(LeziyouNew.activity 包内)打开
	 */
	public static Intent getIntentByClassName(Context context, String className) {
		// The simple name is appended to the fixed package, so "LoginActivity" becomes
		// com.ixvelor.android.LeziyouNew.activity.LoginActivity; nothing checks that the class
		// exists.
		return new Intent().setClassName(context, ACTIVITY_PACKAGE + className);
	}

	/**
	 * 列表高度设为全部行高之和(用于嵌在 ScrollView 内的列表)
	 */
	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED for both sides, so each row reports its natural
			// height without limits.
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows: three rows of 50 px with a 2 px divider give 150 + 2 × 2
		// = 154, and Math.max keeps an empty list at 0.
		params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/**
	 * 两点间球面距离(公里)
	 */
	public static double GetDistance(double lat1, double lng1, double lat2, double lng2) {
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double a = radLat1 - radLat2;
		double b = Math.toRadians(lng1) - Math.toRadians(lng2);
		// Haversine formula: s is the central angle in radians. Two points one degree of latitude
		// apart give about 0.01745 × 6378.137 ≈ 111.3 km.
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
		return s * EARTH_RADIUS;
	}

	/**
	 * 给有坐标的热点填上到 location 的距离(公里)
	 */
	public static List<Hotspot> setDistance(List<Hotspot> hotspots, Location location) {
		for (Hotspot hotspot : hotspots) {
			// Hotspots missing either coordinate keep whatever distance they already had.
			if (hotspot.getLat() != null && hotspot.getLng() != null) {
				hotspot.setDistance(GetDistance(hotspot.getLat(), hotspot.getLng(),
						location.getLatitude(), location.getLongitude()));
			}
		}
		// Returns the same list it was given, updated in place.
		return hotspots;
	}

	public static void sendMessage(Handler handler, int what, Object obj) {
		// obtainMessage takes a pooled Message and sets its target to this handler.
		handler.sendMessage(handler.obtainMessage(what, obj));
	}

	/**
	 * 图片指示点:每张图一个单选按钮,选中第一个
	 */
	public static void showImgCount(RadioGroup radioGroup, int count, Activity activity) {
		radioGroup.removeAllViews();
		for (int i = 0; i < count; i++) {
			RadioButton button = new RadioButton(activity);
			// Ids run from 1 to count, so check(1) selects the first dot and picture i maps to id
			// i + 1.
			button.setId(i + 1);
			// The dots only mirror the current picture and do not respond to taps.
			button.setClickable(false);
			radioGroup.addView(button);
		}
		if (count > 0) {
			radioGroup.check(1);
		}
	}

	/**
	 * SD 卡根目录,未挂载时为空串
	 */
	public static String getSDPath() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return Environment.getExternalStorageDirectory().getPath();
		}
		return "";
	}

	/**
	 * 以 JPEG 保存到 path
	 */
	public static void saveImage(Bitmap bitmap, String path) {
		File file = new File(path);
		if (file.getParentFile() != null) {
			// Missing parent folders are created first; any failure there shows up as an exception
			// below.
			file.getParentFile().mkdirs();
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			// JPEG keeps no alpha channel, so transparent areas lose their transparency; 100 is
			// the top quality setting.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
