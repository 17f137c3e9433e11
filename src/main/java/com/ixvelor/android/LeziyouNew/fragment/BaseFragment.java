/*
 * Common base for the app's fragments, giving subclasses an ORMLite DatabaseHelper obtained
 * through OpenHelperManager for the hosting activity.
 */
package com.ixvelor.android.LeziyouNew.fragment;

import android.support.v4.app.Fragment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;

public class BaseFragment extends Fragment{
	
	protected int CURRENTTHEME = 5;
	public DatabaseHelper getHelper() {
		return OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
	}
	
}
