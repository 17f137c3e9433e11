/*
 * Shows the details of one hotel hotspot on an activity screen: an image gallery with a page
 * counter, phone, address, distance, a star rating taken from the hotel type, and two web views of
 * HTML text. The constructor inflates the layout and binds views, and showHotspot then fills
 * everything from a Hotspot, so views must be bound before showHotspot runs. Clicks open dialing,
 * navigation, nearby search, photo viewing or booking screens. Image-rich text can also be built
 * on a worker thread and handed to a main-side Handler, and share results are posted to the main
 * looper as toasts.
 */
package com.ixvelor.android.leziyou_res.view.hotspot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.AsyncLocationLoader;
import cn.net.torsalix.android.api.common.AsyncLocationLoader.LocationCallback;
import cn.net.torsalix.android.api.common.StartSystemActivity;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.adapter.HotspotGalleryAdapter;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.leziyou_res.util.ChangDis;
import com.ixvelor.android.leziyou_res.view.FunctionView;
import com.ixvelor.android.leziyou_res.view.baseview.MyGallery;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelInfoView extends FunctionView<Activity> implements OnClickListener, OnItemSelectedListener, OnItemClickListener {


    private static final long serialVersionUID = 1L;

    private static final String TAG = "HotelInfoView";

    /**
     * Gallery backing list, handed to the adapter in initView; showHotspot refills it in place and
     * then calls notifyDataSetChanged.
     */
    private List<Img> imgData = new ArrayList<Img>();

    private Hotspot mHotspot;

    private TextView phone_text;

    private TextView address_text;

    private TextView distance_text;

    private WebView webView;

    private WebView webView1;

    private Gallery gallery;

    private HotspotGalleryAdapter galleryAdapter;

    private TextView pageTv;

    private View phone_call, address_call;

    private View fav_bt;

    private View img_rl;

    private Location curLocation;

    private GetIntentImageThread thread;

    private MyHandler handler;

    private DecimalFormat decimalFormat;

    protected static final int MUSIC_DL_FINISH = 257;

    /**
     * Search keyword to highlight in red in the address; stays empty when the constructor gets
     * null.
     */
    private String keyStr = "";

    private RatingBar ratingBar;

    /**
     * Distance read from the launching intent's "dis" extra, 0 when absent, and rendered by
     * ChangDis in showHotspot.
     */
    private long distance;

    private LinearLayout toNearbyLl;
    private LinearLayout bookHotel;

    /**
     * Sets the inflated layout as the activity's content, then binds the views, then creates the
     * handler and worker. showHotspot depends on those fields, so it must only be called after
     * construction.
     */
    public HotelInfoView(ActivityWrapper activityWrapper, String key) {
        super(activityWrapper);
        view = activity.getLayoutInflater().inflate(R.layout.hotspot_hotel_info, null);
        activity.setContentView(view);
        distance = activity.getIntent().getLongExtra("dis", 0);
        decimalFormat = new DecimalFormat("0.0");
        if (key != null) {
            keyStr = key;
        }
        initCommenView();
        initView(view);
        initData();
    }


    /**
     * Shows the selected favourite background for 1 and the plain one for any other value.
     */
    public void updateCommentIcon(int num) {
        if (num == 1) {
            fav_bt.setBackgroundResource(R.drawable.hotspot_btn_favorselect);
        } else {
            fav_bt.setBackgroundResource(R.drawable.hotspot_btn_favor);
        }
    }

    /**
     * Same as updateCommentIcon but with the mapping inverted: 0 selects the favourite background.
     */
    public void updateCommentIconFir(int num) {
        if (num == 0) {
            fav_bt.setBackgroundResource(R.drawable.hotspot_btn_favorselect);
        } else {
            fav_bt.setBackgroundResource(R.drawable.hotspot_btn_favor);
        }
    }

    @Override
    public void initView(View view) {
        ratingBar = (RatingBar) view.findViewById(R.id.level_id);
        img_rl = view.findViewById(R.id.img_rl);
        phone_text = (TextView) view.findViewById(R.id.phone_text);
        address_text = (TextView) view.findViewById(R.id.address_text);
        distance_text = (TextView) view.findViewById(R.id.distance_text);
        webView = (WebView) view.findViewById(R.id.webView);
        webView1 = (WebView) view.findViewById(R.id.webView1);

        // The gallery is also the listener for selection (page counter) and click (full-screen
        // photos).
        gallery = (MyGallery) view.findViewById(R.id.gallery_img_id);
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
        toNearbyLl = (LinearLayout) view.findViewById(R.id.to_nearby_ll);
        toNearbyLl.setOnClickListener(this);
        bookHotel = (LinearLayout) view.findViewById(R.id.book_online_hotel);
        bookHotel.setOnClickListener(this);
    }

    private void initData() {
        // The Handler binds to the looper of the thread running the constructor.
        handler = new MyHandler();
        thread = new GetIntentImageThread(handler);
    }

    /**
     * Left empty, so listeners passed in by callers are ignored; clicks on this screen go through
     * onClick instead.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
    }


    /**
     * A null hotspot leaves the screen unchanged. Otherwise it becomes mHotspot, which the click
     * handlers read later.
     */
    public void showHotspot(Hotspot hotspot) {
        if (hotspot != null) {
            mHotspot = hotspot;
            List<Img> temphost = hotspot.getImgs();
            if (temphost != null && !temphost.isEmpty()) {
                img_rl.setVisibility(View.VISIBLE);
                if (!temphost.isEmpty()) {
                    imgData.clear();
                    imgData.addAll(temphost);
                    galleryAdapter.notifyDataSetChanged();
                    // The counter starts at image 1 of the list size, for example 1/4 for four
                    // images.
                    pageTv.setText("总共" + "1" + "/" + imgData.size() + "张");
                }
            }
            if (!AppMethod.isEmpty(mHotspot.getTitle())) {
                this.setTitle(mHotspot.getTitle());
            }
            if (mHotspot.getAttr() != null) {
                phone_text.setText(mHotspot.getAttr().getOrderPhone());
                String anddressId = mHotspot.getAttr().getAddr();
                SpannableStringBuilder style2 = new SpannableStringBuilder(anddressId);
                // indexOf returns 0 for an empty keyword, which gives a zero-length span. Example:
                // address "North Road 12" with key "Road" gives index 6, so characters 6 to 10
                // turn red.
                int index = anddressId.indexOf(keyStr);
                if (-1 == index) {
                    address_text.setText(anddressId);
                } else {
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour does not spread to
                    // text inserted at either edge of the span.
                    style2.setSpan(new ForegroundColorSpan(Color.RED), index, index + keyStr.length(), 33);
                    address_text.setText(style2);
                }
            }

            ChangDis.setDistance(distance, distance_text);

            webView.setHorizontalScrollBarEnabled(false);
            webView.setScrollBarStyle(0);
            webView1.setScrollBarStyle(0);
            webView.getSettings().setJavaScriptEnabled(true);

            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.setVerticalScrollBarEnabled(true);
            String baseUrl = "http://web.tourism.example";
            String txt = mHotspot.getTxt();
            String txtex = mHotspot.getTxtex();
            webView.loadUrl("javascript:function(" + keyStr + "){ document.getElementsByTagName('body')[0].style.color = '#00ff00'}");
            // Literal "<br />" tags are removed before loading. The main web view loads txt
            // whenever it is non-null, while webView1 loads txtex only when it is also non-empty.
            if (txt != null) {
                txt = txt.replaceAll("<br />", "");
                webView.loadDataWithBaseURL(baseUrl, txt, "text/html", "utf-8", "");
            }
            webView1.loadUrl("javascript:function(" + keyStr + "){ document.getElementsByTagName('body')[0].style.color = '#00ff00'}");
            if (txtex != null && !"".equals(txtex)) {
                txtex = txtex.replaceAll("<br />", "");
                webView1.loadDataWithBaseURL(baseUrl, txtex, "text/html", "utf-8", "");
            }
            if (hotspot.getAttr() != null && !AppMethod.isEmpty(hotspot.getAttr().getHotelType())) {
                String hotel_type = hotspot.getAttr().getHotelType();
                // The rating defaults to 1 when the type string has no characters left to parse.
                int hotelType = 1;
                // A single leading zero is dropped only when more characters follow, so "01"
                // becomes "1" but "0" stays "0". A non-numeric value makes parseInt throw
                // NumberFormatException, which this method does not catch.
                if (hotel_type.length() > 1) {
                    if (hotel_type.charAt(0) == '0') {
                        hotel_type = hotel_type.substring(1);
                    }
                }
                if (hotel_type.length() > 0) {
                    hotelType = Integer.parseInt(hotel_type);
                }
                // Any type outside 1 to 3 is treated as 2. For example, "07" becomes 7, is forced
                // to 2 and shows 4 stars.
                if (hotelType == 1 || hotelType == 2 || hotelType == 3) {
                } else {
                    hotelType = 2;
                }
                // Maps type 1 to 5 stars, 2 to 4 and 3 to 3.
                switch (hotelType) {
                    case 1:
                        hotelType = 5;
                        break;
                    case 2:
                        hotelType = 4;
                        break;
                    case 3:
                        hotelType = 3;
                        break;
                    default:
                        break;
                }
                ratingBar.setRating(hotelType);
            }
        }
    }

    /**
     * The address and nearby branches read mHotspot without a null check, so they rely on
     * showHotspot having run with a hotspot. Only the booking branch guards against null.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        if (v.getId() == R.id.fav_bt) {
            activityWrapper.invoke("addNewFav", null);
        } else if (v.getId() == R.id.phone_call) {
            // Dials the number exactly as currently shown in the phone field.
            StartSystemActivity.callNum(activity, phone_text.getText().toString());

        } else if (v.getId() == R.id.address_call) {
            // Hands the whole hotspot to the navigation screen with type 1.
            intent = AppMethod.getIntentByClassName(activity, "PreNavigatActivity");
            intent.putExtra("type", 1);
            intent.putExtra("hotspot", mHotspot);
            activity.startActivity(intent);
        } else if (v.getId() == R.id.to_nearby_ll) {//查找附近
            intent = AppMethod.getIntentByClassName(activity, "NearByActivity");
            intent.putExtra("nearby_lat", (mHotspot.getLat()));
            intent.putExtra("nearby_lng", (mHotspot.getLng()));
            intent.putExtra("httptag", 1);
            activity.startActivity(intent);
        } else if (v.getId() == R.id.book_online_hotel) {//预定
            // A missing hotspot, missing attributes or an empty order URL all lead to the
            // no-booking toast instead of opening the reservation screen.
            String orderUrl = (mHotspot == null || mHotspot.getAttr() == null) ? null : mHotspot.getAttr().getOrderUrl();
            if (orderUrl == null || orderUrl.equals("")) {
                Toast.makeText(activity, "无预定信息", Toast.LENGTH_SHORT).show();
            } else {
                intent = AppMethod.getIntentByClassName(activity, "ReservationHotelActivity");
                intent.putExtra("orderUrl", orderUrl);
                activity.startActivity(intent);
            }

        }
    }

    @Override
    public <T> void showData(T... objects) throws Exception {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The counter updates only when there is more than one image. Example: selecting position
        // 2 of 5 shows 3/5.
        if (mHotspot != null && imgData.size() > 1) {
            pageTv.setText("总共" + (position + 1) + "/" + imgData.size() + "张");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Opens the photo viewer on any item click as long as the hotspot has images; the clicked
        // position is not passed on.
        if (mHotspot == null || mHotspot.getImgs() == null || mHotspot.getImgs().size() == 0) {
            showToast("无图片信息");
        } else {
            List<Img> imgList = mHotspot.getImgs();
            if (imgList != null && imgList.size() > 0) {
                String[] urls = new String[imgList.size()];
                for (int i = 0; i < urls.length; i++) {
                    // Each image path is prefixed with the same host used as the base URL for the
                    // web views, which makes the paths absolute.
                    urls[i] = "http://web.tourism.example" + imgList.get(i).getImgPath();
                }
                Intent intent = AppMethod.getIntentByClassName(activity, "PhotoViewPagerActivity");
                intent.putExtra("imgs", urls);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Formats a distance given in km: null shows 0 km, and above 100 the "#.00" format is used, so
     * 123.456 shows 123.46 km. Between 1 and 100 one decimal is kept, so 12.34 shows 12.3 km.
     * Below 1 the value is converted to metres, so 0.25 becomes 250.0.
     */
    private void setDistance(Double disatance, TextView dis_text) {
        String dis;
        if (disatance == null) {
            dis_text.setText("距离 0km");
        } else {
            if (disatance < 1) {
                dis = decimalFormat.format(disatance * 1000);
            } else if (disatance > 100) {
                DecimalFormat df = new DecimalFormat("#.00");
                dis = df.format(disatance);
                dis_text.setText("距离 " + dis + "km");
            } else {
                dis = decimalFormat.format(disatance);
                dis_text.setText("距离 " + dis + "km");
            }
        }
    }

    /**
     * Reuses a cached location when one exists. Otherwise the location returned directly by
     * loadLocation is used at once, and the callback only stores later fixes in curLocation for
     * subsequent calls. Nothing is computed when the hotspot lacks latitude or longitude.
     */
    private void updateDistance(Hotspot hotspot) {
        Out.println(TAG, "updateDistance");
        Double disatance;
        if (hotspot != null) {
            if (curLocation != null) {
                if (hotspot.getLat() != null && hotspot.getLng() != null) {
                    disatance = AppMethod.GetDistance(hotspot.getLat(), hotspot.getLng(), curLocation.getLatitude(), curLocation.getLongitude());
                    setDistance(disatance, distance_text);
                }
            } else {
                curLocation = new AsyncLocationLoader().loadLocation(activity, new LocationCallback() {
                    @Override
                    public void locationLoaded(Location newLocation) {
                        curLocation = newLocation;
                    }
                });
                if (curLocation != null) {
                    if (hotspot.getLat() != null && hotspot.getLng() != null) {
                        disatance = AppMethod.GetDistance(hotspot.getLat(), hotspot.getLng(), curLocation.getLatitude(), curLocation.getLongitude());
                        setDistance(disatance, distance_text);
                    }
                }
            }
        }
    }

    /**
     * Fetches each HTML image source as a URL stream on the calling thread. Any failure returns
     * null, and a loaded drawable gets bounds equal to its intrinsic size so the text layout can
     * measure it.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            URL url;
            try {
                url = new URL(source);
                drawable = Drawable.createFromStream(url.openStream(), "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }
    };

    /**
     * Message 1 carries the SpannableStringBuilder built by GetIntentImageThread.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    SpannableStringBuilder mSpannableStringBuilder = (SpannableStringBuilder) msg.obj;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds styled text from the hotspot's txt, with images fetched through imageGetter, and then
     * txt3 after a blank line. Reading mHotspot requires showHotspot to have set it before the
     * thread starts.
     */
    private class GetIntentImageThread extends Thread {
        private Handler handler;

        public GetIntentImageThread(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            super.run();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            Log.i("输出", "txt:" + mHotspot.getTxt());
            Log.i("输出", "txt3:" + mHotspot.getTxt3());
            if (mHotspot.getTxt() != null) {
                Log.i("输出", "txt:" + mHotspot.getTxt());
                sb.append(Html.fromHtml((mHotspot.getTxt()), imageGetter, null));
            }
            if (mHotspot.getTxt3() != null) {
                Log.i("输出", "txt3:" + mHotspot.getTxt3());
                sb.append("\n\n" + Html.fromHtml((mHotspot.getTxt3())));
            }

            // The thread prepares its own looper, posts the result to the handler and then loops,
            // so it keeps running after sending.
            Looper.prepare();
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = sb;
            handler.sendMessage(msg);
            Looper.loop();

        }

    }

    /**
     * Receives share results. The Handler on the main looper lets success and error toasts run on
     * the UI thread whatever thread calls back. Cancel and the JSON completions do nothing.
     */
    private class MyShareListener implements IBaiduListener {
        final Handler handler = new Handler(Looper.getMainLooper());

        @Override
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
        public void onComplete(JSONObject json) {
        }

        @Override
        public void onComplete(JSONArray json) {
        }

        @Override
        public void onError(final BaiduException e) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(e.toString());
                    e.printStackTrace();
                }
            });
        }
    }

}
