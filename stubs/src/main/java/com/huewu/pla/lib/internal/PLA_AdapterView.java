/*
 * Stand-in for PinterestLikeAdapterView's PLA_AdapterView (the library can't be had from the
 * registries): here a GridView whose item clicks go to a PLA_AdapterView.OnItemClickListener.
 */
package com.huewu.pla.lib.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;

public class PLA_AdapterView<T extends Adapter> extends GridView {

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(final OnItemClickListener listener) {
		super.setOnItemClickListener(listener == null ? null
				: (parent, view, position, id) -> listener.onItemClick(this, view, position, id));
	}

	public interface OnItemClickListener {
		void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}
}
