/*
 * Hosts the SearchMain view and receives its search results. A "searchByKey" network result is
 * compared with a fixed no-data message: a match is shown as a toast, and anything else goes to
 * showSearchResult. Exceptions, errors and cancellation only hide the progress bar.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.search.SearchMain;

public class SearchMainActivity extends BaseActivity implements TeemaxListener{
	private SearchMain searchMain;
	
	private static final String TAG="SearchMainActivity";
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		searchMain = new SearchMain(this);
	}

	@Override
	protected void onDestroy() {
		// Releases SearchMain before the activity's own teardown.
		searchMain.onDestroy();
		super.onDestroy();
	}

	
	@Override
	public void onDbComplete(String method, Object values) {
		Log.i("输出", TAG+"onDbComplete");	
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		// Hidden for every method name, including ones this handler otherwise ignores.
		searchMain.hideProgressBar();
		if (method.equals("searchByKey")) {
			// Compared by content, so the service must return exactly this string for the no-data
			// case.
			if (values.equals("暂无数据!")) {
				ToastMsg(values.toString());
			} else {
				searchMain.showSearchResult(values);
			}
		}
	}

	@Override
	public void onException(Exception e) {
		Log.i("输出", TAG+"onException");
		searchMain.hideProgressBar();
	}

	@Override
	public void onError(Exception e) {
		Log.i("输出", TAG+"onError");
		searchMain.hideProgressBar();
	}

	@Override
	public void onCancel() {
		Log.i("输出", TAG+"onCancel");
		searchMain.hideProgressBar();
	}
	

}
