/*
 * Reuses the favourites screen under its own title and swaps in an adapter built with mode 2 and a
 * new empty hotspot list. The parent's layout, list and showData are kept unchanged.
 */
package com.ixvelor.android.leziyou_res.view.member;

import com.ixvelor.android.LeziyouNew.adapter.NewSelectFavAdapter;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.ArrayList;

/**
 * 从收藏中多选景点(MemberFavActivity 的 selectType 2);选中的景点 id 记在 AppCache.selectIds。
 */
public class SelectFav extends MemberFav {

	private static final long serialVersionUID = 1L;

	public SelectFav(ActivityWrapper activityWrapper) {
		super(activityWrapper, "选择收藏");
	}

	@Override
	protected NewSelectFavAdapter createAdapter() {
		return new NewSelectFavAdapter(activity, favs, listView, 2, new ArrayList<Hotspot>());
	}
}
