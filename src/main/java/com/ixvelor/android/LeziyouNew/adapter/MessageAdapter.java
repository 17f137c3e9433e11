/*
 * Binds MessageInfo entries to rows showing title, content and add time, using the inflater and
 * item list supplied by AdapterBase.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.entity.MessageInfo;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class MessageAdapter extends AdapterBase<MessageInfo> {

	private Activity context;

	public MessageAdapter(Activity mContext, List<MessageInfo> items) {
		super(mContext, items);
		this.context = mContext;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holde = null;
		// A new row gets its three TextViews looked up once and cached in a Holder tag; a recycled
		// row reuses them.
		if (convertView == null) {
			holde = new Holder();
			convertView = mInflater.inflate(R.layout.message_item_layout, null);
			holde.title = (TextView) convertView.findViewById(R.id.title);
			holde.content = (TextView) convertView.findViewById(R.id.content);
			holde.time = (TextView) convertView.findViewById(R.id.time);
			convertView.setTag(holde);
		} else {
			holde = (Holder) convertView.getTag();
		}
		// The fields are read directly, so every entry in items must be non-null.
		final MessageInfo mode = items.get(position);
		holde.title.setText(mode.title);
		holde.content.setText(mode.content);
		holde.time.setText(mode.addtime);
		return convertView;
	}

	class Holder{
		TextView title;
		TextView content;
		TextView time;
	}


}
