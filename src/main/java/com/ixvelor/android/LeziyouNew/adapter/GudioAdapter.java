/*
 * Lists packs by name, labelling each by whether its download tag equals 1, the value
 * DownloadAdapter stores after unpacking.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.Pack;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class GudioAdapter extends BaseAdapter {

	private List<Pack> packs;
	private Activity activity;
	private LayoutInflater inflater;
	
	public GudioAdapter(Activity activity,List<Pack> packs){
		this.activity=activity;
		this.packs=packs;
		inflater=LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return packs.size();
	}

	@Override
	public Object getItem(int position) {
		return packs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A new holder is built on every call but filled only when a view is inflated; recycled
		// views use the one in their tag.
		ViewHolder holder=new ViewHolder();
		if(view==null){
			view=inflater.inflate(R.layout.offlinemap_item, null);
			holder.name=(TextView)view.findViewById(R.id.off_name);
			holder.type=(TextView)view.findViewById(R.id.offline_down);
			view.setTag(holder);
		}else{
			holder=(ViewHolder)view.getTag();
		}
		Pack mPacks=packs.get(position);
		holder.name.setText(mPacks.getName());
		// equals(1) compares against an Integer, so only a tag of exactly 1 gets the downloaded
		// label and any other value gets the download label. The tag must not be null.
		if(mPacks.getDownloadTag().equals(1)){
			holder.type.setText("已下载");
		}else{
			holder.type.setText("下载");
		} 
		return view;
	}
	
	static class ViewHolder{
		TextView name;
		TextView type;
	}

}
