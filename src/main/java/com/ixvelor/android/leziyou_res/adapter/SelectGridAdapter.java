/*
 * Extends ArrayAdapter so the base class inflates and recycles each TextView cell. getView then
 * replaces the text with getText and marks at most one cell as activated.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.R;

import java.util.List;

/**
 * 可选中一格的文字格子(filter_grid_item,根为 TextView),文字由 getText 给出(默认 toString),
 * 选中格以 activated 状态显示。
 * 调用方按点击次数传入状态:setCurrPosition(位置, 0) 选中该格,状态 2 表示再次点击同一格,取消选中。
 */
public class SelectGridAdapter<T> extends ArrayAdapter<T> {
	/**
	 * -1 matches no position, so at first no cell is activated.
	 */
	private int currPosition = -1;

	public SelectGridAdapter(Context context, List<T> items) {
		super(context, R.layout.filter_grid_item, items);
	}

	public void setCurrPosition(int position, int type) {
		// Any type other than 2 selects the cell: (3, 0) activates cell 3, while (3, 2) clears the
		// selection whatever the position. Nothing here redraws the grid.
		currPosition = type == 2 ? -1 : position;
	}

	protected CharSequence getText(T item) {
		return String.valueOf(item);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getText(getItem(position)));
		view.setActivated(position == currPosition);
		return view;
	}
}
