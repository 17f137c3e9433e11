/*
 * Hosts the member password-change view and reacts to its network result. MemberChangePwd is
 * created with this activity, and every callback hides its progress bar. An updatePassword reply
 * is shown as a toast, and the screen closes only when the reply equals the exact success message.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.view.MemberChangePwd;

public class ChangePwdActivity extends BaseActivity implements TeemaxListener{
	private static final String TAG = "ChangePwdActivity:";
	
	private MemberChangePwd memberChange;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		memberChange = new MemberChangePwd(this);
	}

	public void onDbComplete(String method, Object values) {
		memberChange.hideProgressBar();
	}

	public void onNetWorkComplete(String method, Object values) {
		Log.i("输出", TAG+"onNetWorkComplete："+"method:"+method+" values:"+values);
		memberChange.hideProgressBar();
		// values must be non-null on this path, because toString is called on it.
		if (method.equals("updatePassword")) {
			ToastMsg(values.toString());
			if (values.toString().equals("修改成功!")) {
				this.finish();
			}
		}
	}

	public void onException(Exception e) {
		memberChange.hideProgressBar();
	}

	public void onError(Exception e) {
		memberChange.hideProgressBar();
	}

	public void onCancel() {
		memberChange.hideProgressBar();
	}

	
}
