/*
 * Shows search category labels in a grid and runs a keyword search when one is tapped. A tap
 * activates only the tapped label among the grid's current children and stores its position in
 * selectId. If the keyword field is not empty, the label is mapped to a model or channel id, the
 * keyword and ids are stored on SearchMain, its progress bar is shown and SearchService is called.
 * With nothing selected the first label shows as active, and reset returns to that state.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.search.SearchMain;
import com.ixvelor.android.LeziyouNew.service.SearchService;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;

@SuppressLint({ "ResourceAsColor", "NewApi" })
public class GridViewAdapter extends BaseAdapter {
	private SearchMain searchMain;
	private ArrayList<String> data = new ArrayList<String>();
	private int clickTemp = -1;
	private int selectId = -1;
	private GridView gridview;
	private int scrWidth;
	private int scrHeight;
	private TextView textview;

	private View beforeView;

	// 点击哪个位置，就标记哪个位置
	public void setSeclection(int position) {
		// Only stores the position in clickTemp; the highlighting in getView reads selectId
		// instead.
		clickTemp = position;
	}

	public GridViewAdapter(SearchMain searchMain, GridView gridview, ArrayList<String> data, TextView textview) {
		this.searchMain = searchMain;
		this.gridview = gridview;
		this.data = data;
		this.textview = textview;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(searchMain.getActivity()).inflate(R.layout.base_gridview, null);
			holder.text = (TextView) convertView.findViewById(R.id.tv_gridview_item);
			holder.text.setText(data.get(position));
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// The listener is replaced on every bind so a recycled view searches with its current
		// position.
		holder.text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) throws NullPointerException {
				// Only children currently laid out are visited, and each cell must contain a
				// TextView with this id.
				for (int x = 0; x < gridview.getChildCount(); x++) {
					TextView v = (TextView) gridview.getChildAt(x).findViewById(R.id.tv_gridview_item);
					if (v == view) {
						v.setActivated(true);
					} else
						v.setActivated(false);
				}
				selectId = position;
				doSearch(position);
			}
		});

		holder.text.setText(data.get(position));
		// With selectId at -1, position 0 is activated, which makes the first label the default
		// choice.
		holder.text.setActivated(position == (selectId < 0 ? 0 : selectId));
		return convertView;

	}

	public void reset() {
		selectId = -1;
		for (int x = 0; x < gridview.getChildCount(); x++) {
			TextView v = (TextView) gridview.getChildAt(x).findViewById(R.id.tv_gridview_item);
			if (x == 0) {
				v.setActivated(true);
			} else
				v.setActivated(false);
		}
	}

	private void doSearch(int position) {
		String search_text = textview.getText().toString();
		// The emptiness check runs before trimming, so text made only of spaces passes it and is
		// searched as an empty string.
		if (TextUtils.isEmpty(search_text)) {
			searchMain.getActivity().ToastMsg("请输入关键字");
			return;
		} else {
			search_text = search_text.trim();
			doSearching(position, search_text);
		}
	}

	private void doSearching(int position, String search_text) {
		String gridview_text = data.get(position).trim();
		String modelId = "";
		String channelId = "";
		// Any label other than these four sends two empty ids. The first label sets only a channel
		// id, and the other three set only a model id.
		if (gridview_text.equals("旅游咨询")) {
			channelId = "103";
		} else if (gridview_text.equals("去哪儿")) {
			modelId = "10";
		} else if (gridview_text.equals("住哪儿")) {
			modelId = "11";
		} else if (gridview_text.equals("旅游攻略")) {
			modelId = "12";
		}

		searchMain.keyStr = search_text;
		searchMain.modelId = modelId;
		searchMain.channelId = channelId;
		searchMain.showProgressBar();
		SearchService.ScreeningByKey("1", search_text, searchMain.getActivity(), modelId, channelId);
	}

	static class Holder {
		public TextView text;
	}
}
