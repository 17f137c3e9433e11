/*
 * Launch screen that runs startup in a fixed chain. It asks the update service about a newer
 * version. If there is none, or the user may defer it, it installs the local database on a
 * background thread when the file is missing. It then fetches base data and moves on to the next
 * screen. Each network step reports back to this activity through the listener callbacks:
 * onNetWorkComplete carries the checkUpdate and getBaseData results. onException and onError store
 * project and city defaults in shared preferences before leaving. Every path that reaches a next
 * screen finishes this activity.
 */
package com.ixvelor.android.LeziyouNew;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.StartSystemActivity;
import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.activity.SelectCityActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.common.FileUtil;
import com.ixvelor.android.LeziyouNew.common.InitData;
import com.ixvelor.android.LeziyouNew.domain.App;
import com.ixvelor.android.LeziyouNew.domain.SoftManage;
import com.ixvelor.android.LeziyouNew.service.BaseDataService;
import com.ixvelor.android.LeziyouNew.service.SettingService;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Area;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.sql.SQLException;
import java.util.List;
import java.util.regex.Pattern;

public class InstanceActivity extends BaseActivity implements TeemaxListener {

	private static final String TAG = "InstanceActivity";
	/**
	 * Message codes for the handler; CHECK_SUCCESS means the update check allows startup to
	 * continue.
	 */
	private static final int INIT_DB = 0x0100;
	private static final int INIT_SUCCESS = 0x0101;
	private static final int CHECK_SUCCESS = 0x0102;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case INIT_DB:// 启动MainActivity
				Out.println(TAG, "handler INIT_DB start MainActivity");
				startActivity(new Intent(getApplicationContext(), MainActivity.class));
				finish();
				break;
			case CHECK_SUCCESS:
				Out.println(TAG, "handler CHECK_SUCCESS installData");
				installData();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so it happens before any setup done by the base class.
		FileUtil.createNomediaFile();
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading_layout);
		// Starts the chain: the result comes back as onNetWorkComplete with method checkUpdate.
		checkUpdate();
	}

	private void installData() {
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
				// Runs off the UI thread; the bundled data is installed only when no regular file
				// exists at the database path, so later launches skip it.
				String filePath = PathManager.getDbPath();
				File file = new File(filePath);
				if (!file.exists() || !file.isFile()) {
					InitData initData = new InitData(activity);
					initData.installData();
				}
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// onPostExecute runs on the UI thread, so the base-data request starts only after
				// installation has finished.
				initData();
			}
		}.execute();

	}

	private void checkUpdate() {
		try {
			// If the installed version name cannot be read, the error is only logged and the check
			// does not run.
			SettingService.checkUpdate2(AppMethod.getAppVersionName(activity), this);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	private void initData() {
		// The result comes back as onNetWorkComplete with method getBaseData, or through
		// onException or onError.
		BaseDataService.getBaseData(this, this);
	}

	@Override
	public void onDbComplete(String method, Object values) {
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		Out.println(TAG, "onNetWorkComplete method:" + method);
		if ("checkUpdate".equals(method)) {
			Log.i("输出", "软件更新网络已经返回");
			// A result that is not a SoftManage, including null, means there is no update to
			// offer, so startup continues straight away.
			if (values != null && values instanceof SoftManage) {
				Log.i("输出", "版本更新中");
				SoftManage sm = (SoftManage) values;
				checkUpdate(sm);
			} else {
				handler.sendEmptyMessage(CHECK_SUCCESS);
			}
		} else if ("getBaseData".equals(method)) {
			// The stored fields are copied only when the result's string form parses to 1. The
			// first App row then supplies the project id, theme id and area; the area is stored as
			// the current city only when its level string is 6, 4 or 3.
			if (null != values && Integer.valueOf(values + "").equals(1)) {
				try {
					App app = getDatabaseHelper().getAppDao().queryForAll().get(0);
					// 设置项目id
					ShareValue.getSharePreferenceInstance(activity).setShareValue("projectId", app.getProjectId() + "");
					ShareValue.getSharePreferenceInstance(activity).setShareValue("theme_id", app.getThemeId() + "");
					Long areaId = app.getAreaId();
					// 获取区域信息
					Area area = getDatabaseHelper().getAreaDao().queryForId(areaId);
					// 如果是一级区域存入本地
					if (area != null
							&& (area.getLevel().equals("6")
									|| area.getLevel().equals("4") || area.getLevel().equals("3"))) {
						ShareValue.getSharePreferenceInstance(activity).setShareValue("is_one", "true");
						ShareValue.getSharePreferenceInstance(activity).setShareValue("cityId", String.valueOf(area.getId()));
						ShareValue.getSharePreferenceInstance(activity).setShareValue("cityName", area.getName());
						ShareValue.getSharePreferenceInstance(activity).setShareValue("CURRENT_CITY_LAT", area.getLatitude() + "");
						ShareValue.getSharePreferenceInstance(activity).setShareValue("CURRENT_CITY_LNG", area.getLongitude() + "");
					}
				} catch (SQLException e) {
					// If the database read fails, the project id falls back to the fixed value
					// 102.
					ShareValue.getSharePreferenceInstance(activity).setShareValue("projectId", "102");
					e.printStackTrace();
				}
			}
			ShareValue sv = ShareValue.getSharePreferenceInstance(activity);
			String cityId = sv.getShareValue("cityId");
			Out.println(TAG, "onNetWorkComplete cityId:" + cityId);
			// A missing city is given the default id 102; either way the next screen is
			// MainActivity.
			if (AppMethod.isEmpty(cityId)) {
				sv.setShareValue("cityId", "102");
				startActivity(new Intent(this, MainActivity.class));
			} else {
				startActivity(new Intent(this, MainActivity.class));

			}
			finish();
		}
	}

	@SuppressWarnings("unused")
	@Override
	public void onException(Exception e) {
		// Recovers from a network exception by using the locally stored App row. With no rows the
		// activity simply finishes. Unlike the getBaseData path, any area found is stored whatever
		// its level, and a known city leads to LeziyouFirstActivity rather than MainActivity.
		try {
			List<App> apps = getDatabaseHelper().getAppDao().queryForAll();
			if (apps == null || apps.isEmpty()) {
				finish();
				return;
			}
			App app = apps.get(0);
			if (app == null) {
				ToastMsg("初始化失败,正在退出");
				finish();
				return;
			}
			// 设置项目id
			ShareValue.getSharePreferenceInstance(activity).setShareValue("projectId", app.getProjectId() + "");
			ShareValue.getSharePreferenceInstance(activity).setShareValue("theme_id", app.getThemeId() + "");
			Long areaId = app.getAreaId();
			// 获取区域信息
			Area area = getDatabaseHelper().getAreaDao().queryForId(areaId);
			// 区域信息存入本地
			if (area != null) {
				ShareValue.getSharePreferenceInstance(activity).setShareValue("is_one", "true");
				ShareValue.getSharePreferenceInstance(activity).setShareValue("cityId", String.valueOf(area.getId()));
				ShareValue.getSharePreferenceInstance(activity).setShareValue("cityName", area.getName());
				ShareValue.getSharePreferenceInstance(activity).setShareValue("CURRENT_CITY_LAT", area.getLatitude() + "");
				ShareValue.getSharePreferenceInstance(activity).setShareValue("CURRENT_CITY_LNG", area.getLongitude() + "");
			}
		} catch (SQLException e2) {
			ShareValue.getSharePreferenceInstance(activity).setShareValue("projectId", "102");
			e2.printStackTrace();
		}
		ShareValue sv = ShareValue.getSharePreferenceInstance(activity);
		String cityId = sv.getShareValue("cityId");
		if (AppMethod.isEmpty(cityId)) {
			sv.setShareValue("cityId", "102");
			startActivity(new Intent(this, MainActivity.class));

		} else {
			startActivity(new Intent(this, LeziyouFirstActivity.class));

		}
		finish();
	}

	@Override
	public void onError(Exception e) {
		// The project id is reset to the fixed default; with no stored city the user is sent to
		// city selection, otherwise to LeziyouFirstActivity.
		ShareValue.getSharePreferenceInstance(activity).setShareValue("projectId", "102");
		String cityId = ShareValue.getSharePreferenceInstance(activity).getShareValue("cityId");
		if (AppMethod.isEmpty(cityId)) {
			startActivity(new Intent(this, SelectCityActivity.class));
		} else {
			startActivity(new Intent(this, LeziyouFirstActivity.class));
		}
		finish();
	}

	@Override
	public void onCancel() {
		// Cancelling the request ends the launch screen without opening another.
		finish();
	}

	private boolean isNumeric(String str) {
		// Matches only strings made entirely of digits, including the empty string.
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	private void checkUpdate(SoftManage manage) {
		if (manage != null) {
			try {

				// Dots are removed so both versions compare as whole numbers: server 2.1.0 becomes
				// 210 and installed 2.0.5 becomes 205, and since 210 is greater than 205 the
				// dialog is shown. Any exception here is only logged.
				String apiVersion = (manage.getName()).replace(".", "");
				String nowSersion = (AppMethod.getAppVersionName(this)).replace(".", "");
				if (isNumeric(apiVersion)) {
					Long api = Long.valueOf(apiVersion);
					Long now = Long.valueOf(nowSersion);
					if (api > now) {
						showUpdateDialog(manage);
					} else {
						installData();
					}
				} else {
					// A server version that is not all digits skips the comparison and continues
					// startup.
					handler.sendEmptyMessage(CHECK_SUCCESS);
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void showUpdateDialog(final SoftManage manage) {
		new AlertDialog.Builder(this).setTitle("发现新版本").setMessage("版本更新内容：" + manage.getDesc())
				.setPositiveButton("以后更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Integer in = manage.getIsForce();
						if (in != null && in == 1) {
							finish();
						} else {
							handler.sendEmptyMessage(CHECK_SUCCESS);
						}
					}
				}).setNegativeButton("现在更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String url = manage.getUpdateAddr();
						// The address is opened through StartSystemActivity.openSite only when it
						// contains .com or .cn; otherwise a toast is shown and startup continues.
						if (url.contains(".com") || url.contains(".cn")) {
							StartSystemActivity.openSite(activity, manage.getUpdateAddr());
							finish();
						} else {
							Toast.makeText(activity, "地址无效，请稍后再试", Toast.LENGTH_LONG).show();
							handler.sendEmptyMessage(CHECK_SUCCESS);
						}

					}
				}).create().show();
	}
}
