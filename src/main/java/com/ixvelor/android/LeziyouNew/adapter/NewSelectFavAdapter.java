/*
 * Lists a member's favourites (Fav records) as hotspot_list_item rows built through
 * HotspotItemView, in a mode chosen by itemType. Mode 2 shows a selection checkbox on each row,
 * and mode 3 shows a delete button while edit mode is on. Each row shows the wrapped Hotspot's
 * name, intro, price, star grade, thumbnail, must-see badge, and either a distance or a heart
 * rating depending on orderType. Checked hotspots are mirrored into the shared AppCache.selectIds
 * and the hotspots list. A delete removes the Fav from the local database and the list, redraws,
 * then calls MemberService with the stored member id.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.activity.MemberFavActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.common.TempMethod;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.itemView.HotspotItemView;
import com.ixvelor.android.LeziyouNew.service.MemberService;
import com.ixvelor.android.leziyou_res.common.AppCache;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Fav;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.List;

public class NewSelectFavAdapter extends BaseAdapter {

	private List<Fav> data;
	private Activity activity;
	private List<String> pList;
	/**
	 * Row mode fixed for the adapter's life: 2 shows the checkbox, and 3 allows the delete button
	 * once isEdit is set.
	 */
	private int itemType;
	private ListView listView;
	private AsyncImageLoader asyncImageLoader;
	/**
	 * A value of 1 shows distances; any other value shows heart ratings. It is changed through
	 * notifyDataSetChanged(int).
	 */
	private int orderType;
	private DecimalFormat format;
	/**
	 * False until notifyDataSetChanged(boolean) sets it. Together with itemType, it decides
	 * whether the delete button and the more-layout show.
	 */
	private boolean isEdit;
	private DecimalFormat decimalFormat;
	/**
	 * Set only by the second constructor. ItemCheckedListener adds and removes checked hotspots
	 * here, so adapters whose rows can be checked need this list.
	 */
	private List<Hotspot> hotspots;

	public NewSelectFavAdapter(Activity activity, List<Fav> data,
			ListView listView, int itemType) {
		this.activity = activity;
		this.listView = listView;
		this.data = data;
		this.itemType = itemType;
		this.asyncImageLoader = new AsyncImageLoader(activity, true);
		this.format = new DecimalFormat("0");
		this.decimalFormat = new DecimalFormat("0.0");
	}
	
	public NewSelectFavAdapter(Activity activity, List<Fav> data,
			ListView listView, int itemType,List<Hotspot> hotspots) {
		this.activity = activity;
		this.listView = listView;
		this.data = data;
		this.itemType = itemType;
		this.hotspots = hotspots;
		this.asyncImageLoader = new AsyncImageLoader(activity, true);
		this.format = new DecimalFormat("0");
		this.decimalFormat = new DecimalFormat("0.0");
	}

	/**
	 * This overload also sets the starting orderType; no hotspots list is supplied.
	 */
	public NewSelectFavAdapter(Activity activity, ListView listView,
			List<Fav> data, List<String> pList, int itemType, int orderType) {
		this.activity = activity;
		this.listView = listView;
		this.data = data;
		this.pList = pList;
		this.itemType = itemType;
		this.orderType = orderType;
		this.asyncImageLoader = new AsyncImageLoader(activity, true);
		this.format = new DecimalFormat("0");
		this.decimalFormat = new DecimalFormat("0.0");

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
	public View getView(int position, View convertView, ViewGroup parent) {

		HotspotItemView itemView;

		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.hotspot_list_item, null);
			itemView = new HotspotItemView(convertView, itemType);
			convertView.setTag(itemView);
		} else {
			itemView = (HotspotItemView) convertView.getTag();
		}

		// Every row displays the Hotspot wrapped by its Fav, so getHotspot must not return null.
		final Hotspot hotspot = data.get(position).getHotspot();

		if (!AppMethod.isEmpty(hotspot.getName())) {
			itemView.getTitle().setText(hotspot.getName());
		} else {
			itemView.getTitle().setText("");
		}
		if (!AppMethod.isEmpty(hotspot.getIntro())) {
			itemView.getContent().setText(hotspot.getIntro());
		} else {
			itemView.getContent().setText("");
		}

		if (!AppMethod.isEmpty(hotspot.getPrice())) {
			itemView.getPrice().setText("¥" + hotspot.getPrice());
		} else {
			itemView.getPrice().setText("");
		}

		// A star value that is not empty must parse as an integer. Only positive values show: "JD"
		// appends "A" (3 gives "3A"), "ZS" appends "★" (4 gives "4★"), and other types hide the
		// view.
		if (!AppMethod.isEmpty(hotspot.getStar())
				&& Integer.valueOf(hotspot.getStar()) > 0) {
			if ("JD".equals(hotspot.getType())) {
				itemView.getStar().setText(hotspot.getStar() + "A");
				itemView.getStar().setVisibility(View.VISIBLE);
			} else if ("ZS".equals(hotspot.getType())) {
				itemView.getStar().setText(hotspot.getStar() + "★");
				itemView.getStar().setVisibility(View.VISIBLE);
			} else {
				itemView.getStar().setVisibility(View.GONE);
			}
		} else {
			itemView.getStar().setVisibility(View.GONE);
		}

		if (!AppMethod.isEmpty(hotspot.getThumbPic())) {
			itemView.getImg().setTag(hotspot.getId());
			Bitmap bitmap = asyncImageLoader.loadDrawable(
					TempMethod.getImgUrl(hotspot.getThumbPic()),
					new AsyncImageLoader.ImageCallback() {

						@Override
						public void imageLoaded(Bitmap imageBitmap,
								String imageUrl) {
							ImageView imageView = (ImageView) listView
									.findViewWithTag(hotspot.getId());
							if (imageView != null) {
								// Unlike the other adapters, a null bitmap here leaves the
								// placeholder that was set below untouched.
								if (imageBitmap != null) {
									imageView.setImageBitmap(imageBitmap);
								}
							}
						}
					});
			if (bitmap != null) {
				itemView.getImg().setImageBitmap(bitmap);
			} else {
				itemView.getImg().setImageResource(R.drawable.img_none);
			}
		} else {
			// Clearing the tag means a late callback for the hotspot this recycled row showed
			// before can no longer find it.
			itemView.getImg().setTag(null);
			itemView.getImg().setImageResource(R.drawable.img_none);
		}

		// With orderType 1, "GW" hotspots put the distance in the distance view and all others put
		// it in the level view. Any other orderType puts the heart rating in the same slot choice.
		if (orderType == 1) {
			if (hotspot.getDistance() != null) {
				if ("GW".equals(hotspot.getType())) {
					setDistance(hotspot.getDistance(), itemView.getDistance());
				} else {
					setDistance(hotspot.getDistance(), itemView.getLev());
				}
			}
		} else {
			if ("GW".equals(hotspot.getType())) {
				setLev(hotspot.getLev(), itemView.getDistance());
			} else {
				setLev(hotspot.getLev(), itemView.getLev());
			}

		}

		// The value is checked for null first, and equals(1) compares it with a boxed Integer 1.
		if (hotspot.getIsMust() != null && hotspot.getIsMust().equals(1)) {
			itemView.getMustImg().setVisibility(View.VISIBLE);
		} else {
			itemView.getMustImg().setVisibility(View.GONE);
		}

		if (isEdit && itemType == 3) {
			itemView.getBtnDelete().setVisibility(View.VISIBLE);
		} else {
			itemView.getBtnDelete().setVisibility(View.GONE);
		}
		// The listener is rebuilt on every bind so the click acts on the position the row
		// currently shows.
		itemView.getBtnDelete().setOnClickListener(new DeleteListener(position));

		if (itemType == 2) {
			itemView.getCbFav().setVisibility(View.VISIBLE);
		} else {
			itemView.getCbFav().setVisibility(View.GONE);
		}

		if (itemType == 2 || isEdit) {
			itemView.getLayoutMore().setVisibility(View.VISIBLE);
		} else {
			itemView.getLayoutMore().setVisibility(View.GONE);
		}

		// The listener is detached before setChecked so restoring a recycled row's state does not
		// fire the old listener and change the selection lists.
		itemView.getCbFav().setOnCheckedChangeListener(null);
		// The checked state comes from AppCache.selectIds, because the checkbox on a recycled row
		// still carries the previous hotspot's state.
		if (itemType == 2) {
			itemView.getCbFav().setChecked(
					AppCache.selectIds.contains(hotspot.getId()));
		}
		itemView.getCbFav().setOnCheckedChangeListener(
				new ItemCheckedListener(position));

		return convertView;
	}

	public void clearBitmap() {
		if (asyncImageLoader != null) {
			asyncImageLoader.clearBitmap();
		}
	}

	/**
	 * Stores the edit flag before redrawing, so every rebound row sees the new delete-button and
	 * more-layout visibility.
	 */
	public void notifyDataSetChanged(boolean isEdit) {
		this.isEdit = isEdit;
		super.notifyDataSetChanged();
	}

	/**
	 * Stores the order type before redrawing, switching rows between distance and heart-rating
	 * display.
	 */
	public void notifyDataSetChanged(int orderType) {
		this.orderType = orderType;
		super.notifyDataSetChanged();
	}

	class DeleteListener implements View.OnClickListener {

		private int position;

		public DeleteListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// The position was captured at bind time. After data.remove, notifyDataSetChanged
			// rebinds the rows, so later rows get listeners with their shifted positions. The
			// helper is released in finally to balance getHelper even when the delete throws, and
			// the list entry is removed either way.
			Fav fav = data.get(position);
			DatabaseHelper helper;
			try {
				helper = OpenHelperManager.getHelper(activity,
						DatabaseHelper.class);
				helper.getFavDao().delete(fav);
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				OpenHelperManager.releaseHelper();
			}
			data.remove(position);
			NewSelectFavAdapter.this.notifyDataSetChanged();
			
			// The hosting activity must be a MemberFavActivity, because it is passed to
			// MemberService as the deleteFav target.
			MemberFavActivity memberFavActivity = (MemberFavActivity)activity;
			if (NewSelectFavAdapter.this.activity!=null) {
				String memberId = ShareValue.getSharePreferenceInstance(NewSelectFavAdapter.this.activity).getShareValue("member_id");
				MemberService.deleteFav(memberId, ""+fav.getId(), memberFavActivity);
			}
		}

	}

	class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
		private int position;

		public ItemCheckedListener(int position) {
			this.position = position;
		}

		@Override
		public void onCheckedChanged(android.widget.CompoundButton buttonView,
				boolean isChecked) {
			// Keeps AppCache.selectIds and the hotspots list in step: checking adds the hotspot to
			// both, and unchecking removes it from both.
			Hotspot hotspot = data.get(position).getHotspot();
			if (isChecked) {
				AppCache.selectIds.add(hotspot.getId());
				hotspots.add(hotspot);
			} else {
				AppCache.selectIds.remove(hotspot.getId());
				hotspots.remove(hotspot);
			}
		}

	}

	/**
	 * Levels 1 to 5 show that many hearts, for example 3 gives "♥♥♥ ". A null level or one below 1
	 * clears the text. A level above 5 matches no case, leaves the text unchanged, and still gets
	 * the red 16sp style.
	 */
	private void setLev(Integer level, TextView tv) {
		if (level == null || level < 1) {
			tv.setText("");
		} else {
			
			switch (level) {
			case 1:
				tv.setText(Html.fromHtml("♥ "));
				break;
			case 2:
				tv.setText(Html.fromHtml("♥♥ "));
				break;
			case 3:
				tv.setText(Html.fromHtml("♥♥♥ "));
				break;
			case 4:
				tv.setText(Html.fromHtml("♥♥♥♥ "));
				break;
			case 5:
				tv.setText(Html.fromHtml("♥♥♥♥♥ "));
				break;

			default:
				break;
			}
			tv.setTextColor(Color.RED);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		}

	}

	/**
	 * The distance is treated as kilometres: 0.35 gives "350.0m", 42.07 gives "42.1km", and
	 * anything over 100 gives ">100km". A null or zero distance, or an orderType other than 1,
	 * clears the text. The red 14sp style is applied in every case.
	 */
	private void setDistance(Double hotspotDisatance, TextView tv) {
		if (hotspotDisatance == null || hotspotDisatance == 0|| orderType != 1) {
			tv.setText("");
		} else {
			if (hotspotDisatance < 1) {
				String dis = decimalFormat.format(hotspotDisatance * 1000);
				tv.setText(dis + "m");
			} else if (hotspotDisatance > 100) {
				tv.setText(">100km");
			} else {
				String dis = decimalFormat.format(hotspotDisatance);
				tv.setText(dis + "km");
			}
		}
		tv.setTextColor(Color.RED);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

	}

}
