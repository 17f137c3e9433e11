/*
 * Runs the settings screen. It builds a Setting view into the inherited functionView, reads a
 * channel id from the launching intent, and acts as the listener for its own asynchronous
 * requests. getSoftManage shows the progress bar and sends the installed version name to
 * SettingService.checkUpdate2. The reply comes back through onNetWorkComplete with type
 * "checkUpdate" and leads to an update dialog, an up-to-date toast, or a no-new-version dialog.
 * Every callback first hides the progress bar.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.StartSystemActivity;
import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.SoftManage;
import com.ixvelor.android.LeziyouNew.service.SettingService;
import com.ixvelor.android.LeziyouNew.setting.Setting;

import java.util.regex.Pattern;

public class SettingActivity extends BaseActivity implements TeemaxListener {
	private static final String TAG = "SettingActivity";
	/**
	 * Value of the "cid" intent extra, or 0 when the intent carries none.
	 */
	protected Long channelId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before any content is added, so this call comes before
		// the Setting view is built.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		functionView = new Setting(this);		
		channelId = activity.getIntent().getLongExtra("cid", 0);
		initData();
	}
	
	protected void initData(){
	
	}
	
	/**
	 * If the installed version name cannot be read, the exception is only printed and no request
	 * is sent, so no listener callback follows.
	 */
	public void getSoftManage(){
		functionView.showProgressBar();
		try {
			SettingService.checkUpdate2(AppMethod.getAppVersionName(activity), this);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}		
	}

	@Override
	public void onDbComplete(String type, Object data) {
		functionView.hideProgressBar();
		// Only "getChannelList" results are rendered here; any other type just ends the progress
		// display.
		if("getChannelList".equals(type)){
			try {
				functionView.showData(data);				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}				
	}

	@Override
	public void onNetWorkComplete(String type, Object data) {
		functionView.hideProgressBar();
		if("getChannelList".equals(type)){
			try {
				functionView.showData(data);				
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if("checkUpdate".equals(type)){
			// Any payload that is not a SoftManage, including null, is reported to the user as no
			// new version.
			if (data != null && data instanceof SoftManage) {
				SoftManage soft = (SoftManage) data;
				checkUpdate(soft);
			}else {
				findNotNewVersion();
			}
		}
	}
	/**
	 * The star accepts zero or more digits, so "213" passes and "2a1" fails. The pattern is
	 * compiled again on every call.
	 */
	private boolean isNumeric(String str){    
		Pattern pattern = Pattern.compile("[0-9]*");    
		return pattern.matcher(str).matches();
	}
	@Override
	public void onCancel() {
		functionView.hideProgressBar();
	}
	/**
	 * A null argument does nothing: it shows no toast and no dialog.
	 */
	private void checkUpdate(SoftManage soft) {
		if (soft != null) {
			try {
				// Dots are stripped only for the digit check; the versions are compared segment
				// by segment, e.g. "2.1.3" against "2.1.0", so an update is offered.
				String apiVersion = soft.getName().replace(".", "");
				//判断apiVersion是否是一个数字
				if(!isNumeric(apiVersion)){
					Toast.makeText(activity, "更新失败，请稍后再试", Toast.LENGTH_LONG).show();
				} else {
					// The local version is not digit-checked. A NumberFormatException in
					// compareVersion is caught by the generic catch below.
					if (compareVersion(soft.getName(), AppMethod.getAppVersionName(this)) > 0) {
						showUpdateDialog(soft);
					} else {
						this.ToastMsg("您安装已经是最新版本");
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(activity, "更新失败，请稍后再试", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Compares dot-separated versions numerically and treats missing trailing segments as 0. For
	 * example, "2.10" against "2.9" returns 1 because 10 > 9, and "2.1" against "2.1.0" returns 0.
	 * A segment that is not digits makes Long.parseLong throw.
	 */
	private int compareVersion(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length ? Long.parseLong(x[i]) : 0;
			long q = i < y.length ? Long.parseLong(y[i]) : 0;
			if (p != q) return p < q ? -1 : 1;
		}
		return 0;
	}

	/**
	 * The positive button has no listener, so it only closes the dialog. The negative button opens
	 * the update address through StartSystemActivity and finishes this activity when the address
	 * contains ".com" or ".cn"; otherwise it shows an invalid-address toast.
	 */
	private void showUpdateDialog(final SoftManage soft) {
		new AlertDialog.Builder(this).setTitle("发现新版本").setMessage("版本更新内容：" + soft.getDesc())
				.setPositiveButton("以后更新", null).setNegativeButton("现在更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String address = soft.getUpdateAddr();
						if (address.contains(".com")|| address.contains(".cn") ) {
							StartSystemActivity.openSite(activity, address);
							finish();
						} else {
							Toast.makeText(activity, "地址无效，请稍后再试", Toast.LENGTH_LONG).show();
						}

					}
				}).create().show();

	}
	@Override
	public void onException(Exception e) {
		functionView.hideProgressBar();
	}
	@Override
	public void onError(Exception e) {
		functionView.hideProgressBar();
	}
	/**
	 * The confirm button's listener is empty, so pressing it only dismisses the dialog.
	 */
	private void findNotNewVersion(){
		new AlertDialog.Builder(this).setTitle("提示").setMessage("没有发现新版本！")
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}).create().show();
	}
}
