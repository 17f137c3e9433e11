package com.ixvelor.android.LeziyouNew.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.LeziyouNew.LeziyouFirstActivity;
import com.ixvelor.android.LeziyouNew.common.InitData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Taps a view of the home screen and follows the channel intent it starts, as the manifest resolves it. */
class HomeTaps {

	static LeziyouFirstActivity home() throws Exception {
		AppHost.prepare();
		new InitData(RuntimeEnvironment.getApplication()).installData();
		LeziyouFirstActivity home = Robolectric.buildActivity(LeziyouFirstActivity.class).setup().get();
		AppHost.idle(100);
		return home;
	}

	/** Taps the home grid cell and follows the screens it opens until one of the given class shows. */
	static <T extends Activity> T grid(int gridId, int index, Class<T> until) throws Exception {
		LeziyouFirstActivity home = home();
		GridView grid = (GridView) home.findViewById(gridId);
		grid.performItemClick(grid.getChildAt(index), index, index);
		return follow(home, until);
	}

	static <T extends Activity> T follow(Activity from, Class<T> until) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		intent.setComponent(intent.resolveActivity(from.getPackageManager()));
		return until.cast(AppHost.follow(intent, until));
	}
}
