/*
 * Tests the tools tab and the screens its rows open. Each test starts from a freshly prepared
 * ToolActivity. The open helper clicks a row and follows the intent it started, and the url helper
 * reads what a WebView last loaded. The tests cover weather tabs, flight and train searches, bus,
 * yellow pages, coach stations, dialing, and the social pages. Web screens are checked by their
 * loaded URL, and list screens by their adapter counts and row texts.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.wenzhou.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolActivityTest {

	/**
	 * Rebuilt before every test, so no state carries over between tests through the tools screen.
	 */
	private ToolActivity tools;

	@Before
	public void openToolsTab() throws Exception {
		AppHost.prepare();
		tools = Robolectric.buildActivity(ToolActivity.class, new Intent(RuntimeEnvironment.getApplication(), ToolActivity.class)).setup().get();
	}

	/**
	 * Expects the row click to have started an activity; the follow helper is given that intent
	 * and the expected screen class.
	 */
	private Activity open(int row, Class<? extends Activity> screen) throws Exception {
		tools.findViewById(row).performClick();
		return AppHost.follow(shadowOf(tools).getNextStartedActivity(), screen);
	}

	/**
	 * Reads the last URL loaded into the WebView with the given id, through its Robolectric
	 * shadow.
	 */
	private static String url(Activity activity, int web) {
		return shadowOf((WebView) activity.findViewById(web)).getLastLoadedUrl();
	}

	@Test
	public void weatherShowsTheWeekOfEachDistrictTab() throws Exception {
		Activity weather = open(R.id.weather_layout, WeatherActivity.class);
		ListView list = (ListView) weather.findViewById(R.id.weather_list);
		// Seven rows are expected, one per day of the week; the first row of the default tab
		// contains 27℃.
		assertEquals(7, list.getAdapter().getCount());
		assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).contains("27℃"));
		ViewGroup tabs = (ViewGroup) weather.findViewById(R.id.weather_linear_layout);
		assertEquals("文成县", ((TextView) tabs.getChildAt(1)).getText().toString());
		// Tab 1 is 文成县; clicking it loads that district, and after 500 ms of idling the first row
		// shows 24℃ instead.
		tabs.getChildAt(1).performClick();
		AppHost.idle(500);
		assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).contains("24℃"));
	}

	@Test
	public void flightSearchLoadsTheListForThePickedDate() throws Exception {
		Activity search = open(R.id.plane_layout, PlaneSearchActivity.class);
		((EditText) search.findViewById(R.id.start_city)).setText("温州");
		((EditText) search.findViewById(R.id.end_city)).setText("北京");
		long now = SystemClock.uptimeMillis();
		// Only ACTION_DOWN is dispatched, and that alone is expected to open the date dialog.
		search.findViewById(R.id.day_time).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Confirming the dialog with its positive button writes the date into the field; idle(0)
		// lets that finish first.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle(0);
		String date = ((EditText) search.findViewById(R.id.day_time)).getText().toString();
		// The date must look like yyyy-MM-dd, and the same text is reused below in the expected
		// URL.
		assertTrue(date.matches("\\d{4}-\\d\\d-\\d\\d"));
		search.findViewById(R.id.serch_enter).performClick();
		Activity list = AppHost.follow(shadowOf(search).getNextStartedActivity(), PlaneListActivity.class);
		assertEquals("温州 --> 北京", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
		// The start and destination cities go into the query unencoded, followed by the picked
		// date, an empty back date and the one-way flight type.
		assertEquals("http://touch.qunar.com/h5/flight/flightlist?&startCity=温州&destCity=北京&startDate=" + date
				+ "&backDate=&flightType=oneWay", url(list, R.id.plane_view));
	}

	@Test
	public void trainSearchByStationsOrNumberLoadsItsPage() throws Exception {
		Activity train = open(R.id.train_layout, TrainMainActivity.class);
		((EditText) train.findViewById(R.id.input_message)).setText("温州南");
		((EditText) train.findViewById(R.id.input_message_2)).setText("杭州东");
		train.findViewById(R.id.serch_btn).performClick();
		assertEquals("http://train.qunar.com/stationToStation.htm?fromStation=温州南&toStation=杭州东", url(train, R.id.train_web));
		// Back here does not close the screen; it resets the form, leaving the first input empty.
		train.findViewById(R.id.btn_back).performClick();
		assertFalse(train.isFinishing());
		assertEquals("", ((EditText) train.findViewById(R.id.input_message)).getText().toString());
		// This switches to the by-number search, which builds a different URL from the same first
		// input.
		train.findViewById(R.id.train_line_found).performClick();
		((EditText) train.findViewById(R.id.input_message)).setText("D3101");
		train.findViewById(R.id.serch_btn).performClick();
		assertEquals("http://train.qunar.com/list_num.htm?fromStation=D3101", url(train, R.id.train_web));
	}

	@Test
	public void busLookupLoadsTheCityBusPage() throws Exception {
		Activity transit = open(R.id.transit_layout, TransitActivity.class);
		assertEquals("http://wenzhou.8684.cn/so.php", url(transit, R.id.transit_view));
	}

	@Test
	public void yellowPagesListEachTabAndSurviveAFailedRequest() throws Exception {
		YellowPagesActivity pages = (YellowPagesActivity) open(R.id.page_layout, YellowPagesActivity.class);
		ListView list = (ListView) pages.findViewById(R.id.list);
		// The default tab lists three entries; the hotel and scenic tabs change the rows of the
		// same list.
		assertEquals(3, list.getAdapter().getCount());
		pages.findViewById(R.id.jiu_dian).performClick();
		assertTrue(AppHost.texts(list.getAdapter().getView(0, null, list)).contains("瓯江大酒店"));
		pages.findViewById(R.id.jing_qu).performClick();
		assertEquals(2, list.getAdapter().getCount());
		// A failed request must show a toast and not crash; the asserted toast ends in a
		// full-width mark, unlike the message passed in.
		pages.onNetWorkComplete("getDataFromNet", "暂无数据!");
		assertEquals("暂无数据！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void coachStationsAreListed() throws Exception {
		Activity car = open(R.id.car_layout, CarActivity.class);
		ListView list = (ListView) car.findViewById(R.id.car_listview);
		assertEquals(4, list.getAdapter().getCount());
		assertTrue(AppHost.texts(list.getAdapter().getView(3, null, list)).contains("温州市牛山北路52号"));
	}

	@Test
	public void hotlineOpensTheDialerWith12301() {
		tools.findViewById(R.id.number_layout).performClick();
		Intent dial = shadowOf(tools).getNextStartedActivity();
		// ACTION_DIAL only opens the dialer with the number filled in; it does not place the call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:12301", dial.getDataString());
	}

	@Test
	public void helpRowDialsItsNumber() {
		// HelpActivity is built directly rather than through a tools row, and its taxi row must
		// start a tel: intent.
		Activity help = Robolectric.buildActivity(HelpActivity.class, new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)).setup().get();
		help.findViewById(R.id.btn_phone_taxi).performClick();
		assertEquals("tel:057796520", shadowOf(help).getNextStartedActivity().getDataString());
	}

	@Test
	public void weixinQrIsSavedOnLongPressAndWeiboPageLoads() throws Exception {
		Activity weixin = open(R.id.weixin_layout, WeixinActivity.class);
		// A long press saves the QR image and reports the DCIM/BeautyDownload folder in a toast.
		weixin.findViewById(R.id.weixin_img).performLongClick();
		assertEquals("图片已保存在文件夹DCIM/BeautyDownload中！", ShadowToast.getTextOfLatestToast());
		Activity weibo = open(R.id.weibo_layout, WeiboActivity.class);
		assertEquals("http://weibo.com/exampleaccount", url(weibo, R.id.wv_weibo));
	}
}
