/*
 * Base helper for screens hosted by a plain Activity. A subclass assigns the inherited view, then
 * calls initCommenView to bind the shared progress bar, title and back button; pressing back
 * finishes the host activity. Each helper skips its work when the layout lacks its view, and
 * setTitle and showToast ignore text that AppMethod.isEmpty rejects. showProgressBar hides the
 * soft keyboard and changes visibility directly, so it and hideProgressBar must be called on the
 * UI thread. Subclasses render results in showData.
 */
package com.ixvelor.android.LeziyouNew.baseView;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.torsalix.android.api.view.AbFunctionView;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.wenzhou.R;

import java.io.Serializable;

public abstract class FragFunctionView<T extends Activity> extends
		AbFunctionView<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	public View progressBar;
	public TextView title;
	public View backView;

	public FragFunctionView(T activity) {
		super(activity);
	}

	/**
	 * Needs view to be assigned first, because findViewById on a null view throws. Ids missing
	 * from the layout leave their fields null.
	 */
	public void initCommenView() {
		progressBar = view.findViewById(R.id.ProgessBar_layout);
		title = (TextView) view.findViewById(R.id.tv_title);
		backView = view.findViewById(R.id.btn_back);
		if (backView != null) {
			backView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					activity.finish();
				}
			});
		}
	}

	/**
	 * Builds a new DatabaseHelper on each call and caches nothing.
	 */
	public DatabaseHelper getHelper() {
		return new DatabaseHelper((Context) activity);
	}

	/**
	 * This hook and the two listener setters are empty in the base class and store nothing.
	 * Subclasses override them as needed.
	 */
	public void onDestroy() {

	}

	public void setOnClickListener(View.OnClickListener listener) {

	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {

	}

	public View getView() {
		return view;
	}

	public void setTitle(String name) {
		if (!AppMethod.isEmpty(name)) {
			if (title != null) {
				title.setText(name);
			}
		}
	}

	public void showProgressBar() {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when a view has focus, because the window token comes from
		// the focused view.
		if (activity.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), 0);
		}
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	public void hideProgressBar() {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	public void showToast(String msg) {
		if (!AppMethod.isEmpty(msg)) {
			Toast.makeText((Context) activity, msg, Toast.LENGTH_LONG).show();
		}
	}
	
	/** 输出数据 */
	public abstract <T> void showData(T... t) throws Exception;
}
