/*
 * My-favourites screen with two tabs, scenic spots and hotels, over one pull-to-refresh list. The
 * constructor binds the views, asks MemberService for both favourite lists when a member id is
 * stored, and wires the listeners. Results are stored through setMemberFavoriteData, which keeps
 * them without redrawing; the list shows them once a tab is clicked or focused, or when showData
 * clicks the focused tab. Tapping a row opens the hotel or spot detail screen depending on which
 * list is shown.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.HotelInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.HotspotInfoActivity;
import com.ixvelor.android.LeziyouNew.activity.MemberLoginActivity;
import com.ixvelor.android.LeziyouNew.activity.MemberMyStoreActivity;
import com.ixvelor.android.LeziyouNew.adapter.MyFavoriteListAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.service.MemberService;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.leziyou_res.domain.Hotspot;
import com.ixvelor.android.leziyou_res.view.PullToRefreshBase;
import com.ixvelor.android.leziyou_res.view.PullToRefreshListView;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏界面
 */
public class MemberMyStore extends FunctionView<MemberMyStoreActivity> implements PullToRefreshBase.OnRefreshListener,
        View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemClickListener {

    public PullToRefreshListView refreshListView;
    /**
     * spotList and hotelList hold what setMemberFavoriteData received; currentList points at one
     * of them and is the list both the adapter and onItemClick read.
     */
    private List<Hotspot> spotList;
    private List<Hotspot> hotelList;
    private List<Hotspot> currentList;

    private ListView listView;
    private TextView tv_spot;// 景点
    private TextView tv_hotel;// 酒店

    private TextView empty_view;
    private static final String TAG = "MemberFavorite:";

    /**
     * @param activity
     */
    public MemberMyStore(MemberMyStoreActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.member_my_store, null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
        initData();
        initListener();
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    @Override
    public void initView(View view) {
        setTitle("我的收藏");
        tv_spot = (TextView) view.findViewById(R.id.tv_spot);
        tv_hotel = (TextView) view.findViewById(R.id.tv_hotel);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.hotspot_pull_list);
        listView = refreshListView.getRefreshableView();
        // The empty view is a separately inflated TextView; its text tells why the list is empty,
        // and clicking it opens login when not logged in.
        empty_view = (TextView) activity.getLayoutInflater().inflate(R.layout.empty_view, null);
        listView.setEmptyView(empty_view);
    }

    private void initData() {
        ShareValue sharePreferenceInstance = ShareValue.getSharePreferenceInstance(activity);
        String memberId = sharePreferenceInstance.getShareValue("member_id");
        // Without a stored member id no request is sent and the empty view reads "未登录" (not logged
        // in); with one, spot favourites are requested with code 232 and hotel favourites with
        // 234.
        if (memberId != null) {
            showProgressBar();
            MemberService.getSpotFavorite(activity, memberId, activity, 232);
            MemberService.getHotelFavorite(activity, memberId, activity, 234);
        } else {
            empty_view.setText("未登录");
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        tv_spot.setOnClickListener(this);
        tv_hotel.setOnClickListener(this);
        tv_spot.setOnFocusChangeListener(this);
        tv_hotel.setOnFocusChangeListener(this);
        refreshListView.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        empty_view.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void showData(T... t) throws Exception {
        View view_focus = activity.getCurrentFocus();
        if (view_focus instanceof TextView) {
            view_focus.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.empty_view:
                doClickEmptyView();
                break;
            case R.id.tv_spot:
                // Tab index 0 is the spot list and 1 the hotel list; each click builds a new
                // adapter even if that tab is already shown.
                changeFavoriteList(0);
                refreshListView();
                break;
            case R.id.tv_hotel:
                changeFavoriteList(1);
                refreshListView();
                break;
        }
    }

    private void doClickEmptyView() {
        if (!AppMethod.isLogin(activity)) {
            Intent intent = new Intent(activity, MemberLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Any index other than 0 or 1 leaves currentList unchanged.
     */
    private void changeFavoriteList(int type) {
        if (type == 0) {
            currentList = spotList;
        } else if (type == 1) {
            currentList = hotelList;
        }
    }

    /**
     * 刷新列表
     */
    private void refreshListView() {
        // A tab whose data hasn't arrived gets an empty list, so the adapter can still be built
        // with no rows.
        if (currentList == null) {
            currentList = new ArrayList<Hotspot>();
        }
        MyFavoriteListAdapter adapter = new MyFavoriteListAdapter(activity, currentList, listView);
        listView.setAdapter(adapter);
    }

    /**
     * Only stores the list; the screen keeps its old adapter until refreshListView runs from a tab
     * click. A type other than 0 or 1 is ignored.
     */
    public void setMemberFavoriteData(int type, List<Hotspot> hotspots) {
        if (type == 0) {
            spotList = hotspots;
        } else if (type == 1) {
            hotelList = hotspots;
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * 焦点事件变更
     *
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.performClick();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads from currentList, the same list the adapter was built from. The hotel tab's rows
        // open the hotel screen.
        Long hotspotId = currentList.get(position).getId();
        // The check compares list objects, not contents; both target screens receive the id as
        // "hotspotId" and a fixed type of 0.
        Intent intent = new Intent(activity, currentList == hotelList ? HotelInfoActivity.class : HotspotInfoActivity.class);
        intent.putExtra("hotspotId", hotspotId);
        intent.putExtra("type", 0);
        activity.startActivity(intent);
    }

    /**
     * 从登陆界面过来的时候需要改变文本提示的信息
     */
    public void onResume() {
        // Coming back logged in changes the empty text to "无数据" (no data), and initData runs again
        // so favourites load for the stored member id; while still logged out, initData sets the
        // text back to "未登录".
        if (AppMethod.isLogin(activity)) {
            empty_view.setText("无数据");
        }
        initData();
    }
}
