/*
 * Stand-in for PinterestLikeAdapterView's MultiColumnListView: a list in two columns (a GridView; the
 * columns are not staggered).
 */
package com.huewu.pla.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import com.huewu.pla.lib.internal.PLA_AdapterView;

public class MultiColumnListView extends PLA_AdapterView<ListAdapter> {

	public MultiColumnListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setNumColumns(2);
	}
}
