/*
 * Builds the Wenzhou home screen from wenzhou_first_layout, with two channel grids, an image
 * gallery with radio-button indicators, and left and right title buttons. The constructor inflates
 * the layout and wires click listeners at once. The grids get their adapters only when
 * showChannelView runs, and the gallery gets its adapter when showImgs runs. Every tap, whether on
 * a grid cell or a title button, ends in activityWrapper.startActivityByChannel with a Channel
 * describing the target screen.
 */
package com.ixvelor.android.leziyou_res.view.firstview;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.FirstGridAdapter;
import com.ixvelor.android.leziyou_res.adapter.FirstImgsAdapter;
import com.ixvelor.android.leziyou_res.adapter.SecondGridAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.domain.Channel;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.leziyou_res.view.LeziyouGallery;
import com.ixvelor.android.leziyou_res.view.baseview.AbFirstView;
import com.ixvelor.android.leziyou_res.view.baseview.MyHomeGridview;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 对应如下文件: wenzhou_first_layout.xml
 */
public class WenzhouFirstGridLayoutView extends AbFirstView {

	private static final String TAG = WenzhouFirstGridLayoutView.class
			.getSimpleName();

	private MyHomeGridview channel_firts_grid;

	private MyHomeGridview channel_second_grid;

	public LeziyouGallery gallery;

	private RadioGroup radioGroup;

	private FirstGridAdapter firstAdapter;

	private SecondGridAdapter secondAdapter;

	private List<Channel> first_channels = new ArrayList<Channel>();

	private List<Channel> second_channels = new ArrayList<Channel>();

	private View left_btn;

	private View search_btn;

	public WenzhouFirstGridLayoutView(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		// Runs in the constructor, so the layout is the activity's content and all view fields are
		// set as soon as the object exists.
		initView();
	}


	/**
	 * Makes a new instance on every call; nothing is cached.
	 */
	public static WenzhouFirstGridLayoutView getInstance(
			ActivityWrapper activityWrapper) {
		WenzhouFirstGridLayoutView view = new WenzhouFirstGridLayoutView(
				activityWrapper);
		return view;
	}

	@Override
	public void initView() {
		view = LayoutInflater.from(activity).inflate(
				R.layout.wenzhou_first_layout, null);
		activity.setContentView(view);
		channel_firts_grid = (MyHomeGridview) view
				.findViewById(R.id.channel_firts_grid);
		channel_second_grid = (MyHomeGridview) view
				.findViewById(R.id.channel_second_grid);
		gallery = (LeziyouGallery) view.findViewById(R.id.img_gallery);
		radioGroup = (RadioGroup) view.findViewById(R.id.rg_id);

		// Listeners are attached before any adapter exists; they read first_channels and
		// second_channels, which stay empty until showChannelView fills them.
		channel_firts_grid
				.setOnItemClickListener(new FirstGridOnItemClickListener());
		channel_second_grid
				.setOnItemClickListener(new SecondGridOnItemClickListener());
		
		left_btn = view.findViewById(R.id.left_btn);
		left_btn.setOnClickListener(new LeftBtnOnClickListener());
		
		
		search_btn = view.findViewById(R.id.right_btn);
		search_btn.setOnClickListener(new SearchBtnOnClickListener());
	}


	/**
	 * The channels argument is not read; the grids are filled from the fixed set built in
	 * initChannels.
	 */
	@Override
	public void showChannelView(List<Channel> channels) {
		initChannels();
	}

