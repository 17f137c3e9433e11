/*
 * Drives a detail screen for one Hotspot. The constructor inflates and installs the layout, binds
 * the widgets and starts a location client; showHotspot later fills the widgets from the Hotspot
 * and starts a one-shot background thread whose message hides the progress overlay. setHotspots
 * supplies a second list that backs both the nearby-spot list and the audio/video picker. The
 * nearby adapter needs a location fix: the location listener builds it when a fix arrives, and
 * setHotspots builds it too if a fix already exists. Clicks start other screens or a media service
 * through intents carrying ids, coordinates, paths and a rounded distance.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.StartSystemActivity;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixvelor.android.LeziyouNew.activity.HotspotInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.TravelLineListActivity;
import com.ixvelor.android.leziyou_res.adapter.HotspotGalleryAdapter;
import com.ixvelor.android.leziyou_res.adapter.ZiJingDianAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.leziyou_res.domain.Tag;
import com.ixvelor.android.leziyou_res.util.ChangDis;
import com.ixvelor.android.leziyou_res.view.FunctionView;
import com.ixvelor.android.leziyou_res.view.baseview.MyGallery;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;
import com.ixvelor.android.wenzhou.R;

import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the click, gallery-selection and item-click listener for its own widgets, so the
 * handlers below branch on view id or on which adapter view fired.
 */
