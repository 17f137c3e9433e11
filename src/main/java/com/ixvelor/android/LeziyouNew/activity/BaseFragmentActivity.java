/*
 * Provides a FragmentActivity base that gates actions behind login and exposes the app's ORMLite
 * DatabaseHelper. requireLogin either calls onLoginSuccess at once or shows a dialog that cannot
 * be dismissed. Declining finishes the activity, and accepting starts MemberLoginActivity with
 * LOGIN_REQUEST_CODE. When that returns RESULT_OK, onActivityResult checks the login state again
 * and calls onLoginSuccess or onLoginFail, both empty hooks for subclasses.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;

public class BaseFragmentActivity extends FragmentActivity {
	private static final String TAG = "BaseFragmentActivity";
	public static final int LOGIN_REQUEST_CODE = 0x0110;
	
	//当前选中样式
	protected int CURRENTTHEME = 5;
	private boolean isLoginDialogShow;
	
	/**
     * 需要登录的操作：未登录时弹出确认对话框，
     * 已登录时直接进行需要登录后才能进行的操作
     */
    protected void requireLogin(){
    	if(AppMethod.isLogin(this)){
    		onLoginSuccess();
    	}else{	
    		showLoginDialog();
    	}
    }
    
    
    
    private void showLoginDialog(){
    	isLoginDialogShow = true;
    	Dialog dialog = new AlertDialog.Builder(this)
    	.setTitle("温馨提示")
    	.setMessage("你当前未登录，是否现在登录？")
    	.setNegativeButton("否", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		})
		.setPositiveButton("是", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				isLoginDialogShow = false;
				Intent intent = new Intent(BaseFragmentActivity.this,MemberLoginActivity.class);
				startActivityForResult(intent, LOGIN_REQUEST_CODE);				
			}
		}).create();
    	// With both flags off, the user must choose a button: No finishes this activity, and Yes
    	// opens the login screen.
    	dialog.setCanceledOnTouchOutside(false);
    	dialog.setCancelable(false); //禁止dialog被取消
    	dialog.show();
    }
    
    /**
     * 当登录成功后调用此方法，供子Activity覆写
     */
    protected void onLoginSuccess(){
    	
    }
    
    /**
     * 当登录失败后调用此方法，供子Activity覆写
     */
    protected void onLoginFail(){
    	
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// A cancelled or other result calls neither hook. The super call still runs for every
    	// request.
    	if(requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK){
    		if(AppMethod.isLogin(this)){
    			onLoginSuccess();
    		}else{        
    			onLoginFail();
    		}
    	}
    	super.onActivityResult(requestCode, resultCode, data);
    }
	
	public DatabaseHelper getHelper(){  
		// Uses the application context, so the helper is not tied to this activity instance.
		return OpenHelperManager.getHelper(getApplicationContext(), DatabaseHelper.class);  
	}
	
	
}
