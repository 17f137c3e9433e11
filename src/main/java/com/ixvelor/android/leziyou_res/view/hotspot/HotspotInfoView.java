/*
 * Builds and drives a scenic-spot detail screen: it inflates the layout, wires the click and
 * gallery listeners, and starts a location client whose first non-null fix fills the
 * recommended-spot list before the client stops. showHotspot copies one Hotspot into the text
 * fields and image gallery, shows its distance, and starts a background thread that renders the
 * HTML description (fetching inline images over the network) and hands the result to a handler,
 * which sets the text. The three media rows share currType to track which one is expanded.
 * showWindow collapses the previous row, launches audio or video for the single hotspot when no
 * hotspot list is set, and otherwise fills the selection list. The constructor must run first,
 * because initData creates the handler and thread that showHotspot starts.
 */
package com.ixvelor.android.leziyou_res.view.hotspot;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.AsyncLocationLoader;
import cn.net.torsalix.android.api.common.StartSystemActivity;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.HotspotGalleryAdapter;
import com.ixvelor.android.leziyou_res.adapter.ZiJingDianAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.leziyou_res.domain.Tag;
import com.ixvelor.android.leziyou_res.view.FunctionView;
import com.ixvelor.android.leziyou_res.view.baseview.MyGallery;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotspotInfoView extends FunctionView<android.app.Activity> implements View.OnClickListener, AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    private static final long serialVersionUID = 1L;

    private static final String TAG = "HotspotInfoView："; 
     
    protected static final int MUSIC_DL_FINISH = 0X101;

    private Long idLong;

    private TextView type_content_text;
    private TextView tiket_price_text;
    private TextView open_time_text;
    private TextView intoduction_text;
    private TextView phone_text;
    private TextView address_text;
    private TextView distance_text;
    private TextView tv_tip;

    private LinearLayout time_layout;

    private Gallery gallery; 

    private HotspotGalleryAdapter galleryAdapter;

    private TextView pageTv;
    
    private LinearLayout le_linear;

    private View fav_bt;
    private View phone_call;
    private View address_call;
    private RelativeLayout toNearbyRl;
    private ListView listView;
    private ListView listView_spot;
    private RelativeLayout travelLayout;

    private RelativeLayout play;
    private RelativeLayout video;
    private RelativeLayout fullview;

    /**
     * Created and started in initView; stopped after the first fix in MyLocationListener, or in
     * onDestroy if no fix arrived.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Filled by AsyncLocationLoader in updateDistance, independently of mLocationClient; once set,
     * later updateDistance calls compute the distance directly from it.
     */
    private Location curLocation;

    /**
     * Set through setHotspots. When null or empty, the audio and video rows act on mHotspot
     * itself; it is also handed to ZiJingDianAdapter on each location fix.
     */
    private List<Hotspot> hotspots;
    /**
     * Shared by reference with galleryAdapter, so showHotspot changes it in place (clear, addAll)
     * rather than replacing it, then notifies the adapter.
     */
    private List<Img> imgData = new ArrayList<Img>();

    /**
     * -1 means no media row is expanded; 0, 1 and 2 mean audio, video and panorama. An expanded
     * row holds an extra ImageView at child index 1, which is removed by index when the row
     * collapses.
     */
    private int currType = -1;

    private Hotspot mHotspot;
    private GetIntentImageThread thread;
    private MyHandler handler;

    /**
     * Chooses what a row-title click in SelectAdapter launches.
     */
    enum MediaType {
	AUDIO, VEDIO, PANORAMA
    }
    private DecimalFormat decimalFormat;  //格式化小数 

    /**
     * The order matters: the view must be inflated and set as content before initView looks up
     * children, and decimalFormat must exist before showHotspot calls setDistance. Because
     * initData creates the Handler here, the constructor must run on the main thread so that
     * handleMessage can touch views.
     */
    public HotspotInfoView(ActivityWrapper context) {
	super(context);
	Out.println(TAG, "onCreate");

	view = activity.getLayoutInflater().inflate(R.layout.hotspot_info, null);
	activity.setContentView(view);
	 
	initCommenView();
	initView(view);
	decimalFormat=new DecimalFormat("0.0");  //保留一位小数
	initData();
    }

    public void initView(View view) {
	type_content_text = (TextView) view.findViewById(R.id.type_content_text);
	tiket_price_text = (TextView) view.findViewById(R.id.tiket_price_text);
	open_time_text = (TextView) view.findViewById(R.id.open_time_text);
	intoduction_text = (TextView) view.findViewById(R.id.intoduction_text);
	phone_text = (TextView) view.findViewById(R.id.phone_text);
	address_text = (TextView) view.findViewById(R.id.address_text);
	distance_text  = (TextView) view.findViewById(R.id.distance_text);
	// The layout's gallery view must be a MyGallery, or this cast throws ClassCastException.
	gallery = (MyGallery) view.findViewById(R.id.gallery_img_id);
	listView = (ListView) view.findViewById(R.id.c_list_id);
	travelLayout = (RelativeLayout) view.findViewById(R.id.travel_line_linear);

	// The adapter keeps the imgData reference, so the later in-place edits plus
	// notifyDataSetChanged refresh the gallery.
	galleryAdapter = new HotspotGalleryAdapter(activity, imgData, gallery);
	gallery.setAdapter(galleryAdapter);

	gallery.setOnItemSelectedListener(this);
	gallery.setOnItemClickListener(this);
	pageTv = (TextView) view.findViewById(R.id.page_id);

	fav_bt = view.findViewById(R.id.fav_bt);
	time_layout  = (LinearLayout) view.findViewById(R.id.time_layout);
	le_linear = (LinearLayout) view.findViewById(R.id.le_linear);
	
	fav_bt.setOnClickListener(this);
	phone_call = view.findViewById(R.id.phone_call);
	phone_call.setOnClickListener(this);
	address_call = view.findViewById(R.id.address_call);
	address_call.setOnClickListener(this);
	toNearbyRl = (RelativeLayout) view.findViewById(R.id.to_nearby_rl);
	// GPS on, bd09ll coordinates and a 1000 ms scan span ask for an update every second until the
	// listener stops the client.
	mLocationClient = new LocationClient(activity);
	mLocationClient.registerLocationListener(myListener);
	 
	LocationClientOption option = new LocationClientOption();
	option.setOpenGps(true);
	option.setCoorType("bd09ll");
	option.setScanSpan(1000);
	mLocationClient.setLocOption(option);
	mLocationClient.start();
	 
	toNearbyRl.setOnClickListener(this);
	// Sends the hotspot id under the key "lineName". mHotspot is only set by showHotspot, so this
	// click needs showHotspot to have run with a non-null hotspot.
	travelLayout.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View v) {
		Intent aIntent = new Intent();
		aIntent.setClassName(activity, "com.ixvelor.android.LeziyouNew.activity.TravelLineDatailActivity");
		if (mHotspot.getId() != null) {
		    aIntent.putExtra("lineName", mHotspot.getId());
		    activity.startActivity(aIntent);
		}
	    }
	});

	play = (RelativeLayout) view.findViewById(R.id.media_play_rl);// 音频播放
	play.setOnClickListener(this);

	video = (RelativeLayout) view.findViewById(R.id.video_play_rl);// 视频播放
	video.setOnClickListener(this);

	fullview = (RelativeLayout) view.findViewById(R.id.full_view_rl_new);// 全景图片
	fullview.setOnClickListener(this);
	
	
	listView_spot= (ListView) view.findViewById(R.id.recommand_hotspot_list);
	listView_spot.setOnItemClickListener(this);

	tv_tip = (TextView)view.findViewById(R.id.travel_tips_txt);
	
    }

    /**
     * The handler binds to the calling thread's looper. The thread object is created once, and a
     * Thread can be started only once, so showHotspot with a non-null hotspot can run once per
     * view.
     */
    private void initData() {
       
	handler = new MyHandler();
	thread = new GetIntentImageThread(handler);
    }

    /**
     * A null hotspot changes nothing. The tips text is only replaced when a traffic value exists,
     * and fields whose data is null keep their layout defaults.
     */
    public void showHotspot(Hotspot hotspot) {
         
	String tieshi = null;
	if (hotspot != null && hotspot.getAttr() != null) {
	    tieshi = hotspot.getAttr().getTraffic();
	}
	 if(tieshi!=null){
	      tv_tip.setText(tieshi);
	 }
	 
	if (hotspot != null) {
	    mHotspot = hotspot;
	  
	    List<Img> imgs = mHotspot.getImgs();
	    // A null or empty image list leaves the gallery and page label as they were. With 3 images
	    // the label reads "总共1/3张".
	    if (imgs != null && !imgs.isEmpty()) {
		Out.print(TAG, "imgs size:" + mHotspot.getImgs().size());
		if (!imgs.isEmpty()) {
		    imgData.clear();
		    imgData.addAll(imgs);
		    galleryAdapter.notifyDataSetChanged();
		    pageTv.setText("总共1/" + imgData.size() + "张");
		}
	    }

	    if (!AppMethod.isEmpty(mHotspot.getTitle())) {
		setTitle(mHotspot.getTitle());
	    }

	    // Tag names are joined with "/" and the trailing slash is cut off: tags A and B give
	    // "A/B/", then "A/B". An empty tag list hides the type row; a null list leaves the row
	    // untouched.
	    if (mHotspot.getTags() != null) {
		String tag_content = "";
		for (Tag tag : mHotspot.getTags()) {
		    tag_content += tag.getTagName() + "/";
		}
		if(tag_content.length()>0){
		    type_content_text.setText(tag_content.substring(0, tag_content.length()-1));
		}else {
		    le_linear.setVisibility(View.GONE);
		    type_content_text.setVisibility(View.GONE);
		}
	    }

	    if (!AppMethod.isEmpty(mHotspot.getTxt1())) {
		tiket_price_text.setText(mHotspot.getTxt1());
	    } else {
		tiket_price_text.setVisibility(View.GONE);
		tiket_price_text.setText("");
	    }

	    // Without attr, only the time row is hidden; the phone and address fields keep whatever
	    // they held.
	    if (mHotspot.getAttr() != null) {
		open_time_text.setText(mHotspot.getAttr().getOpenTimeStart() + " — "
			+ mHotspot.getAttr().getOpenTimeEnd());

		phone_text.setText(mHotspot.getAttr().getFullHotline());

		address_text.setText(mHotspot.getAttr().getAddr());
	    }else {
		time_layout.setVisibility(View.GONE);
	    }
	    // First shows the stored distance, then lets updateDistance overwrite it with one computed
	    // from the current location, if one is available.
	    setDistance(mHotspot.getDistance(),distance_text);
	    updateDistance(mHotspot);
	    // Renders the description off the main thread, because imageGetter opens network streams;
	    // the result comes back through MyHandler.
	    thread.start();
	}
    }

    /**
     * Dispatches by view id. The phone row dials whatever text phone_text currently shows, and the
     * address and nearby rows need mHotspot to be set.
     */
    @Override
    public void onClick(View v) {
	if (v.getId() == R.id.fav_bt) {

	    activityWrapper.invoke("addNewFav", null);

	} else if (v.getId() == R.id.phone_call) {
	    StartSystemActivity.callNum(activity, phone_text.getText().toString());

	} else if (v.getId() == R.id.address_call) {
	    Intent intent = AppMethod.getIntentByClassName(activity, "NavigatActivity");
	    intent.putExtra("type", 1);
	    intent.putExtra("hotspot", mHotspot);
	    activity.startActivity(intent);
	    

	} else if (v.getId() == R.id.to_nearby_rl) {
	    Intent intent = AppMethod.getIntentByClassName(activity, "NearByActivity");
	    intent.putExtra("nearby_lat", mHotspot.getLat());
	    intent.putExtra("nearby_lng", mHotspot.getLng());
	    activity.startActivity(intent);

	} else if (v.getId() == R.id.media_play_rl) {
	    // Tapping the expanded audio row again collapses it: the marker child is removed and the
	    // list hidden. Otherwise showWindow removes the old row's marker before the new one is
	    // inserted at index 1, so index 1 stays unique per row.
	    if (currType == 0) {
		play.removeViewAt(1);
		currType = -1;
		listView.setVisibility(View.GONE);
	    } else {
		showWindow(0);

		// The marker is aligned to the bottom centre of the row; it is the child that the collapse
		// code removes by index.
		ImageView child = new ImageView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		child.setLayoutParams(params);

		play.addView(child, 1);
	    }
	} else if (v.getId() == R.id.video_play_rl) {
	    if (currType == 1) {
		video.removeViewAt(1);
		currType = -1;
		listView.setVisibility(View.GONE);
	    } else {
		showWindow(1);
		ImageView child = new ImageView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		child.setLayoutParams(params);
		video.addView(child, 1);
	    }
	} else if (v.getId() == R.id.full_view_rl_new) {
	    Log.i("输出", "------------------全景--------------------");
	    if (currType == 2) {
		fullview.removeViewAt(1);
		currType = -1;
		listView.setVisibility(View.GONE);
	    } else {
		showWindow(2);
		ImageView child = new ImageView(activity);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		child.setLayoutParams(params);
		fullview.addView(child, 1);
	    }
	}
    }

    /**
     * Example: with audio expanded (currType 0), tapping video removes play's index-1 child, sets
     * currType to 1, starts VideoPlayActivity if there is no hotspot list and the single hotspot
     * has a media path, then gives the list a VEDIO adapter. Type 2 only updates currType, so the
     * list keeps its previous adapter and visibility.
     */
    private void showWindow(int type) {
	switch (currType) {
	case 0:
	    play.removeViewAt(1);
	    break;
	case 1:
	    video.removeViewAt(1);
	    break;
	case 2:
	    fullview.removeViewAt(1);
	    break;
	}
	currType = type;
	// With no hotspot list, the single current hotspot's media is launched directly. A null audio
	// path or an empty one (as judged by AppMethod.isEmpty) shows a toast instead.
	if ((hotspots == null || hotspots.isEmpty()) && mHotspot != null) {
	    switch (currType) {
	    case 0:// Audio
		if (!AppMethod.isEmpty(mHotspot.getAudio())) {
		    Intent intent = new Intent();
		    intent.setClassName(activity, "com.ixvelor.android.LeziyouNew.service.NetMediaService");
		    intent.putExtra("media_path", mHotspot.getAudio());
		    activity.startService(intent);
		} else {
		    Toast.makeText(activity, "该景区无音频", Toast.LENGTH_LONG).show();
		}
		break;
	    case 1:// Vedio
		if (mHotspot.getMediaPath() != null) {
		    Intent intent = new Intent();
		    intent.setClassName(activity, "com.ixvelor.android.LeziyouNew.activity.VideoPlayActivity");
		    intent.putExtra("title", mHotspot.getName());
		    intent.putExtra("URL", mHotspot.getMediaPath());
		    activity.startActivity(intent);
		} else {
		    Toast.makeText(activity, "该景点无视频", Toast.LENGTH_LONG).show();
		}
		break;
	    }

	}

	// Runs even when hotspots is null; SelectAdapter then reports 0 rows, and the list is still
	// made visible.
	switch (currType) {
	case 0:// Audio
	    SelectAdapter audioAdapter = new SelectAdapter(hotspots,
		    MediaType.AUDIO);
	    listView.setAdapter(audioAdapter);
	    AppMethod.setListViewHeight(listView);
	    listView.setVisibility(View.VISIBLE);
	    break;
	case 1:// Vedio
	    SelectAdapter vedioAdapter = new SelectAdapter(hotspots,
		    MediaType.VEDIO);
	    listView.setAdapter(vedioAdapter);
	    AppMethod.setListViewHeight(listView);
	    listView.setVisibility(View.VISIBLE);
	    break;
	}

    }

    /**
     * The label updates only when there are at least two images; position 2 of 5 gives "总共3/5张".
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
	    long id) {

	if (mHotspot != null && imgData.size() > 1) {
	    pageTv.setText("总共" + (position + 1) + "/" + imgData.size() + "张");
	}

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Stops the location client in case no fix arrived to stop it earlier.
     */
    @Override
    public void onDestroy() {
	if (mLocationClient != null) {
	    mLocationClient.stop();
	}
    }

    /**
     * Each fix rebuilds the recommended-spot adapter from the current hotspots list and the fix's
     * position. The client is then stopped, so the list reflects that first position.
     */
    class MyLocationListener implements BDLocationListener{

	private LatLng mLocation;

	@Override
	public void onReceiveLocation(BDLocation location) {
	    if (location != null) {
		StringBuffer sb = new StringBuffer(256);
		sb.append(location.getLatitude());
		sb.append(",");
		sb.append(location.getLongitude());
		mLocation = new LatLng(
			location.getLatitude(),
			location.getLongitude());
		ZiJingDianAdapter customAdapter = new ZiJingDianAdapter((android.app.Activity)activity,hotspots,listView,mLocation);
		listView_spot.setAdapter(customAdapter);
		//停止定位
		if(mLocation!=null){
		    mLocationClient.stop();
		}
	    }
	}

	@Override
	public void onReceivePoi(BDLocation arg0) {

	}

    }

    /**
     * Html.fromHtml on getTxt uses imageGetter, so image fetching happens on this thread; getTxt3
     * is rendered without images. Each present part is prefixed with two newlines, and the result
     * is posted with what = 1.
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
	    if (mHotspot.getTxt() != null) {
		sb.append("\n\n"
			+ Html.fromHtml(mHotspot.getTxt(), imageGetter, null));
	    }
	    if (mHotspot.getTxt3() != null) {
		sb.append("\n\n" + Html.fromHtml(mHotspot.getTxt3()));
	    }
	    Message message = Message.obtain();
	    message.what = 1;
	    message.obj = sb;
	    handler.sendMessage(message);
	}
    }

    /**
     * Loads each img source synchronously from its URL. Any exception (a malformed URL, a failed
     * read) returns null, which Html treats as no image. The stream is closed in every case.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
	@Override
	public Drawable getDrawable(String source) {
	    Drawable drawable = null;
	    URL url;
	    InputStream is = null;
	    try {
		url = new URL(source);
		is = url.openStream();
		drawable = Drawable.createFromStream(is, ""); // 获取网路图片
	    } catch (Exception e) {
		e.printStackTrace();
		return null;
	    } finally {
		if (is != null) {
		    try {
			is.close();
		    } catch (IOException e) {
			e.printStackTrace();
		    }
		}
	    }
	    if (drawable == null) {
		return null;
	    }
	    // Gives the drawable bounds equal to its intrinsic size; without bounds it would draw
	    // nothing.
	    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
		    drawable.getIntrinsicHeight());
	    return drawable;
	}
    };

    @Override
    public <T> void showData(T... t) throws Exception {

    }

    /**
     * Runs on the looper of the thread that built it in initData, and only what = 1 is handled, by
     * putting the rendered text into the introduction view.
     */
    private class MyHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
	    super.handleMessage(msg);
	    switch (msg.what) {
	    case 1:
		SpannableStringBuilder sb = (SpannableStringBuilder) msg.obj;
		intoduction_text.setText(sb);
		break;
	    }
	}
    }
     
    /**
     * The distance is in km. Null shows "距离 0km". Below 1 it shows metres: 0.4567 gives "456.7m".
     * Above 100 it shows ">100km". Otherwise it uses one decimal: 12.345 gives "12.3km".
     */
    private void setDistance(Double hotspotDisatance,TextView tv){
	 
	 if (hotspotDisatance == null) {
	     tv.setText("距离 "+ 0 +"km");
	    } else if (hotspotDisatance < 1) {
		tv.setText("距离 " + decimalFormat.format(hotspotDisatance * 1000) + "m");
	    } else if(hotspotDisatance > 100){
		tv.setText("距离 "+">100km");
	    }else {
		String dis = decimalFormat.format(hotspotDisatance);
		tv.setText("距离 "+dis+"km");
	    }
    }
    /**
     * 更新距离
     */
    private void updateDistance(final Hotspot hotspot) {
	// Without a cached location, it uses whatever loadLocation returns at once. The callback only
	// stores a later location for future calls and does not redraw the distance. Missing hotspot
	// coordinates leave the text set by setDistance.
	Double compareDistance;
	if(hotspot != null){
	    if (curLocation != null) {
		if (hotspot.getLat() == null || hotspot.getLng() == null)
		    return;
		compareDistance = AppMethod.GetDistance(hotspot.getLat(),hotspot.getLng(), curLocation.getLatitude(),curLocation.getLongitude());
		setDistance(compareDistance, distance_text);
	    } else {
		curLocation = new AsyncLocationLoader().loadLocation(activity,new AsyncLocationLoader.LocationCallback() {
			    @Override
			    public void locationLoaded(Location location) {
				curLocation = location;
			    } 
			});
		if (curLocation != null && hotspot.getLat() != null && hotspot.getLng() != null) {
		    compareDistance = AppMethod.GetDistance(hotspot.getLat(), hotspot.getLng(), curLocation.getLatitude(),curLocation.getLongitude());
		    setDistance(compareDistance, distance_text);  
		} 
	    }    
	}
    }

    /**
     * Rows list the hotspots for the expanded media row. A null list yields 0 rows, and item ids
     * are the hotspot's hashCode.
     */
    private class SelectAdapter extends BaseAdapter {

	private List<Hotspot> listData;
	private MediaType type;

	public SelectAdapter(List<Hotspot> listData, MediaType type) {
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

	    return listData.get(position).hashCode();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	    final Hotspot attr = listData.get(position);
	    ViewHolder holder;
	    // Recycles rows through the ViewHolder kept in the view tag, so each row is inflated only
	    // once.
	    if (convertView == null) {
		holder = new ViewHolder();
		convertView = LayoutInflater.from((Context) HotspotInfoView.this.activity).inflate(R.layout.hotspot_select_item,
			null);
		holder.title = (TextView) convertView.findViewById(R.id.hotspot_select_title);
		holder.detail = (Button) convertView.findViewById(R.id.hotspot_select_detail);
		convertView.setTag(holder);
	    } else {
		holder = (ViewHolder) convertView.getTag();
	    }
	    
	    holder.title.setText(attr.getTitle());
	    // Listeners are rebound on every call because a recycled row may now show a different
	    // hotspot; each captures that position's attr and the adapter's type.
	    holder.title.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		    if (MediaType.AUDIO == type) {
			if (attr != null
				&& attr.getAudio() != null) {
			    Intent intent = new Intent();
			    intent.setClassName(HotspotInfoView.this.activity, "com.ixvelor.android.LeziyouNew.service.NetMediaService");
			    intent.putExtra("media_path", attr.getAudio());
			    HotspotInfoView.this.activity.startService(intent);
			} else {
			    Toast.makeText(HotspotInfoView.this.activity, "该景点无音频", Toast.LENGTH_LONG)
				    .show();
			}
		    } else if (MediaType.VEDIO == type) {
			if (attr.getMediaPath() != null) {
			    Intent intent = new Intent();
			    intent.setClassName(HotspotInfoView.this.activity, "com.ixvelor.android.LeziyouNew.activity.VideoPlayActivity");// 挑转至新界面
			    intent.putExtra("title", attr.getName());
			    intent.putExtra("URL", attr.getMediaPath());
			    HotspotInfoView.this.activity.startActivity(intent);
			} else {
			    Toast.makeText(HotspotInfoView.this.activity, "该景点无视频", Toast.LENGTH_LONG)
				    .show();
			}
		    } else if (MediaType.PANORAMA == type) {//全景图片类型
			String fullSite = attr.getFullSight();
			if(fullSite==null)
			    Toast.makeText(HotspotInfoView.this.activity, "该景点无全景图", Toast.LENGTH_LONG).show();
			    Intent intent = new Intent();
			    //PanoramaImgActivity 启动的是界面
			    intent.setClassName(HotspotInfoView.this.activity, "com.ixvelor.android.LeziyouNew.activity.PanoramaImgActivity");// 挑转至新界面
			    intent.putExtra("url", fullSite);
			    HotspotInfoView.this.activity.startActivity(intent);
		    }

		}
	    });

	    // 查看详情
	    holder.detail.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
		    // Opens another detail screen for this row's hotspot by its id.
		    Intent intent = new Intent(); 
		    intent.setClassName(HotspotInfoView.this.activity, "com.ixvelor.android.LeziyouNew.activity.HotspotInfoActivity");
		    intent.putExtra("hotspotId", attr.getId());
		    HotspotInfoView.this.activity.startActivity(intent);
		}
	    });

	    return convertView;
	}

	class ViewHolder {
	    TextView title;
	    Button detail;
	}
    }

    public List<Hotspot> getHotspots() {
	return hotspots;
    }

    /**
     * Takes effect on the next showWindow call and the next location fix; lists already built keep
     * the old reference.
     */
    public void setHotspots(List<Hotspot> hotspots) {
	this.hotspots = hotspots;
    }
     
    /**
     * Posts to the main looper so that toasts show even if the callbacks arrive on another thread.
     * Only onComplete() and onError produce feedback.
     */
    private class MyShareListener implements IBaiduListener {
	final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete() {
	    handler.post(new Runnable() {
		public void run() {
		    showToast("分享成功");
		}
	    });
	}

	@Override
	public void onComplete(JSONArray arg0) {
	}

	@Override
	public void onComplete(JSONObject arg0) {
	}

	@Override
	public void onError(final BaiduException error) {
	    handler.post(new Runnable() {
		public void run() {
		    showToast(error.toString());
		    error.printStackTrace();
		}
	    });
	}
    }

    /**
     * Shared by the gallery and the recommended-spot list, and told apart by the adapter view's
     * identity. A spot item opens its detail screen.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
	    long id) {
	if (adapterView == listView_spot) {
	    Object item = adapterView.getItemAtPosition(position);
	    if (item instanceof Hotspot) {
		Intent intent = new Intent();
		intent.setClassName(activity, "com.ixvelor.android.LeziyouNew.activity.HotspotInfoActivity");
		intent.putExtra("hotspotId", ((Hotspot) item).getId());
		activity.startActivity(intent);
	    }
	    return;
	}
	// Each image path is prefixed with a fixed host string, and the whole array goes to the photo
	// pager; nothing happens if the hotspot has no images.
	if (mHotspot != null) {
	    List<Img> list = mHotspot.getImgs();
	    if (list != null && list.size() > 0) {
		String[] strings = new String[list.size()];
		for (int i = 0; i < strings.length; i++) {
		    strings[i] = "http://images.example" + list.get(i).getImgPath();
		}
		Intent intent = AppMethod.getIntentByClassName(activity, "PhotoViewPagerActivity");
		intent.putExtra("imgs", strings);
		activity.startActivity(intent);
	    }
	}
    }
   
}
