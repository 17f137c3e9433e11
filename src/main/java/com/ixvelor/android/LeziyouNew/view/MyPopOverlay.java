/*
 * Opens an info window above a tapped Baidu map marker and wires up its buttons. The constructor
 * converts the marker position to screen pixels, shifts it by a fixed pixel offset, converts it
 * back to a map coordinate, and shows the inflated popup there. The name text and buttons are set
 * up only when the marker carries extra info. In that case the name opens a detail page for the
 * marker's Hotspot, the page being chosen by searchType, and navigation opens NavigatActivity with
 * that Hotspot. The music and picture buttons only log. All the work happens in the constructor
 * through showInfoWindow on the map passed in.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.ixvelor.android.LeziyouNew.activity.HotelInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.HotspotInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.NavigatActivity;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.wenzhou.R;

public class MyPopOverlay extends OverlayOptions {

	private static final String TAG = "MyPopOverlay";

	private View pop_view;

	@SuppressLint("NewApi")
	public MyPopOverlay(final Activity context, Marker marker,
			BaiduMap mBaiduMap, final int searchType) {
		LatLng ll = marker.getPosition();
		// The marker is projected to screen pixels so the popup offset can be applied in pixels
		// rather than degrees.
		Point p = mBaiduMap.getProjection().toScreenLocation(ll);

		pop_view = context.getLayoutInflater().inflate(R.layout.map_pop_view,
				null);

		int i = p.x - 182 - 12;
		int i1 = p.y - 162 - 8;

		pop_view.setVisibility(View.VISIBLE);
		// With the marker at screen point (500, 800), the popup is anchored at (488, 792) and then
		// converted back to a LatLng.
		LatLng popPos = mBaiduMap.getProjection().fromScreenLocation(
				new Point(p.x - 12, p.y - 8));
		// The y offset passed here is 0 because the shift was already applied to the position
		// itself.
		mBaiduMap.showInfoWindow(new InfoWindow(pop_view, popPos, 0));
        // Without extra info the popup is still shown, but its name stays unset and none of its
        // buttons respond.
        if(marker.getExtraInfo()!=null){
            TextView pop_text = (TextView) pop_view.findViewById(R.id.pop_name_text);
            pop_text.setText(marker.getTitle());
            // The Hotspot is read once, when the popup is built, and the click listeners below
            // capture it as a final local.
            final Hotspot hotspot = (Hotspot)marker.getExtraInfo().getSerializable("hotspot");
            pop_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Out.println(TAG,"pop text click");
                    Intent intent;
                    // search type 6 opens the hotel detail page
                    if(searchType==6){
                        intent = new Intent(context, HotelInfoActivity.class);
                    }else{
                        intent = new Intent(context,HotspotInfoActivity.class);
                    }
                    // Both detail pages receive only the Hotspot id, under the key "hotspotId".
                    intent.putExtra("hotspotId", hotspot.getId());
                    context.startActivity(intent);
                }
            });
            View music_view = pop_view.findViewById(R.id.pop_music_img);
            music_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Out.println(TAG,"pop music click");
                }
            });
            View picutre_view = pop_view.findViewById(R.id.pop_picture_img);
            picutre_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Out.println(TAG,"pop picture click");
                }
            });
            View navigation_view = pop_view.findViewById(R.id.pop_navigation_img);
            navigation_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Out.print(TAG,"pop navigation onClick");
                    Intent intent = new Intent(context,NavigatActivity.class);
                    // Navigation receives type 1 and the whole Hotspot object, not only its id.
                    intent.putExtra("type", 1);
                    intent.putExtra("hotspot", hotspot);
                    context.startActivity(intent);
                }
            });
        }
	}
}
