/*
 * Shows Train entries in a ListView with train number, type, leave time and arrive time per row.
 * Row views are cached in a ViewHolder tag. The row fields are written only when type is 0. type
 * also selects how the private getWitchDay helper parses the arrival field when it decides whether
 * a trip runs past midnight.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.domain.Train;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

public class TrainAdapter extends BaseAdapter {
    /**
     * Selects the row rendering and the arrival-field format in getWitchDay. setType changes it
     * without rebinding any visible rows.
     */
    private int type;
    private List<Train> list;
    private Context context;
    private LayoutInflater mInflater;

    public TrainAdapter(List<Train> list, Context context, int type) {
        this.list = list;
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, rather than the Train at that position.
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

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_trains, null);
            holder.trainNumber = (TextView) view
                    .findViewById(R.id.train_number);
            holder.trainType = (TextView) view.findViewById(R.id.train_type);
            holder.trainStartTime = (TextView) view.findViewById(R.id.train_start_time);
            holder.trainEndTime = (TextView) view.findViewById(R.id.train_end_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // For any type other than 0 the text views are left as inflated or as last bound.
        if (type == 0) {
            holder.trainNumber.setText(list.get(position).getTrainOpp());
            holder.trainType.setText(list.get(position).getTrain_typename());
            holder.trainStartTime.setText(list.get(position).getLeave_time());
            holder.trainEndTime.setText(list.get(position).getArrived_time());
        }
        return view;
    }

    static class ViewHolder {
        TextView trainNumber;
        TextView trainType;
        TextView trainStartTime;
        TextView trainEndTime;
    }

    /**
     * Adds the leave time "H:M" to the arrival field and reports whether the sum passes midnight.
     * For type 0 the arrival field is a duration with hour and minute markers, rebuilt as "H:M";
     * for other types it must already be "H:M". Example: leave "22:30", duration "2:40" gives h=24
     * and m=70, which carries to h=25, so the result is true. Leave "20:00" plus "4:00" gives h=24
     * and m=0, so the result is false. A null Train gives false.
     */
    private boolean getWitchDay(Train t) {
        boolean flag = false;
        if (t != null) {
            String time = "";
            String stime = t.getLeave_time();
            // The leave time must contain ':'. Without it, indexOf returns -1 and substring throws
            // StringIndexOutOfBoundsException.
            String hour = stime.substring(0, stime.indexOf(":"));
            String minute = stime.substring(stime.indexOf(":") + 1, stime.length());
            if (type == 0) {
                time = t.getArrived_time();
                String hstr = time.substring(0, time.indexOf("小时"));
                // indexOf("时") matches the last character of the hour marker, so the minutes are
                // the text between that marker and the minute marker.
                String mstr = time.substring(time.indexOf("时") + 1, time.indexOf("分"));
                StringBuffer sb = new StringBuffer();
                time = sb.append(hstr).append(":").append(mstr).toString();
            } else {
                time = t.getArrived_time();
            }
            String endHour = time.substring(0, time.indexOf(":"));
            String endMinute = time.substring(time.indexOf(":") + 1, time.length());
            int h = Integer.parseInt(hour) + Integer.parseInt(endHour);
            int m = Integer.parseInt(minute) + Integer.parseInt(endMinute);
            // Only the carry into the hour is applied; m keeps its full value and is read only to
            // break the tie at h == 24.
            if (m >= 60) {
                h++;
            }
            if (h == 24) {
                if (m == 0) {
                    flag = false;
                } else {
                    flag = true;
                }
            } else if (h > 24) {
                flag = true;
            }
        }
        return flag;
    }

}
