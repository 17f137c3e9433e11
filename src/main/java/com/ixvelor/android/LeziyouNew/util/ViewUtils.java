/*
 * Shows a modal yes/no login prompt. Choosing yes starts the login screen for a result, which
 * comes back to the given activity's onActivityResult.
 */
package com.ixvelor.android.LeziyouNew.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.activity.MemberLoginActivity;

/**
 * 界面工具
 */
public class ViewUtils {

	/**
	 * 与 BaseActivity 的登录提示相同:选"是"打开登录界面(结果按 LOGIN_REQUEST_CODE 返回),选"否"关闭
	 */
	public static void showLoginDialog(final Activity activity) {
		Dialog dialog = new AlertDialog.Builder(activity).setTitle("温馨提示").setMessage("你当前未登录，是否现在登录？")
				.setNegativeButton("否", null)
				.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivityForResult(new Intent(activity, MemberLoginActivity.class),
								BaseActivity.LOGIN_REQUEST_CODE);
					}
				}).create();
		// Together these two calls make the dialog close only through its buttons, not through the
		// back key or a touch outside it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}
}
