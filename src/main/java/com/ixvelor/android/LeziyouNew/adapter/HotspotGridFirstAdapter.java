/*
 * Binds a list of Hotspot records to grid cells that show a name, thumbnail, price and a row of
 * star characters. Each cell view is inflated and sized once, then reused through the
 * NewHotspotItem stored in its tag. Thumbnails are fetched through AsyncImageLoader. A late image
 * is routed back by looking up the cell in gridView by the hotspot id set as the image's tag. As a
 * result, a recycled cell now showing another hotspot is not overwritten.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.torsalix.android.api.common.UnitChange;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.common.TempMethod;
import com.ixvelor.android.LeziyouNew.itemView.NewHotspotItem;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

import java.util.List;

/**
 * 热点信息适配器
 */
public class HotspotGridFirstAdapter extends BaseAdapter{
    private Activity activity;
    private List<Hotspot> data;
    /**
     * Read once in the constructor; only displays[0] is used, to size every cell.
     */
    private int[] displays;
    private GridView gridView;
    private AsyncImageLoader imageLoader;

    public HotspotGridFirstAdapter(Activity activity, List<Hotspot> data, GridView gridView) {
        this.activity = activity;
        this.data = data;
        this.displays = AppMethod.getWindowPx(activity);
        this.gridView = gridView;
        this.imageLoader = new AsyncImageLoader(activity, false);
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty grid, though getItem and getView still require a
        // non-null list.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup parent) {
        NewHotspotItem newHotspotItem = null;
        if(view == null){
            view = activity.getLayoutInflater().inflate(R.layout.hotspot_gridlayout_item,null);
            newHotspotItem = new NewHotspotItem(view);
            // Both dimensions come from displays[0]: with displays[0] = 1080 the first is 540
            // minus 10dp in pixels and the second is 3*1080/8 = 405.
            AppMethod.setLayoutHeightAndWidth(displays[0]/2 - UnitChange.dipToPx(10,activity), 3*displays[0]/8, newHotspotItem.getRl_id());
            view.setTag(newHotspotItem);
        } else {
            newHotspotItem = (NewHotspotItem) view.getTag();
        }
        final Hotspot channel = data.get(position);
        newHotspotItem.getTitle().setText(channel.getName());
        if(channel.getThumbPic() != null){
            // The id tag is what the callback below searches for, so only the cell still bound to
            // this hotspot receives the downloaded bitmap.
            newHotspotItem.getImg().setTag(channel.getId());
            Bitmap bmpdefault = imageLoader.loadDrawable(TempMethod.getImgUrl(channel.getThumbPic()), new AsyncImageLoader.ImageCallback() {
                public void imageLoaded(Bitmap bitmap, String imageUrl) {
                    ImageView img = (ImageView) gridView.findViewWithTag(channel.getId());
                    if(img != null){
                        if(bitmap != null){
                            img.setImageBitmap(bitmap);
                        }else{
                            img.setImageResource(R.drawable.img_none);
                        }
                    }
                }
            });
            // A bitmap returned at once is shown directly; a null return shows img_none until the
            // callback supplies the image.
            if(bmpdefault != null) {
                newHotspotItem.getImg().setImageBitmap(bmpdefault);
            }else{
                newHotspotItem.getImg().setImageResource(R.drawable.img_none);
            }
        }else{
            // Clearing the tag stops a pending load for this cell's previous hotspot from finding
            // and replacing the placeholder.
            newHotspotItem.getImg().setTag(null);
            newHotspotItem.getImg().setImageResource(R.drawable.img_none);
        }

        if (channel.getPrice() != null){
            newHotspotItem.getPrice_text().setText(channel.getPrice().trim() + "");
        }else{
            newHotspotItem.getPrice_text().setText("");
        }
        if (channel.getLev() != null){
            // getLev() is unboxed to int here; values outside 1 to 5 fall through setLev and leave
            // the text the recycled cell already had.
            setLev(channel.getLev(),newHotspotItem.getStart_lev(),"☆");
        }else{
            newHotspotItem.getStart_lev().setText("");
        }
        return view;
    }

    /**
     * Repeats str1 once per level, so a level of 3 with "☆" gives "☆☆☆"; the text has no markup
     * for Html.fromHtml to act on.
     */
    private void setLev(int lev, TextView text, String str1){
        switch (lev) {
            case 1:
                text.setText(Html.fromHtml(str1));
                break;
            case 2:
                text.setText(Html.fromHtml(str1 + str1));

                break;
            case 3:
                text.setText(Html.fromHtml(str1 + str1 + str1));
                break;
            case 4:
                text.setText(Html.fromHtml(str1 + str1 + str1 + str1));
                break;
            case 5:
                text.setText(Html.fromHtml(str1 + str1 + str1 + str1 + str1));
                break;
        }

    }


    public void notifyDataSetChanged(int orderType) {

    }
}
