/*
 * Stores an area id through one ShareValue instance and reads it back through a freshly obtained
 * one. A saved value therefore does not depend on keeping the instance that saved it. Before any
 * save, the key reads as null.
 */
package com.ixvelor.android.leziyou_res.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class ShareValueTest {

	@Test
	public void valueSavedThroughOneInstanceIsReadThroughAnother() {
		Context context = RuntimeEnvironment.getApplication();
		assertNull(ShareValue.getSharePreferenceInstance(context).getShareValue(ShareValue.AREAID));
		ShareValue.getSharePreferenceInstance(context).setShareValue(ShareValue.AREAID, "3303");
		assertEquals("3303", ShareValue.getSharePreferenceInstance(context).getShareValue(ShareValue.AREAID));
	}
}
