/*
 * Lists hotel directory entries with name, address and phone number, reusing row views through a
 * ViewHolder tag. Rows that have a number become clickable and open the dialer with dashes
 * removed. Rows without a number show a placeholder and have click handling cleared, because a
 * recycled row could otherwise keep the listener of a different hotel.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvelor.android.LeziyouNew.domain.YellowHotelBean;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class YellowHotelAdapter extends BaseAdapter {

	private List<YellowHotelBean> yellowPages;
	private Activity activity;
	private ListView listview;
	private LayoutInflater myInflater = null;

	public YellowHotelAdapter(Activity activity,
			List<YellowHotelBean> yellowPages, ListView listview) {
		this.activity = activity;
		this.yellowPages = yellowPages;
		this.listview = listview;
	}

	public int getCount() {
		return yellowPages.size();
	}

	public Object getItem(int postion) {

		return yellowPages.get(postion);
	}

	public long getItemId(int postion) {
		return postion;
	}

	static class ViewHolder {
		TextView name;
		TextView address;
		TextView tel;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// The new holder is discarded when a recycled row supplies its own tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			myInflater = LayoutInflater.from(activity);
			convertView = myInflater.inflate(
					R.layout.yellowpage_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.yellow_name);
			holder.address = (TextView) convertView
					.findViewById(R.id.yellow_address);
			holder.tel = (TextView) convertView
					.findViewById(R.id.yellow_telephone);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final YellowHotelBean yellowPage = yellowPages.get(position);

		holder.name.setText(yellowPage.getTitle());
		// getAttr must be non-null for every entry, because it is dereferenced without a check.
		holder.address.setText(yellowPage.getAttr().getLinkaddress());
		// Both null and "" count as no number and show "暂无信息".
		if (yellowPage.getAttr().getTelephone() == null
				|| yellowPage.getAttr().getTelephone()
						.equalsIgnoreCase("")) {
			holder.tel.setText("暂无信息");
			// Clearing the listener and clickability undoes what an earlier binding of this
			// recycled row may have set.
			convertView.setOnClickListener(null);
			convertView.setClickable(false);
		} else {
			holder.tel.setText(yellowPage.getAttr()
					.getTelephone());
			convertView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View arg0) {
					// The number is read again at click time from the captured entry, not from the
					// TextView.
					String tel = yellowPage.getAttr().getTelephone();
					// Dashes are stripped before dialing: "12-34" becomes "1234", and "---"
					// becomes "", which shows the toast below.
					tel = tel.replace("-", "");
					if (tel == null || "".equals(tel.trim()))
						Toast.makeText(activity, "没有电话号码", Toast.LENGTH_SHORT)
								.show();
					else {
						// ACTION_DIAL opens the dialer with the number filled in; the user still
						// has to place the call.
						Uri uri = Uri.parse("tel:" + tel);
						Intent intent = new Intent(Intent.ACTION_DIAL, uri);
						activity.startActivity(intent);
					}
				}
			});
		}
		return convertView;
	}

}
