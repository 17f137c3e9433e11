/*
 * Caches the views of one hotspot list row: name, description, price, star, distance, level,
 * thumbnail, a marker view, a delete button, a favourite checkbox and a more-layout. They are
 * found once from the inflated row. An adapter reads them through the getters to fill each row and
 * to show or hide the parts that its item type needs.
 */
package com.ixvelor.android.leziyou_res.view.itemview;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.torsalix.android.api.view.AbItemView;

import com.ixvelor.android.leziyou_res.R;

/**
 * 景点列表行(hotspot_list_item)。itemType 由适配器决定各控件是否显示。
 */
public class HotspotItemView extends AbItemView {
	private TextView content, price, star, distance, lev;
	private ImageView img;
	private View mustImg, btnDelete, layoutMore;
	private CompoundButton cbFav;

	public HotspotItemView(View view, int itemType) {
		super(view);
		// initView runs right after super(view), so every getter returns a view of the row passed
		// in; an id missing from the layout makes findViewById return null, and that getter then
		// returns null.
		initView(view);
	}

	@Override
	public void initView(View view) {
		title = (TextView) view.findViewById(R.id.name_text);
		content = (TextView) view.findViewById(R.id.content_text);
		price = (TextView) view.findViewById(R.id.tv_price);
		star = (TextView) view.findViewById(R.id.star_text);
		img = (ImageView) view.findViewById(R.id.thumb_img);
		distance = (TextView) view.findViewById(R.id.distance_text);
		lev = (TextView) view.findViewById(R.id.lev_text);
		mustImg = view.findViewById(R.id.must_img);
		btnDelete = view.findViewById(R.id.btn_delete);
		// Cast to CompoundButton, so fav_cb must be a checkable button in the layout, or
		// construction throws ClassCastException.
		cbFav = (CompoundButton) view.findViewById(R.id.fav_cb);
		layoutMore = view.findViewById(R.id.layout_more);
	}

	public TextView getContent() {
		return content;
	}

	public TextView getPrice() {
		return price;
	}

	public TextView getStar() {
		return star;
	}

	public ImageView getImg() {
		return img;
	}

	public TextView getDistance() {
		return distance;
	}

	public TextView getLev() {
		return lev;
	}

	public View getMustImg() {
		return mustImg;
	}

	public View getBtnDelete() {
		return btnDelete;
	}

	public CompoundButton getCbFav() {
		return cbFav;
	}

	public View getLayoutMore() {
		return layoutMore;
	}
}
