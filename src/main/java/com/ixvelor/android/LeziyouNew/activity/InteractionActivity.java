/*
 * Shows a city's status feed and lets the member post a status with an optional picture. initData
 * fetches a page using page and sinceId, which the view adjusts through the setters. submitStatus
 * stores the text and file and asks for login; onLoginSuccess then sends them with the stored
 * member id and name. Replies come through onNetWorkComplete by method name. Picked or captured
 * pictures come back through onActivityResult.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.extra.InteractionView;
import com.ixvelor.android.LeziyouNew.service.InteractionService;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.leziyou_res.common.ShareValue;

import java.io.File;

public class InteractionActivity extends BaseActivity implements TeemaxListener {

	private static final String TAG = "InteractionActivity";
	InteractionView interactionView;
	private int page = 1;
	/**
	 * null until the view sets it, and passed to the service as is.
	 */
	private Long sinceId = null;
	private String text;
	private File picFile;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Log.e(TAG, "start");
		interactionView = new InteractionView(this);
		initData();
	}
	public void initData(){
		interactionView.showProgressBar();
		String cityId = ShareValue.getSharePreferenceInstance(
				activity).getShareValue("cityId");
		InteractionService.getStatusList(cityId, page, sinceId, this);
	}
	public void submitStatus(String text, File picFile){
		this.text = text;
		this.picFile = picFile;
		// The upload itself happens in onLoginSuccess, which reads the text and file stored here.
		requireLogin();
	}
	@Override
	protected void onLoginSuccess() {
		interactionView.showProgressBar();
		ShareValue share = ShareValue.getSharePreferenceInstance(this);
		String mid = share.getShareValue("member_id");
		String mname = share.getShareValue("member_name");
		InteractionService.submitStatus(mid, text, this.picFile, mname, this);
		super.onLoginSuccess();
	}
	@Override
	protected void onLoginFail() {
		super.onLoginFail();
	}
	public int getPage() {
		return page;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public void setSinceId(Long sinceId){
		this.sinceId = sinceId;
	}
	@Override
	public void onCancel() {
		interactionView.hideProgressBar();
	}
	@Override
	public void onDbComplete(String method, Object values) {
		
	}
	@Override
	public void onError(Exception e) {
		interactionView.hideProgressBar();
	}
	@Override
	public void onException(Exception e) {
		interactionView.hideProgressBar();
	}
	@Override
	public void onNetWorkComplete(String method, Object values) {
		interactionView.hideProgressBar();
		if("getStatusList".equals(method)){
			try {
				interactionView.showData(values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if("submitStatus".equals(method)){
			if(values!=null){
				ToastMsg(values.toString());
				// Only the exact sent-successfully reply resets the view; any other text just
				// shows as a toast.
				if("发送成功".equals(values)){
					interactionView.onSubmitSuc();
				}
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(interactionView!=null){
			if (resultCode == Activity.RESULT_OK) {
				switch (requestCode) {

				// Code 18 is a picked gallery image; its path is taken from column 1 of the first
				// returned row.
				case 18:
					try {
						// Creates the app's img folder if absent; mkdir makes only that last
						// level.
						String path = PathManager.getAppRootPath()+"img"+"/";
						File imgDirPath = new File(path);
						if(!imgDirPath.exists()){
							imgDirPath.mkdir();
						}
						Uri selectedImage = data.getData();
						Cursor cursor = this.getContentResolver().query(
								selectedImage, null, null, null, null);
						String msg;
						try{
							// A null cursor or an empty result throws here and is caught below,
							// leaving the view's file unchanged.
							cursor.moveToFirst();
							msg = cursor.getString(1);
						}finally{
							try{
								cursor.close();
							}catch(Exception e){
								e.printStackTrace();
							}
						}
						File f = new File(msg);
						interactionView.setFile(f);
						break;
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
				// Code 19 is a camera shot already written to the view's photo file.
				case 19:
					interactionView.setFile(interactionView.getPhotoFile());
					break;
				}
			}
			// The superclass is called only when the view exists, whatever the result code.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	protected void onDestroy() {
		interactionView.onDestroy();
		super.onDestroy();
	}
}
