/*
 * Base screen that the app's activities extend. onCreate hides the title bar and fills the shared
 * fields: the activity reference, an image loader, the window size and the launch action. An
 * OrmLite database helper is obtained on first use and released in onDestroy; it backs the
 * AppConfig key-value store and the channel lookups. Navigation goes through a fixed index, an
 * operate code matched against stored channels, or a Channel record. Login gating ends in the
 * onLoginSuccess or onLoginFail hooks that subclasses override. Reflection helpers call methods
 * and constructors by name, which is how the progress bar calls reach their target object.
 */
package com.ixvelor.android.LeziyouNew;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.activity.ChannelInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.MemberLoginActivity;
import com.ixvelor.android.LeziyouNew.activity.MemberMainActivity;
import com.ixvelor.android.LeziyouNew.activity.SearchMainActivity;
import com.ixvelor.android.LeziyouNew.activity.ZiXunListActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppConfig;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Channel;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.List;

public class BaseActivity extends Activity {

	/**
	 * Holds whatever AppMethod.getWindowPx returns for this activity; it is set once in onCreate.
	 */
	private int[] displays;
	protected Activity activity;
	protected FunctionView functionView;
	private AsyncImageLoader imageLoader;
	/**
	 * Stays null until getDatabaseHelper is first called, so onDestroy releases the helper only
	 * when this activity actually acquired one, keeping each getHelper paired with one
	 * releaseHelper.
	 */
	private DatabaseHelper databaseHelper = null;
	/**
	 * Matched in onActivityResult to tell the login screen's result apart from other results.
	 */
	public static final int LOGIN_REQUEST_CODE = 43;
	private boolean isLoginDialogShow;
	protected int CURRENTTHEME = 4;
	private String curAction;
	protected LinearLayout layout_bottom;
	protected HorizontalScrollView scrollView;
	protected LinearLayout layout_channels;
	protected View bottomView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e("BaseActivity", "onCreate");
		super.onCreate(savedInstanceState);
		// A window feature must be requested before any content view is set, so subclasses must
		// call setContentView only after super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;
		Log.i("输出", activity.getLocalClassName() + "");
		imageLoader = new AsyncImageLoader(activity, false);
		displays = AppMethod.getWindowPx(activity);
		curAction = activity.getIntent().getAction();
	}

	/**
	 * An index outside 0 to 3 matches no case and does nothing.
	 */
	public void startActivityByFirstCode(Integer index) {
		switch (index) {
		case 0:// 到乐游首页
			Intent mainIntent = new Intent(activity, LeziyouFirstActivity.class);
			// With CLEAR_TOP, an existing home activity in the task has every activity above it
			// closed, and finish also removes this one, so the user returns to a single home
			// screen.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(mainIntent);
			activity.finish();
			break;
		case 1:
			startActivityByOperateCode("njl");
			break;
		case 2:// 搜索
			activity.startActivity(new Intent(activity,SearchMainActivity.class));
			break;
		case 3:// 进入会员中心
			activity.startActivity(new Intent(activity, MemberMainActivity.class));
			break;
		}
	}

	public void initBottomView(View bottomView) {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	protected void onDestroy() {
		// Dependents are torn down before super.onDestroy while this activity is still valid.
		if (functionView != null) {
			functionView.onDestroy();
		}
		if (databaseHelper != null) {
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
		super.onDestroy();
	}

	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	/**
	 * Subclasses call this before a member-only action. The outcome arrives through onLoginSuccess
	 * or onLoginFail: at once if already logged in, otherwise after the dialog and, if the user
	 * agrees, after the login screen returns.
	 */
	protected void requireLogin() {
		if (!AppMethod.isLogin(this)) {
			showLoginDialog();
		} else {
			onLoginSuccess();
		}
	}

	private void showLoginDialog() {
		isLoginDialogShow = true;
		Dialog dialog = new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("你当前未登录，是否现在登录？")
				.setNegativeButton("否", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						onLoginFail();
					}
				}).setPositiveButton("是", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						isLoginDialogShow = false;
						Intent intent = new Intent(activity, MemberLoginActivity.class);
						startActivityForResult(intent, LOGIN_REQUEST_CODE);
					}
				}).create();
		// The dialog cannot be dismissed by the back key or an outside tap, so the user must press
		// one of the two buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}

	public void startActivityByChannel(Channel sc) {
		Intent intent = null;
		// A null channel, or a missing or empty channel type, leaves intent null so nothing is
		// started; a type whose first character is not 1, 2 or 3 does the same.
		if (sc != null && sc.getChannelType() != null && sc.getChannelType().length() > 0) {
			Log.i("输出", sc.getChannelType().charAt(0) + "");
			switch (sc.getChannelType().charAt(0)) {
			case '1':
				// The target is built from the package name joined to the operate code; for
				// example, operate code njl becomes the package name followed by .njl.
				intent = AppMethod.getIntent(this.getPackageName() + "." + sc.getOperateCode());
				Out.println(TAG, "operateCode:" + sc.getOperateCode());
				break;
			case '2':
				intent = new Intent(this, ChannelInfoActivity.class);
				intent.putExtra("docId", sc.getDocId());
				break;
			case '3':
				intent = new Intent(this, ZiXunListActivity.class);
				break;
			}
		}
		if (intent != null) {
			// Every target receives the channel id, operate code and channel name under these
			// keys, whichever branch built the intent.
			intent.putExtra("cid", sc.getId());// 栏目id
			intent.putExtra("op", sc.getOperateCode());// operateCode
			intent.putExtra("title", sc.getChannelName());// 栏目名称
			// A start that fails, for example because no activity matches the intent, is caught
			// and shown as a toast instead of crashing.
			try {
				this.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				ToastMsg("正在开发中");
			}

		}
	}

	public void ToastMsg(String msg) {
		if (msg != null) {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result from the login request is handled, and login state is re-read from
		// AppMethod.isLogin rather than taken from the result; any other result code calls neither
		// hook.
		if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
			if (AppMethod.isLogin(this)) {
				onLoginSuccess();
			} else {
				onLoginFail();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	protected void onLoginSuccess() {
	}

	protected void onLoginFail() {
	}

	// 反射调用对象的公有方法，按参数类型匹配
	public Object invokeMethod(Object owner, String methodName, Object... args) {
		// Exact lookup comes first, using each argument's runtime class. When that fails, all
		// public methods are scanned for the first one with the same name, the same parameter
		// count and parameters that accept each argument by isInstance. Example: for a method
		// taking Object called with a String, getMethod with String.class fails, but the scan
		// finds it because Object.class.isInstance of a String is true.
		Class ownerClass = owner.getClass();

		Out.println(TAG, "class:" + ownerClass.getName());
		Class[] argclass = null;
		if (args != null) {
			argclass = new Class[args.length];
			for (int i = 0, j = argclass.length; i < j; i++) {
				// A null argument has no runtime class, so Object.class stands in for the exact
				// lookup.
				argclass[i] = args[i] == null ? Object.class : args[i].getClass();
			}
		}
		Method method = null;
		try {
			method = ownerClass.getMethod(methodName, argclass);
		} catch (Exception e) {
			// 无法精确匹配,则使用候选法
			Method[] methods = ownerClass.getMethods();
			for (int i = 0; i < methods.length; i++) {
				if (methodName.equals(methods[i].getName())) {
					method = methods[i];
					// With no argument array, the first public method with that name is taken
					// whatever its parameters.
					if (args == null) {
						break;
					}
					if (method.getParameterTypes().length != args.length) {
						continue;
					}
					boolean flag = true;
					for (int j = 0; j < method.getParameterTypes().length; j++) {
						if (!method.getParameterTypes()[j].isInstance(args[j])) {
							flag = false;
							break;
						}
					}
					if (flag) {
						break;
					} else {
						method = null;
					}

				}
			}

		}
		if (method != null) {
			try {
				// Invocation errors are printed and null is returned, so a null result also means
				// no method was found or the call failed.
				return method.invoke(owner, args);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	// 反射调用类的静态方法
	public Object invokeStaticMethod(String className, String methodName, Object... args) throws Exception {
		// Only an exact match on runtime classes is found; each argument must be non-null because
		// getClass is called on it, and lookup or invocation errors propagate to the caller.
		Class<?> ownerClass = Class.forName(className);// 加载对应类
		Class[] argsClass = new Class[args.length];
		for (int i = 0, j = argsClass.length; i < j; i++) {
			argsClass[i] = args[i].getClass();
		}
		Method method = ownerClass.getMethod(methodName, argsClass);
		return method.invoke(null, args);
	}

	// 反射调用构造方法创建实例
	public Object invokeInstanceMethod(String className, Object... args) throws Exception {
		// The constructor must declare exactly the runtime classes of the arguments; a null
		// argument throws before lookup.
		Class<?> ownerClass = Class.forName(className);// 加载对应类
		Class[] argsClass = new Class[args.length];
		for (int i = 0, j = argsClass.length; i < j; i++) {
			argsClass[i] = args[i].getClass();
		}

		Constructor<?> method = ownerClass.getConstructor(argsClass);
		// 传入参数
		return method.newInstance(args);
	}

	public Object newInstance(String className, Object[] args) throws Exception {

		// Works the same way as invokeInstanceMethod but takes the arguments as an explicit array.
		Class<?> clss = Class.forName(className);

		Class[] argsClass = new Class[args.length];

		for (int i = 0, j = argsClass.length; i < j; i++) {

			argsClass[i] = args[i].getClass();

		}

		Constructor<?> cons = clss.getConstructor(argsClass);

		return cons.newInstance(args);

	}

	public String getStoreValue(String key) {
		// Calling either store method opens the database helper if it is not open yet.
		return AppConfig.getInstance(getDatabaseHelper()).getStoreValue(key);
	}

	public void saveStoreValue(String key, String value) {
		AppConfig.getInstance(getDatabaseHelper()).setStore(key, value);
	}

	public void showProgressBar(Object citySelectObj) {
		// The null argument array makes invokeMethod look up a public no-argument showProgressBar;
		// if none exists, nothing happens.
		invokeMethod(citySelectObj, "showProgressBar", null);
	}

	public void hideProgressBar(Object objName) {
		// Looks up a public no-argument hideProgressBar the same way; a missing method is silently
		// ignored.
		invokeMethod(objName, "hideProgressBar", null);
	}

	private static final String TAG = "BaseActivity";

	private void startActivityByOperateCode(String operate) {
		// The Channel serves as a query example: ORMLite queryForMatching ANDs together every
		// field not left at its default, here the operate code, isValid 1 and, when stored, the
		// area id.
		Channel sc = new Channel();
		sc.setOperateCode(operate);
		sc.setIsValid(1);
		String areaId = ShareValue.getSharePreferenceInstance(activity).getShareValue("AREAID");
		if (!AppMethod.isEmpty(areaId)) {
			sc.setAreaId(Long.valueOf(areaId));
		}
		try {
			List<Channel> matchs = getDatabaseHelper().getChannelDao().queryForMatching(sc);
			if (matchs != null && !matchs.isEmpty()) {
				// Only the first matching channel is opened; no match opens nothing and SQL errors
				// are only printed.
				startActivityByChannel(matchs.get(0));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public DatabaseHelper getDatabaseHelper() {
		// Acquired lazily through OpenHelperManager and released once in onDestroy.
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
		}
		return databaseHelper;
	}
}
