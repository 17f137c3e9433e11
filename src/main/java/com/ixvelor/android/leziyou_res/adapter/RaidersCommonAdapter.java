/*
 * Binds Raiders entries to a ListView of cards with a title, a like count, a description and a
 * wide picture sized to the screen width at a 16:9 ratio. getView wires each card's like text and
 * share icon to listeners that keep the entry they were built for. The share listener opens a
 * system chooser with the title and description as plain text. Pictures come from an
 * AsyncImageLoader whose callback checks the card's tag before drawing, and cle passes a release
 * request on to the loader.
 */
package com.ixvelor.android.leziyou_res.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Raiders;

import java.util.List;

public class RaidersCommonAdapter extends BaseAdapter{
    private static final java.lang.String TAG = "RaidersCommonAdapter";
    private Activity activity;
    private ListView listView;
    private List<Raiders> data;
    private AsyncImageLoader asyncImageLoader;
    /**
     * Read once from AppMethod.getWindowPx; only the first entry is used, as the picture width in
     * pixels.
     */
    private int[] displays;

    public RaidersCommonAdapter(Activity activity, List<Raiders> data, ListView listView) {
        this.activity = activity;
        this.listView = listView;
        this.data = data;
        displays = AppMethod.getWindowPx(activity);
        asyncImageLoader = new AsyncImageLoader(activity, false);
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
        Holder holder;

        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.raiders_common_item, null);
            holder.raiders_name_text = (TextView) convertView.findViewById(R.id.raiders_name_text);
            holder.raiders_zan_text = (TextView) convertView.findViewById(R.id.raiders_zan_text);
            holder.raiders_share_img = (ImageView) convertView.findViewById(R.id.raiders_share_img);
            holder.raiders_common_img = (ImageView) convertView.findViewById(R.id.raiders_common_img);
            // Sizing happens only when a card is inflated, and recycled cards keep these params.
            // Example: a width of 1080 gives a height of 1080*9/16 = 607 after integer division.
            // If the first entry is 0, the layout's own size stays.
            ViewGroup.LayoutParams layoutParams = holder.raiders_common_img.getLayoutParams();
            //宽度为手机等比例
            if(displays[0] != 0){
                layoutParams.width = displays[0];
                //高度公式为：iv_raiders_img.width * 9 / 16
                layoutParams.height = displays[0]*9/16;
                holder.raiders_common_img.setLayoutParams(layoutParams);
            }
            holder.raiders_common_text = (TextView) convertView.findViewById(R.id.raiders_common_text);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final Raiders raiders = data.get(position);
        // Title and like count are written only when non-empty; otherwise the text stays as the
        // layout or a recycled card left it.
        if (!AppMethod.isEmpty(raiders.getTitle())) {
            holder.raiders_name_text.setText(raiders.getTitle());
        }
        // The like and share listeners set below are rebuilt on each bind, so a recycled card acts
        // on the entry it now shows.
        if (!AppMethod.isEmpty(raiders.getZan_num() + "")) {
            holder.raiders_zan_text.setText(raiders.getZan_num() + " 人点赞");
        }
        //点击点赞
        holder.raiders_zan_text.setOnClickListener(new ZanClickListener(raiders));
        //点击分享
        holder.raiders_share_img.setOnClickListener(new ShareClickListener(raiders));
        // The description is cleared when empty, unlike the title above.
        if (!AppMethod.isEmpty(raiders.getDesc())) {
            holder.raiders_common_text.setText(raiders.getDesc());
        } else {
            holder.raiders_common_text.setText("");
        }

        // A title image that already contains the fixed host prefix is used as it is, and a
        // relative path gets the prefix put in front.
        if (!AppMethod.isEmpty(raiders.getTitleImg())) {
            String img_url;
            if (raiders.getTitleImg().contains("http://images.example")) {
                img_url = raiders.getTitleImg();
            } else {
                img_url = "http://images.example" + raiders.getTitleImg();
            }
            // The card remembers which entry its picture belongs to. The callback compares ids as
            // strings, so a card recycled for another entry before the download ends keeps its own
            // picture.
            holder.raiders_common_img.setTag(raiders.getId());
            // The anonymous callback can only capture a final reference, so the holder is copied
            // into one.
            final Holder holder1 = holder;
            Bitmap bitmap = asyncImageLoader.loadDrawable(img_url, new AsyncImageLoader.ImageCallback() {
                @Override
                public void imageLoaded(Bitmap bitmap, String imageUrl) {
                    if (bitmap != null && String.valueOf(raiders.getId()).equals(String.valueOf(holder1.raiders_common_img.getTag()))) {
                        holder1.raiders_common_img.setImageBitmap(bitmap);
                    }
                }
            });
            if (bitmap != null) {
                holder.raiders_common_img.setImageBitmap(bitmap);
            } else {
                holder.raiders_common_img.setImageResource(R.drawable.img_none);
            }
        } else {
            // Clearing the tag makes the id check of any pending callback fail for this card.
            holder.raiders_common_img.setTag(null);
            holder.raiders_common_img.setImageResource(R.drawable.img_none);
        }

        return convertView;
    }

    /**
     * Shares the captured entry as plain text, its title and description joined by five spaces,
     * through a chooser titled 分享.
     */
    class ShareClickListener implements View.OnClickListener {
        private Raiders raiders;

        public ShareClickListener(Raiders raiders) {
            this.raiders = raiders;
        }

        @Override
        public void onClick(View v) {
            Log.i("输出", "------------点击了分享----------");
            // 启动Chooser 对话框
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share");
   		  // 将分享的文本内容用Intent启动
   		  shareIntent.putExtra(Intent.EXTRA_TEXT, raiders.getTitle()+"     "+raiders.getDesc());
   		  shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
   		  activity.startActivity(Intent.createChooser(shareIntent,"分享"));
        }
    }

    /**
     * Logs the entry each time it is built, which happens on every getView for a card.
     */
    class ZanClickListener implements View.OnClickListener {
        private Raiders raiders;
        public ZanClickListener(Raiders raiders) {
            this.raiders = raiders;
            Log.i("输出",raiders.toString());
        }

        @Override
        public void onClick(View v) {
        }
    }

    private class Holder {
        ImageView raiders_share_img,raiders_common_img;
        TextView raiders_name_text,raiders_zan_text,raiders_common_text;
    }

    /**
     * Passes the bitmap release on to the loader, which the constructor always creates.
     */
    public void cle() {
        if (asyncImageLoader != null) {
            asyncImageLoader.clearBitmap();
        }
    }
}
