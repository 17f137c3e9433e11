/*
 * Shows the member's favourites as a list. The constructor inflates a simple list layout, sets it
 * as the activity's content, builds the adapter over the favs list and sets the title. showData
 * refills favs, refreshes the adapter and shows the no-data view when nothing is left. Subclasses
 * change only the title, through the protected constructor, and the adapter, through
 * createAdapter.
 */
package com.ixvelor.android.leziyou_res.view.member;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.adapter.NewSelectFavAdapter;
import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.domain.Fav;
import com.ixvelor.android.leziyou_res.view.FunctionView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表(MemberFavActivity 反射创建)。每行可删除,删除由 NewSelectFavAdapter 交给 MemberFavActivity。
 */
public class MemberFav extends FunctionView<Activity> {

	private static final long serialVersionUID = 1L;

	protected List<Fav> favs = new ArrayList<Fav>();
	protected ListView listView;
	private NewSelectFavAdapter adapter;
	private TextView nodata;

	public MemberFav(ActivityWrapper activityWrapper) {
		this(activityWrapper, "我的收藏");
	}

	protected MemberFav(ActivityWrapper activityWrapper, String title) {
		super(activityWrapper);
		view = activity.getLayoutInflater().inflate(R.layout.simple_list_layout, null);
		activity.setContentView(view);
		initCommenView();
		// initView must come after setContentView and after view is assigned, because it looks up
		// the no-data view and the list in that inflated layout.
		initView(view);
		setTitle(title);
	}

	@Override
	public void initView(View view) {
		nodata = (TextView) view.findViewById(R.id.no_data_view);
		listView = (ListView) view.findViewById(R.id.list_id);
		// createAdapter runs after listView is assigned, because both this adapter and the one in
		// SelectFav are given listView.
		adapter = createAdapter();
		listView.setAdapter(adapter);
	}

	protected NewSelectFavAdapter createAdapter() {
		return new NewSelectFavAdapter(activity, favs, listView, 3);
	}

	@SuppressWarnings("unchecked")
	public void showData(Object data) {
		// favs is cleared first, so anything other than a List, including null, leaves it empty
		// and shows the no-data view.
		favs.clear();
		if (data instanceof List) {
			favs.addAll((List<Fav>) data);
		}
		adapter.notifyDataSetChanged(true);
		nodata.setVisibility(favs.isEmpty() ? View.VISIBLE : View.GONE);
	}

	@Override
	public <T> void showData(T... t) {
		// Only the first argument is used; a call with no arguments throws
		// ArrayIndexOutOfBoundsException.
		showData((Object) t[0]);
	}
}
