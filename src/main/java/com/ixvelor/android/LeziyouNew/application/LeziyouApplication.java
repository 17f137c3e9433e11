/*
 * On first launch, creates the SQLite database file at DatabaseHelper.dbPath and builds its
 * tables. It also keeps a static application context, app code and app id that other classes read
 * through static getters.
 */
package com.ixvelor.android.LeziyouNew.application;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.leziyou_res.common.ShareValue;

import java.io.File;

public class LeziyouApplication extends Application {

	private static Context context;
	private static String appCode="";
	private static String appId="94";

	@Override
	public void onCreate() {
		super.onCreate();

		File file = new File(DatabaseHelper.dbPath);
		// Set before the file check, so the static getters have a context whether or not the
		// database already existed.
		context = getApplicationContext(); // 将全局context设置成当前上下文
		if (!file.exists()) { // 不存在则新建一个
			Log.i("输出", "开始创建数据库文件");
			Log.i("输出", "LeziyouApplication:onCreate");
			// openOrCreateDatabase makes the file. The helper's onCreate then runs directly on
			// this handle to create the tables, and the handle is closed afterwards.
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(
					DatabaseHelper.dbPath, null);
			DatabaseHelper ormDemoDBhelper = new DatabaseHelper(this);
			// 创建表
			ormDemoDBhelper.onCreate(db);
			db.close();
			Log.i("输出", "关闭数据库");
		}
	}

	public static String getAppCode() {
		// appCode starts as "" rather than null, so the preference lookup runs only after
		// setAppCode(null). The same holds for appId, which starts as "94".
		if(appCode==null){
			appCode=ShareValue.getSharePreferenceInstance(context).getShareValue("APPCODE");
		}
		return appCode;
	}

	public static void setAppCode(String appCode) {
		LeziyouApplication.appCode = appCode;
	}

	public static String getAppId() {
		if(appId==null){
			appId=ShareValue.getSharePreferenceInstance(context).getShareValue("APPID");
		}
		return appId;
	}

	public static void setAppId(String appId) {
		LeziyouApplication.appId = appId;
	}
}
