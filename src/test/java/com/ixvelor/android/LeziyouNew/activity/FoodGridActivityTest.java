/*
 * Opens the food screen from the guides menu and checks that the first tab lists two known dishes.
 * Switching tabs must replace that list. Tapping a dish must open an article showing its title and
 * date.
 */
package com.ixvelor.android.LeziyouNew.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixvelor.android.LeziyouNew.AppHost;
import com.ixvelor.android.wenzhou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FoodGridActivityTest {

	@Test
	public void foodTabsListTheirDishesAndOpenOne() throws Exception {
		AppHost.prepare();
		Activity menu = AppHost.follow(new Intent(RuntimeEnvironment.getApplication(), RaidersListActivity.class), RaidersListActivity.class);
		menu.findViewById(R.id.food_relative).performClick();
		// The activity is only created here, not set up, so the focus can be set before start and
		// resume run.
		ActivityController<FoodGridActivity> controller = Robolectric.buildActivity(FoodGridActivity.class, shadowOf(menu).getNextStartedActivity()).create();
		FoodGridActivity food = controller.get();
		// Robolectric's getCurrentFocus tracks no focus of its own: give it the tab the layout focuses
		shadowOf(food).setCurrentFocus(food.getWindow().getDecorView().findFocus());
		// The remaining lifecycle steps that setup would run, in the same order.
		controller.start().postCreate(null).resume().visible();
		AppHost.idle(1000);
		String shown = AppHost.texts(food.getWindow().getDecorView());
		assertTrue(shown, shown.contains("美食") && shown.contains("县前汤圆") && shown.contains("长人馄饨"));

		food.findViewById(R.id.tv_food_2).performClick();
		AppHost.idle(0);
		shown = AppHost.texts(food.getWindow().getDecorView());
		// The first tab's dish must be gone, which shows the list was replaced, not appended to.
		assertTrue(shown, shown.contains("江蟹生") && !shown.contains("县前汤圆"));

		GridView grid = ((PullToRefreshGridView) food.findViewById(R.id.refresh_grid_food)).getRefreshableView();
		// Position 1 with a null view is enough to fire the grid's item listener.
		grid.performItemClick(null, 1, 0);
		Activity article = HomeTaps.follow(food, RaidersCommonInfoActivity.class);
		String text = AppHost.texts(article.getWindow().getDecorView());
		assertTrue(text, text.contains("三丝敲鱼") && text.contains("2014-04-03"));
	}
}