public class HotspotInfoView extends FunctionView<Activity> implements
		OnClickListener, OnItemSelectedListener, OnItemClickListener {
	protected static final int MUSIC_DL_FINISH = 257;
	private static final String TAG = "HotspotInfoView：";

	private static final long serialVersionUID = 1L;
	private WebView tipWeb;
	private RelativeLayout travelLayout;// 路线图
	private TextView distance_text, type_content_text, tiket_price_text,
			open_time_text, phone_text, address_text, tv_tip;
	private ListView listView;
	private RelativeLayout play, video;
	private ListView listView_spot;// 附近景区列表
	private ZiJingDianAdapter adapter;
	private RelativeLayout book_onlineView;
	private ViewGroup viewGroup_spot;
	private ViewGroup viewGroup_tips;
	private ViewGroup progressBar;
	/**
	 * Latest location fix; it stays null until MyLocationListener receives one, and setHotspots
	 * and onItemClick both read it.
	 */
	private LatLng mLocation;
	private LinearLayout time_layout;// 开放时间
	private RelativeLayout price_layout;// 门票
	private RelativeLayout phone_layout;// 电话
	/**
	 * Nearby spots set by setHotspots; the same list also feeds the audio/video picker built in
	 * showWindow.
	 */
	private List<Hotspot> hotspots;
	private WebView webView;
	private Gallery gallery;
	/**
	 * The same instance is handed to galleryAdapter, so showHotspot refills it in place and
	 * notifies instead of creating a new adapter.
	 */
	private List<Img> imgData = new ArrayList<Img>();
	private TextView pageTv;
	private RelativeLayout fullview;
	private HotspotGalleryAdapter galleryAdapter;
	private TextView tv_price;
	private WebSettings settings;
	private Hotspot hotspot_xq;
	private MyAudioHandler handler;
	private GetIntentImageThread thread;
	private View fav_bt, phone_call, address_call;
	/**
	 * Distance read from the launching intent under "dis" and shown through ChangDis; onItemClick
	 * computes this value for the next detail screen.
	 */
	private long l;
	private Hotspot mHotspot;
	/** 当前音频列表类型 */
	private int currType = -1;
	private Long idLong;
	private RelativeLayout toNearbyRl;
	public BDLocationListener myListener = new MyLocationListener();
	private LocationClient mLocationClient;
	private Location curLocation;
	private String txt;

	/**
	 * Fetches each image source over the network synchronously, and it is used only from
	 * GetIntentImageThread; any exception or an undecodable stream yields null.
	 */
	private android.text.Html.ImageGetter imageGetter = new android.text.Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			URL url;
			try {
				url = new URL(source);
				InputStream is = url.openStream();
				try {
					drawable = Drawable.createFromStream(is, ""); // 获取网路图片
				} finally {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			if (drawable == null) {
				return null;
			}
			// Converts the intrinsic size to density-scaled pixels, then enlarges it by 1.5; for
			// example, width 100 at density 2 gives dip 200 and a bound of 300.
			drawable.setBounds(0, 0,
					(int) (dip(activity, drawable.getIntrinsicWidth()) * 1.5),
					(int) (dip(activity, drawable.getIntrinsicHeight()) * 1.5));
			return drawable;
		}
	};
	private DecimalFormat decimalFormat;

	/**
	 * Does nothing until a nearby adapter exists, which needs a location fix first.
	 */
	public void notifyDataSetChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Order matters here: initView must bind the views before initData creates the thread, and
	 * showHotspot can only run after the constructor finishes.
	 */
	public HotspotInfoView(ActivityWrapper activityWrapper) {

		super(activityWrapper);
		view = activity.getLayoutInflater().inflate(R.layout.hotspot_info,
				null);
		activity.setContentView(view);
		// Defaults to 0 when the launcher passed no distance.
		l = activity.getIntent().getLongExtra("dis", 0);
		initCommenView();
		initView(view);
		decimalFormat = new DecimalFormat("0.0");
		initData();
	}

	@Override
	public void initView(View view) {
		type_content_text = (TextView) view
				.findViewById(R.id.type_content_text);
		tiket_price_text = (TextView) view
				.findViewById(R.id.tiket_price_text);
		open_time_text = (TextView) view.findViewById(R.id.open_time_text);
		phone_text = (TextView) view.findViewById(R.id.phone_text);
		address_text = (TextView) view.findViewById(R.id.address_text);
		distance_text = (TextView) view.findViewById(R.id.distance_text);
		tv_price = (TextView) view.findViewById(R.id.tv_price);
		phone_layout = (RelativeLayout) view.findViewById(R.id.phone_layout);
		price_layout = (RelativeLayout) view.findViewById(R.id.price_layout);
		time_layout = (LinearLayout) view.findViewById(R.id.time_layout);
		webView = (WebView) view.findViewById(R.id.webView);
		tipWeb = (WebView) view.findViewById(R.id.tr_webView);
		gallery = (MyGallery) view.findViewById(R.id.gallery_img_id);
		listView = (ListView) view.findViewById(R.id.c_list_id);
		travelLayout = (RelativeLayout) view
				.findViewById(R.id.travel_line_linear);
		// The gallery starts empty, because imgData is filled only by showHotspot.
		galleryAdapter = new HotspotGalleryAdapter(activity, imgData, gallery);
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemSelectedListener(this);
		gallery.setOnItemClickListener(this);
		pageTv = (TextView) view.findViewById(R.id.page_id);
		fav_bt = view.findViewById(R.id.fav_bt);
		fav_bt.setOnClickListener(this);
		phone_call = view.findViewById(R.id.phone_call);
		phone_call.setOnClickListener(this);
		address_call = view.findViewById(R.id.address_call);
		address_call.setOnClickListener(this);
		toNearbyRl = (RelativeLayout) view.findViewById(R.id.to_nearby_rl);

		// Location updates begin as soon as the views are bound; MyLocationListener stops the
		// client after its first non-null fix, and onDestroy stops it again.
		mLocationClient = new LocationClient(activity); // 声明LocationClient类
		mLocationClient.registerLocationListener(myListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();

		option.setOpenGps(true);// 是否打开GPS
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setScanSpan(1000); // 设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
		mLocationClient.setLocOption(option);
		mLocationClient.start();
		toNearbyRl.setOnClickListener(this);
		// 设置点击监听器
		travelLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// onItemClick below sets isZjd to true when it opens a nearby spot, so a screen
				// reached that way opens the travel line list instead of this spot's line detail.
				boolean isZjd = activity.getIntent().getBooleanExtra("isZjd",
						false);
				if (isZjd) {
					activity.startActivity(new Intent(activity,
							TravelLineListActivity.class));
				} else {
					Intent aIntent = new Intent();
					aIntent.setClassName(activity,
							"com.ixvelor.android.LeziyouNew.activity.TravelLineDatailActivity");
					Log.w("输出", "HotspotInfoView获取到的详情ID为:" + mHotspot.getId());
					// Line detail opens only when the hotspot has stroke lines; the hotspot id
					// travels under the key "lineName".
					if (mHotspot.getStrokeLinesSize() > 0) {
						aIntent.putExtra("lineName", mHotspot.getId());
						activity.startActivity(aIntent);
					} else {
						Toast.makeText(activity, "无数据", Toast.LENGTH_SHORT)
								.show();
					}
				}
			}
		});

		play = (RelativeLayout) view.findViewById(R.id.media_play_rl);
		play.setOnClickListener(this);
		video = (RelativeLayout) view.findViewById(R.id.video_play_rl);
		video.setOnClickListener(this);
		fullview = (RelativeLayout) view.findViewById(R.id.full_view_rl_new);
		fullview.setOnClickListener(this);
		book_onlineView = (RelativeLayout) view
				.findViewById(R.id.book_online_linear);
		book_onlineView.setOnClickListener(this);
		listView_spot = (ListView) view.findViewById(R.id.recommand_hotspot_list);
		listView_spot.setOnItemClickListener(this);
		tv_tip = (TextView) view.findViewById(R.id.travel_tips_txt);
		viewGroup_spot = (ViewGroup) view.findViewById(R.id.recommand_hotspot_linear);
		viewGroup_tips = (ViewGroup) view.findViewById(R.id.travel_tips_linear);
		progressBar = (ViewGroup) view.findViewById(R.id.ProgessBar_layout);
	}

	/**
	 * The Handler binds to the looper of the thread running the constructor; the thread is created
	 * but not started here, and showHotspot starts it.
	 */
	private void initData() {
		handler = new MyAudioHandler();
		thread = new GetIntentImageThread(handler);
	}

	/**
	 * 显示数据
	 * 
	 * @param hotspot
	 */
	public void showHotspot(Hotspot hotspot) {
		// Fills views bound by initView and starts the thread made in initData, so this must run
		// after the constructor.
		hotspot_xq = hotspot;
		String tieshi = hotspot.getAttr().getTraffic();
		// Non-empty traffic HTML is loaded into tipWeb and the plain tip text is hidden; otherwise
		// the whole tips section is hidden.
		if (tieshi != null && !TextUtils.isEmpty(tieshi)) {
			tipWeb.setHorizontalScrollBarEnabled(false);
			tipWeb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			tipWeb.getSettings().setJavaScriptEnabled(true);
			tipWeb.getSettings().setDefaultTextEncodingName("utf-8");
			tipWeb.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			tipWeb.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			tipWeb.setVerticalScrollBarEnabled(true);
			tipWeb.loadDataWithBaseURL("http://web.travel.example", tieshi,
					"text/html", "utf-8", "");
			tv_tip.setVisibility(View.GONE);
		} else {
			viewGroup_tips.setVisibility(View.GONE);
		}
		if (hotspot != null) {
			mHotspot = hotspot;
			List<Img> imgs = mHotspot.getImgs();
			if (imgs != null && !imgs.isEmpty()) {
				Out.print("HotspotInfoView：",
						"imgs size:" + mHotspot.getImgs().size());
				if (!imgs.isEmpty()) {
					// The list is replaced rather than appended, so repeated calls do not
					// duplicate images, and the counter restarts at 1 of N.
					imgData.clear();
					imgData.addAll(imgs);
					galleryAdapter.notifyDataSetChanged();
					pageTv.setText("总共1/" + imgData.size() + "张");
				}
			}
			if (!AppMethod.isEmpty(mHotspot.getTitle())) {
				setTitle(mHotspot.getTitle());
			}
			if (mHotspot.getTags() != null) {
				String tag_content = "";
				// Joins tag names with "/" and then trims the trailing one: tags A and B give
				// "A/B/" and then "A/B"; an empty tag list leaves the text unchanged.
				for (Tag tag : mHotspot.getTags()) {
					tag_content += tag.getTagName() + "/";
				}
				if (tag_content.length() > 0)
					type_content_text.setText(tag_content.substring(0,
							tag_content.length() - 1));
			}
			if (!AppMethod.isEmpty(mHotspot.getTxt1())) {
				tiket_price_text.setText(mHotspot.getTxt1());
			} else {
				tiket_price_text.setVisibility(View.GONE);
			}
			// The ticket text fills tv_price; when it is null or empty, the whole price row is
			// hidden.
			if (mHotspot.getAttr().getTicket() != null
					&& !"".equals(mHotspot.getAttr().getTicket())) {
				tv_price.setText(mHotspot.getAttr().getTicket());
			} else {
				price_layout.setVisibility(View.GONE);
			}
			if (mHotspot.getAttr() != null && !"".equals(mHotspot.getAttr())) {
				open_time_text.setText(mHotspot.getAttr().getOpenTimeStart()
						+ " — " + mHotspot.getAttr().getOpenTimeEnd());
				phone_text.setText(mHotspot.getAttr().getHotline_prefix()
						+ mHotspot.getAttr().getHotline());
				address_text.setText(mHotspot.getAttr().getAddr());
			} else {
				time_layout.setVisibility(View.GONE);
			}
			// Phone priority is the full hotline first, then the phone field unless it is null,
			// empty or the literal "null", and otherwise the row is hidden; any winner overwrites
			// the prefix-plus-hotline text set just above.
			String phoneOld = hotspot.getAttr().getFullHotline();
			if (!TextUtils.isEmpty(phoneOld)) {
				phone_text.setText(phoneOld);
			} else if (hotspot.getAttr().getPhone() != null
					&& !"null".equals(hotspot.getAttr().getPhone())
					&& !"".equals(hotspot.getAttr().getPhone())) {
				phone_text.setText(hotspot.getAttr().getPhone());
			} else {
				phone_layout.setVisibility(View.GONE);
			}
			ChangDis.setDistance(l, distance_text);
			webView.setHorizontalScrollBarEnabled(false);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDefaultTextEncodingName("utf-8");
			webView.getSettings().setLayoutAlgorithm(
					WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			webView.setVerticalScrollBarEnabled(true);
			// Removes exact "<br />" tags before loading the body; a null body becomes an empty
			// page.
			txt = mHotspot.getTxt() == null ? "" : mHotspot.getTxt()
					.replaceAll("<br />", "");
			webView.loadDataWithBaseURL("http://web.travel.example", txt,
					"text/html", "utf-8", "");
			// A Thread can be started only once, so later calls skip the start and the text is not
			// rebuilt.
			if (thread.getState() == Thread.State.NEW) {
				thread.start();
			}

		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fav_bt) {
			// Adding a favourite is delegated by method name to the wrapper's "addNewFav".
			activityWrapper.invoke("addNewFav", null);

		} else if (v.getId() == R.id.phone_call) {
			// Dials whatever number showHotspot placed in phone_text, following its priority
			// order.
			StartSystemActivity.callNum(activity, phone_text.getText()
					.toString());
		} else if (v.getId() == R.id.address_call) {
			Intent intent = AppMethod.getIntentByClassName(activity,
					"PreNavigatActivity");
			intent.putExtra("type", 1);
			// The navigation screen receives the whole Hotspot object rather than just its id.
			intent.putExtra("hotspot", mHotspot);
			activity.startActivity(intent);

		} else if (v.getId() == R.id.to_nearby_rl) {
			Intent intent = AppMethod.getIntentByClassName(activity,
					"NearByActivity");
			intent.putExtra("nearby_lat", mHotspot.getLat());
			intent.putExtra("nearby_lng", mHotspot.getLng());
			activity.startActivity(intent);
		} else if (v.getId() == R.id.media_play_rl) {
			// A second tap on the open audio row closes it: the indicator at index 1 is removed,
			// currType is cleared, the picker is hidden and a toast is shown.
			if (currType == 0) {
				play.removeViewAt(1);
				currType = -1;
				listView.setVisibility(View.GONE);
				Toast.makeText(activity, "暂无数据！", Toast.LENGTH_SHORT).show();
			} else {
				// Otherwise showWindow first closes any other open row, then a bottom-centred
				// indicator image goes in at index 1, the same child that is removed on close.
				showWindow(0);
				ImageView child = new ImageView(activity);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
						RelativeLayout.TRUE);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL,
						RelativeLayout.TRUE);
				child.setLayoutParams(params);
				play.addView(child, 1);
			}

		} else if (v.getId() == R.id.video_play_rl) {
			if (currType == 1) {
				video.removeViewAt(1);
				currType = -1;
				listView.setVisibility(View.GONE);
				Toast.makeText(activity, "暂无数据！", Toast.LENGTH_SHORT).show();
			} else {
				showWindow(1);
				ImageView child = new ImageView(activity);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
						RelativeLayout.TRUE);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL,
						RelativeLayout.TRUE);
				child.setLayoutParams(params);
				video.addView(child, 1);
			}

		} else if (v.getId() == R.id.full_view_rl_new) {// 3D全景图
			// The id and coordinates are passed as strings to the panorama screen, together with
			// its fullSight value and title.
			Long hotspotId = mHotspot.getId();

			Intent myIntent= new Intent();
			myIntent.putExtra("hotspotId", String.valueOf(hotspotId));
			myIntent.putExtra("fullSight", mHotspot.getFullSight());
			myIntent.putExtra("title", mHotspot.getTitle());
			myIntent.putExtra("lat", String.valueOf(mHotspot.getLat()));
			myIntent.putExtra("lng", String.valueOf(mHotspot.getLng()));
			myIntent.setClassName(activity, "com.ixvelor.android.LeziyouNew.activity.PanoramaImgActivity");
			activity.startActivity(myIntent);
		} else if (v.getId() == R.id.book_online_linear) {
			Toast.makeText(activity, "暂无数据！", Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * currType is -1 when no picker is open, 0 for audio and 1 for video. The indicator at index 1
	 * of play or video exists only while its type is current, so it is removed before currType
	 * changes. For example, with audio open, a tap on video removes index 1 of play, sets currType
	 * to 1 and rebuilds the list with VEDIO.
	 */
	private void showWindow(int type) {
		switch (currType) {
		case 0:
			play.removeViewAt(1);
			break;
		case 1:
			video.removeViewAt(1);
			break;
		default:

			break;
		}
		currType = type;
		switch (currType) {
		case 0:
			listView.setAdapter(new SelectAdapter(hotspots, MediaType.AUDIO));
			// The height is recomputed after each new adapter so that it follows the new row
			// count.
			AppMethod.setListViewHeight(listView);
			listView.setVisibility(View.VISIBLE);
			break;
		case 1:
			listView.setAdapter(new SelectAdapter(hotspots, MediaType.VEDIO));
			AppMethod.setListViewHeight(listView);
			listView.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// 设置选中图片
		if (mHotspot != null) {
			if (imgData.size() > 1) {
				pageTv.setText("总共" + (position + 1) + "/" + imgData.size()
						+ "张");
			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onDestroy() {
		// Stops location updates, which the listener may already have stopped after the first fix.
		mLocationClient.stop();
	}

	@Override
	public <T> void showData(T... t) throws Exception {
	}

	public List<Hotspot> getHotspots() {
		return hotspots;
	}

	/**
	 * Expects a non-null list. An empty list hides the nearby section; otherwise the list is sized
	 * at 100 dip per row, so 3 spots at density 2 give 200 * 3 = 600 px.
	 */
	public void setHotspots(List<Hotspot> hotspots) {
		this.hotspots = hotspots;
		int size = hotspots.size();
		if (size == 0) {
			viewGroup_spot.setVisibility(View.GONE);
		} else {
			listView_spot.setFocusable(true);
			listView_spot.setFocusableInTouchMode(true);
			listView_spot.requestFocusFromTouch();
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, dip(activity, 100)
							* hotspots.size());
			listView_spot.setLayoutParams(layoutParams);
			// The adapter needs the current location; without a fix yet, MyLocationListener builds
			// it when one arrives.
			if (mLocation != null) {
				adapter = new ZiJingDianAdapter(activity, hotspots, listView, mLocation);
				listView_spot.setAdapter(adapter);
			}
		}

	}

	/**
	 * Builds spanned text from the hotspot's txt, with network images through imageGetter, and
	 * from txt3, then sends it as what 1. MyAudioHandler uses that message only to hide the
	 * progress overlay and ignores obj.
	 */
	private class GetIntentImageThread extends Thread {
		private Handler handler;

		public GetIntentImageThread(Handler handler) {
			super();
			this.handler = handler;
		}

		@Override
		public void run() {
			super.run();
			SpannableStringBuilder sb = new SpannableStringBuilder();
			// Reads mHotspot, which showHotspot assigns before it starts this thread.
			if (mHotspot.getTxt() != null) {

				Log.i("输出", "txt:" + mHotspot.getTxt());
				sb.append(Html.fromHtml(mHotspot.getTxt(), imageGetter, null));
			}
			if (mHotspot.getTxt3() != null) {
				Log.i("输出", "txt3:" + mHotspot.getTxt3());
				// txt3 is added after a blank line without image loading; concatenating it with a
				// String keeps only its plain text and drops the spans.
				sb.append("\n\n" + Html.fromHtml(mHotspot.getTxt3()));
			}
			// The looper is quit before loop(), so loop() returns and this thread ends.
			Looper.prepare();
			Message message = Message.obtain();
			message.what = 1;
			message.obj = sb;
			// The message is handled on the handler's looper, the constructing thread, where the
			// views can be changed.
			handler.sendMessage(message);
			Looper.myLooper().quit();
			Looper.loop();

		}
	}

	/**
	 * Decides what tapping a picker row's title does; PANORAMA has no action.
	 */
	enum MediaType {
		AUDIO, VEDIO, PANORAMA
	};

	/**
	 * Builds the rows of the audio/video picker over the hotspot list; a null list shows no rows.
	 */
	private class SelectAdapter extends BaseAdapter {
		private List<Hotspot> listData;
		private MediaType type;

		public SelectAdapter(List<Hotspot> listData, MediaType type) {
			super();
			this.listData = listData;
			this.type = type;
		}

		@Override
		public int getCount() {
			return listData == null ? 0 : listData.size();
		}

		@Override
		public Object getItem(int position) {
			return listData.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Uses the hotspot's hash code as the row id.
			return listData.get(position).hashCode();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Views are inflated and cached in a holder once per recycled row, then rebound below
			// for each position.
			if (null == convertView) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.hotspot_select_item, null);
				holder.title = (TextView) convertView
						.findViewById(R.id.hotspot_select_title);
				holder.detail = (Button) convertView
						.findViewById(R.id.hotspot_select_detail);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final Hotspot hotspot = listData.get(position);
			// The audio path comes from attr and the video path from the hotspot itself; both are
			// captured per row for the click handlers.
			final String audio = hotspot.getAttr().getAudio();
			final String medio = hotspot.getMediaPath();
			Log.i("输出",
					"-----------------正在设置音视频Adapter---------------");
			holder.title.setText(hotspot.getTitle());
			holder.title.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Audio plays through a started service and video through a player activity; a
					// missing path shows a toast instead.
					if (MediaType.AUDIO == type) {// 音频
						if (!TextUtils.isEmpty(audio) && audio != null) {
							Intent intent = new Intent();
							intent.setClassName(activity,
									"com.ixvelor.android.LeziyouNew.service.NetMediaService");
							intent.putExtra("media_path", audio);// 音频一定在ATTR里面
							activity.startService(intent);
						} else {
							Toast.makeText(activity, "该景点无音频", Toast.LENGTH_LONG)
									.show();
						}

					} else if (MediaType.VEDIO == type) {// 视频
						if (medio != null && !TextUtils.isEmpty(medio)) {
							Intent intent = new Intent();
							intent.setClassName(activity,
									"com.ixvelor.android.LeziyouNew.activity.VideoPlayActivity");
							intent.putExtra("NAME", hotspot.getName());
							intent.putExtra("URL", medio);
							activity.startActivity(intent);
						} else {
							Toast.makeText(activity, "该景点无视频", Toast.LENGTH_LONG)
									.show();
						}

					} else if (MediaType.PANORAMA == type) {
					}
				}
			});
			holder.detail.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClassName(activity,
							"com.ixvelor.android.LeziyouNew.activity.HotspotInfoActivity");
					// Opens another detail screen for this row's hotspot id.
					intent.putExtra("hotspotId", hotspot.getId());
					activity.startActivity(intent);
				}
			});
			return convertView;
		}

		class ViewHolder {
			TextView title;
			Button detail;
		}
	}

	/**
	 * Converts dip to pixels by screen density with round-half-up: 33 at density 1.5 gives 49.5 +
	 * 0.5 = 50.
	 */
	public static int dip(Context context, int pixels) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pixels * scale + .5f);
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, View view,
			int position, long id) {
		// 景点列表
		if (adapterView == listView_spot) {
			ZiJingDianAdapter adapter = (ZiJingDianAdapter) adapterView
					.getAdapter();
			Hotspot hotspot = (Hotspot) adapter.getItem(position);
			long hotspotId = hotspot.getId();
			Intent intent = new Intent(activity, HotspotInfoActivity.class);
			intent.putExtra("hotspotId", hotspotId);
			LatLng location = new LatLng(Double.valueOf(hotspot.getLat()),
					Double.valueOf(hotspot.getLng()));
			// The distance from the current fix to the tapped spot is rounded and becomes the next
			// screen's "dis"; isZjd marks the screen as opened from this list.
			long l = Math.round(DistanceUtil.getDistance(mLocation, location));
			intent.putExtra("dis", l);
			intent.putExtra("isZjd", true);
			activity.startActivity(intent);
		}
		// 图片
		else if (adapterView == gallery) {
			if (mHotspot != null && mHotspot.getImgs() != null
					&& mHotspot.getImgs().size() != 0) {
				List<Img> list = mHotspot.getImgs();
				if (list != null && list.size() > 0) {
					String[] strings = new String[list.size()];
					for (int i = 0; i < strings.length; i++) {
						// Each image path gets the site base prefixed to form the full addresses
						// handed to the photo pager.
						strings[i] = "http://web.travel.example" + list.get(i).getImgPath();
					}
					Intent intent = AppMethod.getIntentByClassName(
							activity, "PhotoViewPagerActivity");
					intent.putExtra("imgs", strings);
					activity.startActivity(intent);
				}
			} else {
				showToast("无图片信息");
			}
		}

	}

	/**
	 * A favor of 1 shows the selected icon; any other value shows the plain one.
	 */
	public void updateCommentIcon(int favor) {
		if (favor == 1) {
			fav_bt.setBackgroundResource(R.drawable.hotspot_btn_favorselect);
		} else {
			fav_bt.setBackgroundResource(R.drawable.hotspot_btn_favor);
		}
	}

	/**
	 * Uses the opposite mapping: a favor of 0 shows the selected icon, and any other value shows
	 * the plain one.
	 */
	public void updateCommentIconFir(int favor) {
		if (favor == 0) {
			fav_bt.setBackgroundResource(R.drawable.hotspot_btn_favorselect);
		} else {
			fav_bt.setBackgroundResource(R.drawable.hotspot_btn_favor);
		}
	}

	/**
	 * On the first non-null fix, stores it in mLocation, rebuilds the nearby adapter with it and
	 * stops further updates.
	 */
	class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {

			if (location != null) {
				StringBuffer sb = new StringBuffer(256);
				sb.append(location.getLatitude());
				sb.append(",");
				sb
						.append(location
								.getLongitude());
				mLocation = new LatLng(location
						.getLatitude(), location.getLongitude());
				adapter = new ZiJingDianAdapter(activity,
						hotspots, listView, mLocation);
				listView_spot.setAdapter(adapter);
				if (mLocation != null) {
					mLocationClient.stop();
				}
			}

		}

		public void onReceivePoi(BDLocation poiLocation) {

		}

	}

	/**
	 * Runs on the constructing thread's looper; what 1 arrives from GetIntentImageThread once the
	 * text is built.
	 */
	private class MyAudioHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Posts to a main-looper handler so that toasts run on the UI thread whatever thread calls
	 * back; only plain completion and errors show anything.
	 */
	private class MyShareListener implements IBaiduListener {
		final Handler handler = new Handler(Looper.getMainLooper());

		public void onCancel() {
		}

		@Override
		public void onComplete() {
			handler.post(new Runnable() {

				@Override
				public void run() {
					showToast("分享成功");

				}
			});
		}

		@Override
		public void onComplete(JSONArray response) {
		}

		@Override
		public void onComplete(JSONObject response) {
		}

		@Override
		public void onError(final BaiduException error) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					showToast(error.toString());
					error.printStackTrace();
				}
			});
		}
	}

}
