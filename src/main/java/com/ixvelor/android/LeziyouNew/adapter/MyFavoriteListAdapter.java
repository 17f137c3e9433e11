/*
 * Binds favourite Hotspot entries to list rows showing a thumbnail, title, address, phone, rating
 * and formatted distance. Images go through AsynBGLoader with img_nonel as the fallback. Which
 * phone field is shown depends on getModelId(); model 10 uses the hotline first. The rating bar
 * appears only for model 11. Distances are turned into metre or kilometre text by getDistance.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.myutil.AsynBGLoader;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的收藏列表适配器
 * */
public class MyFavoriteListAdapter extends BaseAdapter {
    private static final String TAG = "HotspotListAdapter：";
    private Activity activity;
    private List<Hotspot> data; // 界面数据
    private ListView listView;
    private AsynBGLoader asynBGLoader;
    /**
     * Shared one-decimal pattern: 2.36 formats as "2.4".
     */
    private DecimalFormat decimalFormat;

    public MyFavoriteListAdapter(Activity activity, List<Hotspot> data, ListView listView) {
        this.activity = activity;
        this.listView = listView;
        this.data = data;
        this.asynBGLoader = new AsynBGLoader();
        this.decimalFormat = new DecimalFormat("0.0");
    }

    @Override
    public int getCount() {
        // Requires a non-null list; there is no empty-list fallback here.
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
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(activity).inflate(R.layout.hotspot_list_item, null);
            holder.thumb_img = (ImageView) view.findViewById(R.id.thumb_img);
            holder.name_text = (TextView) view.findViewById(R.id.name_text);
            holder.address_text = (TextView) view.findViewById(R.id.adress_text);
            holder.telphone_text = (TextView) view.findViewById(R.id.telphone_text);
            holder.distance_text = (TextView) view.findViewById(R.id.distance_text);
            holder.rating_bar = (RatingBar) view.findViewById(R.id.rating_bar);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        Hotspot hotspot = data.get(position);
        if (!AppMethod.isEmpty(hotspot.getThumbPic())) {
            asynBGLoader.showImageAsyn(holder.thumb_img, hotspot.getThumbPic(), R.drawable.img_nonel);
        } else {
            // Passing null still calls the loader so a recycled row is reset to the placeholder
            // rather than keeping the previous thumbnail.
            asynBGLoader.showImageAsyn(holder.thumb_img, null, R.drawable.img_nonel);
        }
        if (!AppMethod.isEmpty(hotspot.getTitle())) {
            holder.name_text.setText(hotspot.getTitle());
        } else {
            holder.name_text.setText("");
        }

        // With no attr, address, phone and rating bar are not touched and keep whatever a recycled
        // row showed.
        if (hotspot.getAttr() != null) {
            if (hotspot.getAttr().getAddr() != null) {
                holder.address_text.setText(hotspot.getAttr().getAddr());
            }
            Long modelId = hotspot.getModelId();
            // modelId is a Long unboxed for this comparison, so a null model id throws
            // NullPointerException.
            if(modelId == 10){
                // The fallback to getPhone() is taken when both parts are null or empty.
                String phoneOld = hotspot.getAttr().getFullHotline();
                if(!TextUtils.isEmpty(phoneOld)) {
                    holder.telphone_text.setText(phoneOld);
                }else{
                    holder.telphone_text.setText(hotspot.getAttr().getPhone());
                }
            }else {
                holder.telphone_text.setText(hotspot.getAttr().getOrderPhone());
            }
            if (modelId == 11) {
                holder.rating_bar.setVisibility(View.VISIBLE);
                if (!AppMethod.isEmpty(hotspot.getAttr().getGrade())) {
                    // Grade must be integer text; "4.5" or other non-integer text throws
                    // NumberFormatException.
                    holder.rating_bar.setRating(Integer.parseInt(hotspot.getAttr().getGrade()));
                } else {
                    holder.rating_bar.setRating(0);
                }
            } else {
                holder.rating_bar.setVisibility(View.GONE);
            }
        }
        // Concatenation turns a null distance into the text "null" rather than an empty string.
        if (!AppMethod.isEmpty(hotspot.getDistance() + "")) {
            holder.distance_text.setText(getDistance(hotspot.getDistance()));
        } else {
            holder.distance_text.setText("");
        }

        return view;
    }
    public void clearBitmap(){
    }

    /**
     * The distance is in kilometres. 0.35 becomes 350 and then "350.0m", 12.36 gives "12.4km", and
     * 150 uses the two-decimal pattern for "150.00km". Exactly 1 and exactly 100 fall to the last
     * branch, giving "1.0km" and "100.0km".
     */
    private String getDistance(Double hotspotDisatance) {
        String s;
        if (hotspotDisatance == null) {
            s = "0km";
        } else if (hotspotDisatance < 1) {
            hotspotDisatance = hotspotDisatance * 1000;
            String dis = decimalFormat.format(hotspotDisatance);
            s = dis + "m";
        } else if (hotspotDisatance > 100) {
            DecimalFormat df = new DecimalFormat("#.00");
            String dis = df.format(hotspotDisatance);
            s = dis + "km";
        } else {
            String dis = decimalFormat.format(hotspotDisatance);
            s = dis + "km";
        }
        return s;
    }

    private class Holder {
        ImageView thumb_img;
        TextView name_text;
        TextView address_text;
        TextView telphone_text;
        TextView distance_text;
        RatingBar rating_bar;
    }

}
