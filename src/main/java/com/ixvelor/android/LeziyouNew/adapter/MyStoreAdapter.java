/*
 * Binds store Hotspot entries to list rows with a thumbnail drawn as the view background, title,
 * address, phone, rating and distance text. Thumbnails load through AsyncImageLoader. A late
 * bitmap finds its row in listView by the hotspot id set as the image tag. The phone field depends
 * on getTypeId(): type 2 shows the hotline, and type 6 alone shows the rating bar. clearBitmap
 * lets the owner release the loader's cached bitmaps.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 *
 * 我的门店适配器
 * */
public class MyStoreAdapter extends BaseAdapter {
    private Activity activity;
    private List<Hotspot> data; // 界面数据
    private ListView listView;
    /**
     * Created without the option the second constructor argument controls; its bitmaps are
     * released only through clearBitmap.
     */
    private AsyncImageLoader asyncImageLoader;
    private DecimalFormat decimalFormat;

    public MyStoreAdapter(Activity activity, List<Hotspot> data, ListView listView) {
        this.activity = activity;
        this.data = data;
        this.listView = listView;
        this.asyncImageLoader = new AsyncImageLoader(activity, false);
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.hotspot_list_item, null);
            holder.thumb_img = (ImageView) convertView.findViewById(R.id.thumb_img);
            holder.name_text = (TextView) convertView.findViewById(R.id.name_text);
            holder.address_text = (TextView) convertView.findViewById(R.id.adress_text);
            holder.telphone_text = (TextView) convertView.findViewById(R.id.telphone_text);
            holder.distance_text = (TextView) convertView.findViewById(R.id.distance_text);
            holder.rating_bar = (RatingBar) convertView.findViewById(R.id.rating_bar);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the image callback can read the hotspot id after getView returns.
        final Hotspot hotspot = data.get(position);

        if (!AppMethod.isEmpty(hotspot.getThumbPic())) {
            // The id tag lets the callback find this row only while it still shows this hotspot; a
            // recycled row with a new tag is skipped.
            holder.thumb_img.setTag(hotspot.getId());
            Bitmap locBitmap = asyncImageLoader.loadDrawable(hotspot.getThumbPic(), new AsyncImageLoader.ImageCallback() {
                public void imageLoaded(Bitmap bitmap, String imageUrl) {
                    ImageView imageView = (ImageView) listView.findViewWithTag(hotspot.getId());
                    if ((imageView != null) && (bitmap != null)) {
                        // The bitmap is set as the background, not the image content, matching the
                        // synchronous path below.
                        imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    } else if (imageView != null) {
                        imageView.setBackgroundResource(R.drawable.img_none);
                    }

                }
            });
            // A non-null return is shown at once; otherwise img_none stays until the callback
            // fires.
            if (locBitmap != null) {
                holder.thumb_img.setBackgroundDrawable(new BitmapDrawable(locBitmap));
            } else {
                holder.thumb_img.setBackgroundResource(R.drawable.img_none);
            }
        } else {
            // Clearing the tag keeps an earlier pending load for this row from landing on it.
            holder.thumb_img.setTag(null);
            holder.thumb_img.setBackgroundResource(R.drawable.img_none);
        }
        if (!AppMethod.isEmpty(hotspot.getTitle())) {
            holder.name_text.setText(hotspot.getTitle());
        } else {
            holder.name_text.setText("");
        }

        // Without attr, address, phone and rating keep the values of the row this view last
        // showed.
        if (hotspot.getAttr() != null) {
            holder.address_text.setText(hotspot.getAttr().getAddr());
            if(hotspot.getTypeId() == 2){
                holder.telphone_text.setText(hotspot.getAttr().getFullHotline());
            }else {
                holder.telphone_text.setText(hotspot.getAttr().getOrderPhone());
            }
            if (hotspot.getTypeId() == 6) {
                holder.rating_bar.setVisibility(View.VISIBLE);
                if (!AppMethod.isEmpty(hotspot.getAttr().getGrade())) {
                    // Grade must be integer text, or parseInt throws NumberFormatException.
                    holder.rating_bar.setRating(Integer.parseInt(hotspot.getAttr().getGrade()));
                } else {
                    holder.rating_bar.setRating(0);
                }
            } else {
                holder.rating_bar.setVisibility(View.GONE);
            }
        }
        // A null distance becomes the text "null" here, not an empty string.
        if (!AppMethod.isEmpty(hotspot.getDistance() + "")) {
            holder.distance_text.setText(getDistance(hotspot.getDistance()));
        } else {
            holder.distance_text.setText("");
        }

        return convertView;
    }

    /**
     * Safe to call repeatedly; it does nothing if the loader is absent.
     */
    public void clearBitmap(){
        if(asyncImageLoader != null){
            asyncImageLoader.clearBitmap();
        }
    }

    /**
     * Input is in kilometres. 0.35 becomes "350.0m" and 12.36 becomes "12.4km". Anything above 100
     * is shown only as ">100km". Exactly 1 and exactly 100 give "1.0km" and "100.0km".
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
            s = ">100km";
        } else {
            String dis = decimalFormat.format(hotspotDisatance);
            s = dis + "km";
        }
        return s;
    }

    private final class ViewHolder {
        private ImageView thumb_img;
        private TextView name_text;
        private TextView address_text;
        private TextView telphone_text;
        private TextView distance_text;
        private RatingBar rating_bar;
    }
}
