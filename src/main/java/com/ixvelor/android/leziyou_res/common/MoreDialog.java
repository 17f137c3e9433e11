/*
 * Shows a top-aligned dialog with one item per channel: an icon and a name, and tapping the item
 * starts an activity for that channel through the ActivityWrapper. The main constructor stores its
 * arguments, inflates R.layout.more_dialog, fills the R.id.more_channel row in initView, then
 * sizes and places the window. Icons come from an AsyncImageLoader, and dismiss releases its
 * bitmaps before closing.
 */
package com.ixvelor.android.leziyou_res.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.net.torsalix.android.api.common.UnitChange;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.List;

public class MoreDialog extends Dialog implements android.view.View.OnClickListener {

	private static final String TAG = "MoreDialog";
	/**
	 * 宿主
	 */
	private ActivityWrapper activityWrapper;
	//背景高度
	private int height;
	private List<Channel> channels;
	private AsyncImageLoader imageLoader;
	
	/**
	 * Builds a bare dialog with no content; activityWrapper, channels and imageLoader stay null.
	 */
	public MoreDialog(Context context) {
		super(context);
	}
	
	public MoreDialog(ActivityWrapper activityWrapper,int height,List<Channel> channels) {
		super(activityWrapper.getActivity(), R.style.MockDimDialog);
		
		this.activityWrapper = activityWrapper;
		this.height=height;
		this.channels = channels;
		// initView reads channels and activityWrapper, so the fields above must be assigned before
		// it runs.
		View mockView = activityWrapper.getActivity().getLayoutInflater().inflate(R.layout.more_dialog, null);
		this.setContentView(mockView);
		initView(mockView);
		int[] displays = AppMethod.getWindowPx(activityWrapper.getActivity());
		WindowManager.LayoutParams wlp = this.getWindow().getAttributes();  
		// Width is the first value from AppMethod.getWindowPx less 40 pixels; a value of 720 gives
		// 680.
		wlp.width = displays[0]-40;
		// 顶部对齐
        wlp.gravity=Gravity.TOP;  
        // Integer division runs before the doubling, so a height of 100 gives 33*2 = 66 rather
        // than 66.67. That value is then used as the pixel offset.
        wlp.y = height/3*2;
        this.getWindow().setAttributes(wlp);
       
	}
	
	private void initView(View mockView){
		
		final LinearLayout linearLayout = (LinearLayout)mockView.findViewById(R.id.more_channel);
		// With null or empty channels the row stays empty and no loader is created.
		if (channels == null || channels.isEmpty()) {
			return;
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		for (final Channel channel : channels) {
			View item = activityWrapper.getActivity().getLayoutInflater().inflate(R.layout.more_grid_item, null);
			final ImageView imageView=(ImageView)item.findViewById(R.id.item_gridview_img);
			TextView tv = (TextView)item.findViewById(R.id.item_gridview_text);
			if (!AppMethod.isEmpty(channel.getChannelName())) {
				tv.setText(channel.getChannelName());
			}else {
				tv.setText("");
			}
			imageLoader=new AsyncImageLoader(activityWrapper.getActivity());

			// The icon is loaded only when the channel has both an id and a non-empty client icon
			// URL; otherwise the fixed R.drawable.meishi_f image is shown.
			if (channel.getId()!=null&&!AppMethod.isEmpty(channel.getClientIcon())) {
				imageView.setTag(channel.getId());
				Bitmap bitmap=imageLoader.loadDrawable(channel.getClientIcon(), new AsyncImageLoader.ImageCallback() {
					@Override
					public void imageLoaded(Bitmap imageBitmap, String imageUrl) {
						if (imageBitmap != null) {
							imageView.setImageBitmap(imageBitmap);
						}
					}
				});
				// A non-null return is shown at once; when it is null, the callback fills the view
				// later, and only with a non-null bitmap.
				if(bitmap!=null){
					imageView.setImageBitmap(bitmap);
				}
				
			}else {
				imageView.setImageResource(R.drawable.meishi_f);
			}
			item.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					activityWrapper.startActivityByChannel(channel);
				}
			});
			linearLayout.addView(item,params);
		}
		
	}

	/**
	 * Does nothing; taps are handled by the per-item listeners set in initView.
	 */
	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void dismiss() {
		// Null after the plain constructor or an empty channel list, so cleanup is skipped then.
		if (imageLoader!=null) {
			imageLoader.clearBitmap();
		}
		super.dismiss();
	}
}
