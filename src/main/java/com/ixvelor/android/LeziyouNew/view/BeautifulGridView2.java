/*
 * Shows a staggered multi-column photo list that loads more pages when the user pulls up, plus an
 * area picker panel toggled by a button. The constructor inflates the layout, wires listeners and
 * requests page 1 through BeautifulImgService. showData appends each page's photos to the list
 * bound to the grid adapter and its areas to a running area list, then rebuilds the picker. Paging
 * stops when a page comes back empty. showDataItem swaps in one area's photos and turns paging
 * off. Tapping a photo opens the detail screen with the full list and the tapped position.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huewu.pla.lib.MultiColumnListView;
import com.huewu.pla.lib.internal.PLA_AdapterView;
import com.ixvelor.android.LeziyouNew.activity.BeautifulGridActivity2;
import com.ixvelor.android.LeziyouNew.activity.BeautyDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.BeautifulImgGridAdapter2;
import com.ixvelor.android.LeziyouNew.adapter.BeautySelectGridAdapter2;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgBean;
import com.ixvelor.android.LeziyouNew.entity.BeautifulGrid;
import com.ixvelor.android.LeziyouNew.pullrefresh.RefreshableMoreView;
import com.ixvelor.android.LeziyouNew.service.BeautifulImgService;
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
public class BeautifulGridView2 extends FunctionView<BeautifulGridActivity2>
    implements View.OnClickListener, RefreshableMoreView.PullToRefreshMoreListener,
        PLA_AdapterView.OnItemClickListener{
    
 // 测试跟踪返回的美图列表Json字符串
    public static String showUrl;
    
    private PullToRefreshGridView refreshGridView;
    /**
     * MultiColumnListView comes from the PLA library. Its item clicks arrive through
     * PLA_AdapterView.OnItemClickListener, not Android's AdapterView listener.
     */
    private MultiColumnListView gridView;

    private BeautifulImgGridAdapter2 adapter;
    private List<BeautifulGrid> list = new ArrayList<BeautifulGrid>();
    /**
     * Areas from every page received so far accumulate here, and nothing removes duplicates.
     * showDataItem does not clear this list.
     */
    private List<BeautifulImgBean> areas = new ArrayList<BeautifulImgBean>();
    private ViewGroup viewGroupSelect;
    private GridView gridViewSelect_spot; // 旅游景点选择
    private GridView gridViewSelect_item; // 旅游景点项目选择
    private Button btn_select;

    /**
     * Because this field is static, every instance of this class shares it. It holds the next page
     * number to request, and initData resets it to 1.
     */
    private static int page = 1; // 第一页
    private boolean canRefresh = true; // 如果是选择显示景点，则没有分页，不能上拉刷新
    private BeautySelectGridAdapter2 selectGridSpotAdapter;
    /**
     * This wrapper raises the pull-up "load more" event. finishRefreshing must be called on it to
     * end the gesture's indicator.
     */
    private RefreshableMoreView refreshableMoreView;
    
    public BeautifulGridView2(BeautifulGridActivity2 activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.beautiful_grid_2, null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
        initListener();
        initData();
    }

    @Override
    public void initView(View view) {
        setTitle("美图");
        gridView = (MultiColumnListView) view.
            findViewById(R.id.gridView);
        refreshableMoreView = (RefreshableMoreView) view.
            findViewById(R.id.refreshable_View);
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
        refreshableMoreView.setOnRefreshMoreListener(this, 0);//上拉刷新
    }

    private void initData() {
        page = 1;
        showProgressBar();// 显示圆型进度条
        BeautifulImgService.getBeautifulGridList(page, activity, activity);
    }

    // 测试跟踪返回的美图列表Json字符串
    private void showTestUrl() {
        // Puts the static showUrl text into tv_test and reveals the enclosing scrollView. If
        // showUrl is null, the text ends with "null".
        TextView tv_test = (TextView) view.findViewById(R.id.tv_test);
        tv_test.setText("美图列表返回的Json字符串：\n" + showUrl);
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        scrollView.setVisibility(View.VISIBLE);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public <T> void showData(T... t) {
        // t[0] must be a map holding "list" and "areaList". If either is missing, addAll throws
        // NullPointerException.
        Map<String, Object> map = (HashMap<String, Object>) t[0];
        List<BeautifulGrid> list_current = (List<BeautifulGrid>) map.get("list");
        int start_position = list.size();
        list.addAll(list_current);
        
        areas.addAll((List<BeautifulImgBean>) map.get("areaList"));
        // page still equals the page just received. Page 1 binds a new adapter to list, and later
        // pages only notify the existing adapter because it shares the same list object. For
        // example, pages of 20, 20 and 0 photos leave 40 items and page at 4, and the empty third
        // page stops further requests.
        if(page == 1) {
            adapter = new BeautifulImgGridAdapter2(activity, list, gridView);
            gridView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        page ++;
        canRefresh = !list_current.isEmpty(); // an empty page is past the last
        
        // The area picker is rebuilt from the areas of every page so far. It also receives the
        // select panel so it can act on that panel itself.
        selectGridSpotAdapter = new BeautySelectGridAdapter2(
                activity, areas, gridViewSelect_spot, gridViewSelect_item, viewGroupSelect);
        gridViewSelect_spot.setAdapter(selectGridSpotAdapter);
        selectGridSpotAdapter.notifyDataSetChanged();
    }

    /**
     * 显示区域项下的景点GridView
     * 
     * @param t
     */
    @SuppressWarnings("unchecked")
    public <T> void showDataItem(T... t) {
        // The list is cleared in place because the detail intent and the adapter share this list
        // object.
        list.clear();
        
        HashMap<String, Object> map = (HashMap<String, Object>) t[0];
        List<BeautifulGrid> list_current = (List<BeautifulGrid>) map.get("list");
        list.addAll(list_current);
        adapter = new BeautifulImgGridAdapter2(activity, list, gridView);
        gridView.setAdapter(adapter);
        // page is reset to 1, so a later showData call rebuilds the adapter instead of only
        // notifying it.
        page = 1;
        canRefresh = false;
    }

    // 美图点击事件
    @Override
    public void onItemClick(PLA_AdapterView<?> parent, View view,
            int position, long arg3) {
        // Only the photo list's clicks open the detail screen. The list is passed as a
        // Serializable ArrayList, so each BeautifulGrid must also be serializable.
        if (parent == gridView) {
            Intent intent = new Intent(activity, BeautyDetailActivity.class);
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
        // This toggles only between VISIBLE and GONE, so an INVISIBLE panel stays unchanged.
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
    public void onRefreshMore() {
        // runOnUiThread runs the check at once on the UI thread and posts it from any other
        // thread. In the posted case, finishRefreshing below runs before the request is sent.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A shown progress bar means the last page request has not been answered yet.
                if(canRefresh && progressBar.getVisibility() != View.VISIBLE) {
                    showProgressBar();
                    BeautifulImgService.getBeautifulGridList(page, activity, activity);
                }
            }
        });
        // The load-more indicator is ended right away; it does not wait for the page to arrive.
        refreshableMoreView.finishRefreshing();
    }
}
