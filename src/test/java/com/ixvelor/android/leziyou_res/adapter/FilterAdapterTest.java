/*
 * Checks that FilterAdapter follows the list it was given once notified of changes. It also checks
 * that setCurrPosition marks one cell as activated and that a later call can clear the mark.
 */
package com.ixvelor.android.leziyou_res.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.domain.Tag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterAdapterTest {

	@Test
	public void clickedCellIsMarkedUntilClickedAgain() {
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		GridView grid = new GridView(activity);
		List<Tag> tags = new ArrayList<Tag>();
		// The list is passed empty and filled afterwards, so the adapter must read the caller's
		// list rather than a copy taken at construction.
		FilterAdapter adapter = new FilterAdapter(activity, tags, grid);
		// HotspotListView.showTag refills the list in place
		tags.add(new Tag(1L, null, null, "AAAAA"));
		tags.add(new Tag(2L, null, null, "AAAA"));
		adapter.notifyDataSetChanged();
		assertEquals(2, adapter.getCount());
		assertEquals("AAAA", ((TextView) adapter.getView(1, null, grid)).getText().toString());

		// With (1, 0), cell 1 is activated and cell 0 is not. A later call with (1, 2) is expected
		// to leave cell 1 unmarked.
		adapter.setCurrPosition(1, 0);
		assertTrue(adapter.getView(1, null, grid).isActivated());
		assertFalse(adapter.getView(0, null, grid).isActivated());
		adapter.setCurrPosition(1, 2);
		assertFalse(adapter.getView(1, null, grid).isActivated());
	}
}
