/*
 * Renders either bus lines or bus stations in a ListView. The data is held as an untyped Object
 * and cast according to type. Types 0 and 3 treat it as a List of BusLineNew and hide the number
 * and line views. Every other type treats it as a List of BusStation, shows each station id, and
 * numbers rows from 1. setList and setType change data and type independently, so callers must
 * keep the two consistent.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.BusLineNew;
import com.ixvelor.android.LeziyouNew.domain.BusStation;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class TransitAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private int type;
    /**
     * Declared as Object so one adapter can hold either element list. The unchecked casts check
     * only that it is a List; the element type fails only when an element is read in getView.
     */
    private Object list;


    public TransitAdapter(Object list, Context context, int type) {
        this.list = list;
        this.mInflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public int getCount() {
        // Because of erasure, both branches produce the same size for any List. The type test
        // matters only for the element reads in getView.
        if (type == 0) {
            return ((List<BusLineNew>) list).size();
        } else {
            return ((List<BusStation>) list).size();
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, rather than the element.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_transit_line, null);
            holder.transitNameText = (TextView) view
                    .findViewById(R.id.bus_name);
            holder.transitImage = (TextView) view
                    .findViewById(R.id.bus_number);
            holder.lineText = (TextView) view
                    .findViewById(R.id.line);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (type == 0) {
            // Type 0 prefers the line name and falls back to the id when the name is null or
            // empty.
            if (((List<BusLineNew>) list).get(position).getName() != null && !"".equals(((List<BusLineNew>) list).get(position).getName())) {
                holder.transitNameText.setText(((List<BusLineNew>) list).get(position).getName());
            } else {
                holder.transitNameText.setText(((List<BusLineNew>) list).get(position).get_id());
            }
            holder.transitImage.setVisibility(View.GONE);
            holder.lineText.setVisibility(View.GONE);
        } else if (type == 3) {
            // Type 3 reverses the preference: the id comes first, and the name is the fallback.
            if (((List<BusLineNew>) list).get(position).get_id() != null && !"".equals(((List<BusLineNew>) list).get(position).get_id())) {
                holder.transitNameText.setText(((List<BusLineNew>) list).get(position).get_id());

            } else {
                holder.transitNameText.setText(((List<BusLineNew>) list).get(position).getName());

            }

            holder.transitImage.setVisibility(View.GONE);
            holder.lineText.setVisibility(View.GONE);
        } else {
            // Station rows show the number and line views, which line rows hide, so every recycled
            // row resets both visibilities.
            holder.transitNameText.setText(((List<BusStation>) list).get(position).get_id());
            holder.transitImage.setVisibility(View.VISIBLE);
            holder.lineText.setVisibility(View.VISIBLE);
            // The row number is 1-based: position 0 shows "1".
            holder.transitImage.setText(String.valueOf(position + 1));
        }
        return view;
    }

    static class ViewHolder {

        TextView transitNameText;
        TextView transitImage;
        TextView lineText;
    }


}
