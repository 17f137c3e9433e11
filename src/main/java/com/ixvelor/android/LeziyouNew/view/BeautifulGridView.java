/*
 * Shows a pull-to-refresh photo grid that pages through results from BeautifulImgService, plus a
 * toggleable area picker. The constructor inflates the layout, wires listeners and requests page
 * 1. showData takes a result map, appends its photos to the one list the grid adapter is bound to,
 * and rebuilds the area picker. showDataItem swaps in one area's photos and turns paging off.
 * onRefresh asks for the next page only while paging is on and no request is pending. Tapping a
 * photo opens the detail screen with the whole list and the tapped position.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.ixvelor.android.LeziyouNew.activity.BeautifulGridActivity;
import com.ixvelor.android.LeziyouNew.activity.BeautyDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.BeautifulImgGridAdapter2;
import com.ixvelor.android.LeziyouNew.adapter.BeautySelectGridAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgBean;
import com.ixvelor.android.LeziyouNew.entity.BeautifulGrid;
import com.ixvelor.android.LeziyouNew.service.BeautifulImgService;
import com.ixvelor.android.leziyou_res.view.PullToRefreshBase;
import com.ixvelor.android.leziyou_res.view.PullToRefreshGridView;
import com.ixvelor.android.wenzhou.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 美图-GridView
 */
public class BeautifulGridView extends FunctionView<BeautifulGridActivity>
        implements AdapterView.OnItemClickListener, android.view.View.OnClickListener,
        PullToRefreshBase.OnRefreshListener {

    private static final long serialVersionUID = 1L;
    private GridView gridView;

    private BeautifulImgGridAdapter2 adapter;
    private List<BeautifulGrid> list = new ArrayList<BeautifulGrid>();
    private ViewGroup viewGroupSelect;
    private GridView gridViewSelect_spot;// 旅游景点选择
    private GridView gridViewSelect_item;// 旅游景点项目选择
    private Button btn_select;

    private PullToRefreshGridView refreshGridView;

    /**
     * Because this field is static, every instance of this class shares it. It holds the number of
     * the next page to request, and initData resets it to 1 so each new screen starts from the
     * first page.
     */
    private static int page = 1; // 第一页
    /**
     * showData sets this to true and showDataItem sets it to false, so pull-to-refresh only pages
     * through the unfiltered grid.
     */
    private boolean canRefresh = true; // 如果是选择显示景点，则没有分页，不能上拉刷新

    /**
     * The order matters here. The layout must be inflated and set as content before initCommenView
     * and initView look up child views, and the listeners must be in place before initData starts
     * the first request.
     */
    public BeautifulGridView(BeautifulGridActivity activity) {
        super(activity);
        view = activity.getLayoutInflater()
                .inflate(R.layout.beautiful_grid, null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
        initListener();
        initData();
    }

    @Override
    public void initView(View view) {
        setTitle("美图");
        refreshGridView = (PullToRefreshGridView) view
                .findViewById(R.id.gridView);
        // The adapter and item-click listener go on the inner GridView from getRefreshableView,
        // while the refresh listener goes on the wrapper.
        gridView = refreshGridView.getRefreshableView();
        gridViewSelect_spot = (GridView) view
                .findViewById(R.id.gridView_spot);
        gridViewSelect_item = (GridView) view
                .findViewById(R.id.gridView_spot_item);
        btn_select = (Button) view.findViewById(R.id.btn_select);
        viewGroupSelect = (ViewGroup) view.findViewById(R.id.beauty_select_layout);
    }

    private void initListener() {
        btn_select.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        refreshGridView.setOnRefreshListener(this);// 下拉刷新
    }

    private void initData() {
        page = 1;
        showProgressBar();// 显示圆型进度条
        BeautifulImgService.getBeautifulGridList(page, activity, activity);
    }

    @Override
    public <T> void showData(T... t) {
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (HashMap<String, Object>) t[0];
        @SuppressWarnings("unchecked")
        List<BeautifulGrid> list_current = (List<BeautifulGrid>) map.get("list");
        int start_position = list.size();
        list.addAll(list_current);
        
        @SuppressWarnings("unchecked")
        List<BeautifulImgBean> list_area = (List<BeautifulImgBean>) map.get("areaList");
        // page still equals the page just received because it is incremented only below. On page 1
        // a new adapter is bound to list. Later pages reuse that adapter, which already holds the
        // same list object, so notifyDataSetChanged is enough. For example, the first load moves
        // page from 1 to 2, and the next pull requests page 2 and appends its results.
        if(page == 1) {
            adapter = new BeautifulImgGridAdapter2(activity, list, gridView);
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        page ++;
        canRefresh = true;
        
        // The area picker is rebuilt on every page from that page's area list alone, replacing the
        // previous picker adapter.
        BeautySelectGridAdapter selectGridSpotAdapter = new BeautySelectGridAdapter(activity, list_area, gridViewSelect_spot, gridViewSelect_item);
        gridViewSelect_spot.setAdapter(selectGridSpotAdapter);
    }

    /**
     * 显示区域项下的景点GridView
     * 
     * @param t
     */
    @SuppressWarnings("unchecked")
    public <T> void showDataItem(T... t) {
        // The list is cleared in place rather than replaced, because the detail intent and any
        // adapter hold this same list object.
        list.clear();
        
        HashMap<String, Object> map = (HashMap<String, Object>) t[0];
        List<BeautifulGrid> list_current = (List<BeautifulGrid>) map.get("list");
        list.addAll(list_current);
        adapter = new BeautifulImgGridAdapter2(activity, list, gridView);
        gridView.setAdapter(adapter);
        // page is reset to 1, so a later showData call builds a fresh adapter instead of only
        // notifying the old one.
        page = 1;
        canRefresh = false;
    }

    // 美图点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long arg3) {
        // Only the photo grid's clicks open the detail screen; clicks from any other AdapterView
        // are ignored.
        if(parent == gridView) {
            Intent intent = new Intent(activity, BeautyDetailActivity.class);
            // The cast succeeds because the list is an ArrayList. Each BeautifulGrid must also be
            // serializable for the extra to be written, and the detail screen reads it back as
            // "list" with "position".
            intent.putExtra("list", (Serializable)list);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_select:
            doSelect();
            break;
        }
    }

    private void doSelect() {
        // This toggles only between VISIBLE and GONE, so a panel that is INVISIBLE stays
        // unchanged.
        int isvisible = viewGroupSelect.getVisibility();
        switch (isvisible) {
        case View.VISIBLE:
            viewGroupSelect.setVisibility(View.GONE);
            break;
        case View.GONE:
            viewGroupSelect.setVisibility(View.VISIBLE);
            break;
        }
    }

    @Override
    public void onRefresh() {
        // A shown progress bar means the last page request has not been answered yet.
        if(canRefresh && progressBar.getVisibility() != View.VISIBLE) {
            showProgressBar();
            BeautifulImgService.getBeautifulGridList(page, activity, activity);
        }
        // The pull indicator is reset immediately whether or not a request was sent; it does not
        // wait for the data to arrive.
        refreshGridView.onRefreshComplete();
    }
}
