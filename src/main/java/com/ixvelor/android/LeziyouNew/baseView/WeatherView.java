/*
 * Weather screen. The constructor inflates and installs the layout, binds the shared title and
 * progress views, then asks WeatherService for the city saved in preferences, defaulting to 北京,
 * with itself as the listener. Local or network results arrive in onDbComplete or
 * onNetWorkComplete. Both store the Weather and fill page one of a two-page ViewFlipper with today
 * and the next three days. Horizontal flings switch pages, and landing on page two fills it with
 * days five to seven from the stored Weather. Icons download on a worker thread and are applied
 * through a Handler.
 */
package com.ixvelor.android.LeziyouNew.baseView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.net.torsalix.android.api.common.BaseFileUtil;
import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.activity.WeatherActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.service.WeatherService;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Weather;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 天气界面
 * 
 */
public class WeatherView extends FunctionView<WeatherActivity> implements
		GestureDetector.OnGestureListener, TeemaxListener {
	private static final long serialVersionUID = 61L;

	ViewFlipper viewFlipper;
	/**
	 * Created with the view, so it posts to the looper of the constructing thread. The download
	 * threads use it to return to that thread before touching views.
	 */
	Handler handler=new Handler();

	ImageView weather_today_img;
	TextView weather_today_temp;
	TextView weather_today_detail;
	TextView weather_today_time;
	TextView weather_today_clothes;
	TextView weather_today_travel;
	/**
	 * The last Weather received. putDataPageSecond reads it, so page two keeps its layout defaults
	 * until a callback has set it.
	 */
	Weather weather;
	View currentView;
	GestureDetector gestureDetector;

	public WeatherView(WeatherActivity activity) {
		super(activity);
		View v = activity.getLayoutInflater()
				.inflate(R.layout.weather_view, null);
		view = v;
		activity.setContentView(view);
		// initCommenView must come before initView, which calls title.setText and would throw on a
		// null title.
		initCommenView();
		initView(v);
		initData();

	}

	private void initData() {
		try {
			String cityName = ShareValue.getSharePreferenceInstance(activity)
					.getShareValue("cityName");
			// A missing or empty preference falls back to the default city.
			if (AppMethod.isEmpty(cityName)) {
				cityName = "北京";
			}
			// 异步调用接口
			WeatherService.getWeatherByCityName(cityName, this);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	@Override
	public void initView(View view) {
		title.setText("天气");
		title.setFocusable(false);
		this.weather_today_img = (ImageView) view
				.findViewById(R.id.weather_today_img);
		this.weather_today_temp = (TextView) view
				.findViewById(R.id.weather_today_temperature);
		this.weather_today_detail = (TextView) view
				.findViewById(R.id.weather_today_detail);
		this.weather_today_time = (TextView) view
				.findViewById(R.id.weather_today_time);
		this.weather_today_clothes = (TextView) view
				.findViewById(R.id.weather_today_text1);
		this.weather_today_travel = (TextView) view
				.findViewById(R.id.weather_today_text2);

		// Two identical pages are added: child 0 holds days one to four and child 1 holds days
		// five to seven. Both use the same view ids, so lookups must start from the right page.
		this.viewFlipper = (ViewFlipper) view.findViewById(R.id.vf_id);
		/** 初始化viewFlipper */
		viewFlipper.addView(activity.getLayoutInflater().inflate(
				R.layout.weather_next_layout, null));
		viewFlipper.addView(activity.getLayoutInflater().inflate(
				R.layout.weather_next_layout, null));
		gestureDetector = new GestureDetector(this);// 手势检测
		viewFlipper.requestFocus();
		// onDown returns false, so the touch listener does not claim ACTION_DOWN. Because the
		// flipper is long-clickable, its own onTouchEvent claims it instead, and the rest of the
		// gesture still reaches the listener so onFling can fire.
		viewFlipper.setLongClickable(true);
		viewFlipper.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.w("Touch", "touch");
				return gestureDetector.onTouchEvent(event);
			}
		});
	}

	/**
	 * A call with exactly one argument binds to this non-varargs overload instead of the varargs
	 * one, and so displays nothing.
	 */
	public <T> void showData(T t) {

	}

	/** ViewFlipper手势监听 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.w("ddd", "ffffffffffffffffff");
		// 向右滑动
		if (e2.getX() - e1.getX() > 120) {

			// A fling counts only when the finger moves more than 120 px horizontally. For
			// example, 100 → 260 is +160, a right swipe that shows the previous page. With two
			// children, previous and next both wrap and toggle pages.
			this.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(
					activity, R.anim.slide_right_in));
			this.viewFlipper
					.setOutAnimation(activity, R.anim.slide_right_out);
			this.viewFlipper.showPrevious();
		}
		// 向左滑动
		else if (e2.getX() - e1.getX() < -120) {
			this.viewFlipper.setInAnimation(AnimationUtils.loadAnimation(
					activity, R.anim.slide_left_in));
			this.viewFlipper.setOutAnimation(activity, R.anim.slide_left_out);
			this.viewFlipper.showNext();
		}
		// This check runs after every fling, including ones below the threshold. Each fling that
		// ends on page two reloads its text and re-checks its icons.
		if (viewFlipper.getCurrentView() == viewFlipper.getChildAt(1)) {// 显示后3日的数据
			try {

				putDataPageSecond();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		// Returning true consumes the fling.
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	/**
	 * Fetches the icon into the local cache path that the UI later decodes from.
	 */
	private void getWeatherImg(String imgSrc) {

		// 如果没有图片，则下载
		File file = new File(PathManager.getImgLocalPath(imgSrc));
		// Downloads only when nothing is cached at the icon's local path. Both downloads share one
		// try, so an exception in the first skips the second.
		if (!file.exists() || !file.isFile()) {
			try {
				BaseFileUtil
						.downloadForCache("http://admin.tourism.example/dest/"
								+ imgSrc, PathManager.getImgLocalPath("http://admin.tourism.example/dest/"
										+ imgSrc));
				BaseFileUtil.downloadForCache(imgSrc,
						PathManager.getImgLocalPath(imgSrc));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 装载页面第一天和另外3只天气
	 * 
	 * @param weather
	 * @throws Exception
	 */
	private void putDataPageFirst(final Weather weather) throws Exception {
		// Captured in a final local because currentView is a field that putDataPageSecond
		// reassigns while downloads may still be running.
		currentView = viewFlipper.getChildAt(0);
		final View pageView = currentView;
		if (weather != null) {

			new Thread() {
				@Override
				public void run() {
					// Day one's download falls back to the night icon when the day icon is empty.
					String pathString = weather.getIcon_day_1();
					// 下载天气图片
					if (AppMethod.isEmpty(pathString)) {
						pathString = weather.getIcon_night_1();
					}
					getWeatherImg(pathString);// 1天
					getWeatherImg(weather.getIcon_day_2());// 2天
					getWeatherImg(weather.getIcon_day_3());// 3天
					getWeatherImg(weather.getIcon_day_4());// 4天

					// 更新UI数据
					handler.post(new Runnable() {
						@Override
						public void run() {

							// decodeFile returns null for a missing or unreadable file. Day one
							// then tries the night icon; the other days pass null, which clears
							// their image.
							Bitmap bitmap = BitmapFactory
									.decodeFile(PathManager.getImgLocalPath(weather
											.getIcon_day_1()));
							if (bitmap == null) {
								bitmap = BitmapFactory
										.decodeFile(PathManager.getImgLocalPath(weather
												.getIcon_night_1()));
							}
							weather_today_img.setImageBitmap(bitmap);// 1日天气图片

							ImageView weather_afterone_img = (ImageView) pageView
									.findViewById(R.id.weather_afterone_img);
							bitmap = BitmapFactory
									.decodeFile(PathManager.getImgLocalPath(weather
											.getIcon_day_2()));
							weather_afterone_img.setImageBitmap(bitmap);// 2天天气图片
							ImageView weather_aftertwo_img = (ImageView) pageView
									.findViewById(R.id.weather_aftertwo_img);
							bitmap = BitmapFactory
									.decodeFile(PathManager.getImgLocalPath(weather
											.getIcon_day_3()));
							weather_aftertwo_img.setImageBitmap(bitmap);// 3天天气图片
							ImageView weather_afterthree_img = (ImageView) pageView
									.findViewById(R.id.weather_afterthree_img);
							bitmap = BitmapFactory
									.decodeFile(PathManager.getImgLocalPath(weather
											.getIcon_day_4()));
							weather_afterthree_img.setImageBitmap(bitmap);// 4天天气图片
						}
					});
				}
			}.start();
			// Shows a night~day range with the 低温/高温 prefixes removed, so "低温5℃" and "高温12℃" give
			// "5℃~12℃". Without a day temperature, the night figure and night description are
			// shown instead.
			if (!AppMethod.isEmpty(weather.getTemp_day_1())) {
				weather_today_temp.setText(weather.getTemp_night_1()
						.replace("低温", "")
						+ "~"
						+ weather.getTemp_day_1().replace("高温", ""));// 1日天气温度
				weather_today_detail.setText(weather.getInfo_day_1());// 1日天气描述
			} else {
				weather_today_temp.setText("夜间：" + weather.getTemp_night_1());// 1日天气温度
				weather_today_detail.setText(weather.getInfo_night_1());// 1日天气描述
			}
			Calendar now = new GregorianCalendar();
			now.setTime(new Date());
			// Calendar.MONTH is zero-based, so March yields 2 + 1 = 3 and the text reads "3月" plus
			// date_1.
			int month = now.get(Calendar.MONTH) + 1;
			weather_today_time.setText(month + "月" + weather.getDate_1());// 1日天气时间

			// A null or empty index hides its whole row rather than showing a blank value.
			if (weather.getCyzs() == null || weather.getCyzs().equals("")) {// 穿衣指数
				view.findViewById(R.id.weather_today_cyzs).setVisibility(
						View.GONE);
			} else {
				weather_today_clothes.setText(weather.getCyzs());// 穿衣指数
			}
			if (weather.getLyzs() == null || weather.getLyzs().equals("")) {// 旅游指数
				view.findViewById(R.id.weather_today_travlenum).setVisibility(
						View.GONE);
			} else {
				weather_today_travel.setText(weather.getLyzs());// 旅游指数
			}

			/* 2日天气 */
			TextView next1_detail = (TextView) currentView
					.findViewById(R.id.weather_afterone_detail);// 天气+气温
			TextView next1_time = (TextView) currentView
					.findViewById(R.id.weather_afterone_time);// 天气日期
			if (weather.getDate_2() != null) {
				now.add(Calendar.DAY_OF_MONTH, 1);
				// A day's date text is set from AppMethod.getNextNDay(offset) only when its date_n
				// is non-null; otherwise the layout's default text stays.
				next1_time.setText(AppMethod.getNextNDay(1));

			}
			// Detail text is the night~day range, a newline, then the day description. Every temp
			// getter is dereferenced, so a null value throws out to the caller's catch.
			next1_detail.setText(new StringBuffer()
					.append(weather.getTemp_night_2().replace("低温", "") + "~"
							+ weather.getTemp_day_2().replace("高温", "") + "\n"
							+ weather.getInfo_day_2()).toString());

			/* 3日天气 */
			TextView next2_detail = (TextView) currentView
					.findViewById(R.id.weather_aftertwo_detail);
			TextView next2_time = (TextView) currentView
					.findViewById(R.id.weather_aftertwo_time);
			if (weather.getDate_3() != null) {
				next2_time.setText(AppMethod.getNextNDay(2));

			}
			next2_detail.setText(new StringBuffer()
					.append(weather.getTemp_night_3().replace("低温", "") + "~"
							+ weather.getTemp_day_3().replace("高温", "") + "\n"
							+ weather.getInfo_day_3()).toString());

			/* 4日天气 */
			TextView next3_detail = (TextView) currentView
					.findViewById(R.id.weather_afterthree_detail);
			TextView next3_time = (TextView) currentView
					.findViewById(R.id.weather_afterthree_time);
			if (weather.getDate_4() != null) {
				next3_time.setText(AppMethod.getNextNDay(3));
			}
			next3_detail.setText(new StringBuffer()
					.append(weather.getTemp_night_4().replace("低温", "") + "~"
							+ weather.getTemp_day_4().replace("高温", "") + "\n"
							+ weather.getInfo_day_4()).toString());
		}
	}

	/**
	 * 装载页面后3日天气
	 */
	private void putDataPageSecond() {

		// Page two is child 1 and reuses page one's view ids. Its date offsets are 4 to 6 for days
		// five to seven.
		currentView = viewFlipper.getChildAt(1);
		final View pageView = currentView;
		if (weather != null) {
			// 下载图片后更新UI
			new Thread() {
				@Override
				public void run() {
					// 下载天气图片
					getWeatherImg(weather.getIcon_day_5());
					getWeatherImg(weather.getIcon_day_6());
					getWeatherImg(weather.getIcon_day_7());

					// 更新天气图片
					handler.post(new Runnable() {

						@Override
						public void run() {
							ImageView weather_afterone_img = (ImageView) pageView
									.findViewById(R.id.weather_afterone_img);
							Bitmap bitmap = BitmapFactory
									.decodeFile(PathManager.getImgLocalPath(weather
											.getIcon_day_5()));
							weather_afterone_img.setImageBitmap(bitmap);// 5天天气图片

							ImageView weather_aftertwo_img = (ImageView) pageView
									.findViewById(R.id.weather_aftertwo_img);
							bitmap = BitmapFactory
									.decodeFile(PathManager.getImgLocalPath(weather
											.getIcon_day_6()));
							weather_aftertwo_img.setImageBitmap(bitmap);// 6天天气图片

							ImageView weather_afterthree_img = (ImageView) pageView
									.findViewById(R.id.weather_afterthree_img);
							bitmap = BitmapFactory
									.decodeFile(PathManager.getImgLocalPath(weather
											.getIcon_day_7()));
							weather_afterthree_img.setImageBitmap(bitmap);// 7天天气图片

						}
					});
				}
			}.start();

			/* 5日天气 */
			TextView next1_detail = (TextView) currentView
					.findViewById(R.id.weather_afterone_detail);// 天气+气温
			TextView next1_time = (TextView) currentView
					.findViewById(R.id.weather_afterone_time);// 天气日期
			if (weather.getDate_5() != null) {
				next1_time.setText(AppMethod.getNextNDay(4));

			}
			next1_detail.setText(new StringBuffer()
					.append(weather.getTemp_night_5().replace("低温", "") + "~"
							+ weather.getTemp_day_5().replace("高温", "") + "\n"
							+ weather.getInfo_day_5()).toString());

			/* 6日天气 */
			TextView next2_detail = (TextView) currentView
					.findViewById(R.id.weather_aftertwo_detail);
			TextView next2_time = (TextView) currentView
					.findViewById(R.id.weather_aftertwo_time);
			if (weather.getDate_6() != null) {
				next2_time.setText(AppMethod.getNextNDay(5));

			}
			next2_detail.setText(new StringBuffer()
					.append(weather.getTemp_night_6().replace("低温", "") + "~"
							+ weather.getTemp_day_6().replace("高温", "") + "\n"
							+ weather.getInfo_day_6()).toString());

			/* 7日天气 */
			TextView next3_detail = (TextView) currentView
					.findViewById(R.id.weather_afterthree_detail);
			TextView next3_time = (TextView) currentView
					.findViewById(R.id.weather_afterthree_time);
			if (weather.getDate_7() != null) {
				next3_time.setText(AppMethod.getNextNDay(6));
			}
			next3_detail.setText(new StringBuffer()
					.append(weather.getTemp_night_7().replace("低温", "") + "~"
							+ weather.getTemp_day_7().replace("高温", "") + "\n"
							+ weather.getInfo_day_7()).toString());
		}
	}

	/**
	 * 
	 * 以下天气数据接口回调
	 * */

	@Override
	public void onError(Exception e) {
	}

	/**
	 * The error, cancel and exception callbacks are empty, so a failed request leaves the pages
	 * showing whatever they last showed.
	 */
	@Override
	public void onCancel() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> void showData(T... t) {
		// Only the first argument is used. The cast sits outside the try, so a non-Weather
		// argument or an empty call throws to the caller.
		Weather arg = (Weather) t[0];
		try {
			this.weather = arg;

			putDataPageFirst(arg);

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/** 不需要实现 */
	@Override
	public void onException(Exception e) {
	}

	/** 显示本地数据 */
	@Override
	public void onDbComplete(String method, Object values) {
		// The cast is unchecked. A null value leaves weather null, and putDataPageFirst then does
		// nothing.
		Weather arg = (Weather) values;
		try {
			this.weather = arg;
			putDataPageFirst(arg);

		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/** 实现显示第一天 */
	@Override
	public void onNetWorkComplete(String method, Object values) {

		// A network result also replaces the stored Weather. Page two picks up the new data only
		// on the next fling onto it.
		Weather arg = (Weather) values;
		try {
			this.weather = arg;

			putDataPageFirst(arg);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

}