	/**
	 * Builds the fixed channel set: five for the first grid and four for the second. The
	 * operate-code string in each (e.g. "LAPic", "Zhusu") is carried in the Channel that a tap
	 * hands to activityWrapper.
	 */
	private void initChannels() {
		Channel fchannel0 = new Channel(1503671l, 102l, "", "美图", "1",
				R.drawable.index_picture, 1, 1, "LAPic", 6, -1l);
		Channel fchannel1 = new Channel(1503672l, 102l, "", "虚拟游", "1",
				R.drawable.index_panoramic, 1, 1, "Panoramic", 7, -1l);
		Channel fchannel2 = new Channel(1503673l, 102l, "", "视频", "1",
				R.drawable.index_video, 1, 1, "Video", 8, -1l);
		Channel fchannel3 = new Channel(1503674l, 102l, "", "攻略", "1",
				R.drawable.index_raiders, 1, 1, "Raiders", 9, -1l);
		Channel fchannel4 = new Channel(1503675l, 102l, "", "扫一扫", "1",
				R.drawable.index_scan, 1, 1, "Scan", 9, -1l);
		// Added to the existing lists rather than replacing them, so the click listeners read from
		// the same objects.
		first_channels.add(fchannel0);
		first_channels.add(fchannel1);
		first_channels.add(fchannel2);
		first_channels.add(fchannel3);
		first_channels.add(fchannel4);
		
		Channel schannel0 = new Channel(1503675l, 102l, "", "去哪玩", "1",
				R.drawable.index_travel, 1, 1, "Jingdian", 6, -1l);
		Channel schannel1 = new Channel(1503676l, 102l, "", "住哪儿", "1",
				R.drawable.index_hotel, 1, 1, "Zhusu", 7, -1l);
		Channel schannel2 = new Channel(1503677l, 102l, "", "推荐线路", "1",
				R.drawable.index_travel_line, 1, 1, "TravelLine", 8, -1l);
		Channel schannel3 = new Channel(1503678l, 102l, "", "旅游资讯", "1",
				R.drawable.index_tips, 1, 1, "ZixunList", 9, -1l);
		second_channels.add(schannel0);
		second_channels.add(schannel1);
		second_channels.add(schannel2);
		second_channels.add(schannel3);
		
		// Each adapter is bound after its list is filled, and each listener indexes that same
		// list.
		firstAdapter = new FirstGridAdapter(first_channels, activity,
				channel_firts_grid);
		channel_firts_grid.setAdapter(firstAdapter);

		secondAdapter = new SecondGridAdapter(second_channels, activity,
				channel_second_grid);
		channel_second_grid.setAdapter(secondAdapter);

	}

	
	

/**
 * Shows the gallery images and keeps one radio button per image in step with the selected picture.
 */
public void showImgs(List<Img> imgs) {
		
		// On null or empty input no adapter is set and no indicators are drawn, but the selection
		// listener below is still attached.
		if(imgs != null && imgs.size()>0){
			FirstImgsAdapter firstImgsAdapter = new FirstImgsAdapter(activity, imgs, gallery);
			gallery.setAdapter(firstImgsAdapter);
			firstImgsAdapter.notifyDataSetChanged();
			
			// The listener below expects the child of radioGroup at each gallery position to be a
			// RadioButton.
			AppMethod.showImgCount(radioGroup , imgs.size() , activity);
		}
		
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View convertView,
					int pos, long id) {

				// getChildAt returns null when pos is past the last child, and a child that is not
				// a RadioButton fails the cast; either exception is caught and printed, and the
				// selection is left unmarked.
				try {
					((RadioButton) radioGroup.getChildAt(pos)).setChecked(true);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}


	private class FirstGridOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> gridView, View view, int index,
				long longId) {
			// index comes from the grid, whose adapter was built over first_channels, so it maps
			// straight onto that list.
			Channel channel = first_channels.get(index);
			Log.i("输出", channel.toString());
			activityWrapper.startActivityByChannel(channel);

		}

	}

	private class SecondGridOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> gridView, View view, int index,
				long longId) {

			Channel channel = second_channels.get(index);
			activityWrapper.startActivityByChannel(channel);
		}

	}
	
	
	private class LeftBtnOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// The title buttons build a Channel on the spot with type "1" and a fixed operate code
			// rather than taking one from a list.
			Channel channel = new Channel();
			channel.setChannelType("1");
			channel.setChannelName("设置");
			channel.setOperateCode("Setting");
			activityWrapper.startActivityByChannel(channel);
		}
		
	}
	
	private class SearchBtnOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Channel channel = new Channel();
			channel.setChannelType("1");
			channel.setOperateCode("Search");
			channel.setChannelName("搜索");
			activityWrapper.startActivityByChannel(channel);
		}

	}



}
