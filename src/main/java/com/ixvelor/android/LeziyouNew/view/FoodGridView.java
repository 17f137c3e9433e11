/*
 * Shows food entries in a pull-to-refresh grid split into three tabs, the codes type_1 to type_3,
 * each keeping its own list and pager. The constructor inflates the layout, binds the views, asks
 * RaidersService for the first page of all three types and wires the listeners. Results come in
 * through setFoodGridData, which replaces a type's data, and updateFoodGridData, which appends a
 * later page; both read the "list" and "pager" keys of the map they get. current_type,
 * current_list and current_pager name the tab on screen, and pulling the grid requests the page
 * after current_pager's for that tab.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.ixvelor.android.LeziyouNew.activity.FoodGridActivity;
import com.ixvelor.android.LeziyouNew.activity.RaidersCommonInfoActivity;
import com.ixvelor.android.LeziyouNew.adapter.FoodGridAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.service.RaidersService;
import com.ixvelor.android.leziyou_res.domain.Pager;
import com.ixvelor.android.leziyou_res.domain.Raiders;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FoodGridView extends FunctionView<FoodGridActivity> implements PullToRefreshBase.OnRefreshListener2<GridView>,
        View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemClickListener {

    /**
     * Type codes sent to RaidersService; each also selects which list and pager a result is stored
     * in.
     */
    public static final String type_1 = "3";
    public static final String type_2 = "4";
    public static final String type_3 = "5";

    public PullToRefreshGridView refreshView;
    private GridView gridview_food;
    private TextView tv_food_1;
    private TextView tv_food_2;
    private TextView tv_food_3;
    private FoodGridAdapter adapter;


    private List<Raiders> list_1 = new ArrayList<Raiders>();
    private Pager pager_1;

    private List<Raiders> list_2 = new ArrayList<Raiders>();
    private Pager pager_2;

    private List<Raiders> list_3 = new ArrayList<Raiders>();
    private Pager pager_3;

    /**
     * Point at the list and pager of the shown tab; changeFavoriteList sets them, and
     * refreshListView builds the adapter over current_list.
     */
    private List<Raiders> current_list;
    private Pager current_pager;

    // 当前请求类型
    private String current_type = "-1";

    public FoodGridView(FoodGridActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.activity_food_grid, null);
        activity.setContentView(view);
        initCommenView(); // 初始化公共部分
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
        setTitle("美食");
        refreshView = (PullToRefreshGridView) view.findViewById(R.id.refresh_grid_food);
        gridview_food = refreshView.getRefreshableView();
        tv_food_1 = (TextView) view.findViewById(R.id.tv_food_1);
        tv_food_2 = (TextView) view.findViewById(R.id.tv_food_2);
        tv_food_3 = (TextView) view.findViewById(R.id.tv_food_3);
        refreshView.setOnRefreshListener(this);
    }

    /**
     * 加载数据
     */
    private void initData() {
        // The progress bar goes up before all three type requests are sent at once, so a tab can
        // already hold data before it is first opened.
        showProgressBar();
        loadFoodList(type_1);
        loadFoodList(type_2);
        loadFoodList(type_3);
    }

    private void loadFoodList(String type) {
        RaidersService.getFoodList(activity, activity, type);
    }

    /**
     * Asks for one given page of a type; both pull handlers pass the current page number plus one.
     */
    private void updateFoodList(String type, int pageNo) {
        RaidersService.updateFoodList(activity, activity, type, pageNo);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        tv_food_1.setOnClickListener(this);
        tv_food_2.setOnClickListener(this);
        tv_food_3.setOnClickListener(this);
        tv_food_1.setOnFocusChangeListener(this);
        tv_food_2.setOnFocusChangeListener(this);
        tv_food_3.setOnFocusChangeListener(this);
        gridview_food.setOnItemClickListener(this);
    }
    /**
     * 设置美食数据
     *
     * @param type
     * @param map
     */
    @SuppressWarnings("unchecked")
    public void setFoodGridData(String type, Map<String, Object> map) {
        // Replaces the stored list and pager. If the type is the current tab, the grid is rebuilt
        // for it; other tabs show new data on the next switch. An unknown type is ignored.
        if (type.equals(type_1)) {
            list_1 = (List<Raiders>) map.get("list");
            pager_1 = (Pager) map.get("pager");
        } else if (type.equals(type_2)) {
            list_2 = (List<Raiders>) map.get("list");
            pager_2 = (Pager) map.get("pager");
        } else if (type.equals(type_3)) {
            list_3 = (List<Raiders>) map.get("list");
            pager_3 = (Pager) map.get("pager");
        }
        if (type.equals(current_type)) {
            changeFavoriteList(type);
            refreshListView();
        }
    }
    @SuppressWarnings("unchecked")
    public void updateFoodGridData(String type, Map<String, Object> map) {
        // Appends the new page to that type's list and replaces its pager, then makes that type
        // current so the next pull counts from the page just received. The grid is only notified
        // of the change; it is not given a new adapter.
        if (type.equals(type_1)) {
            list_1.addAll((List<Raiders>) map.get("list"));
            pager_1 = (Pager) map.get("pager");
            current_list = list_1;
            current_pager = pager_1;
        } else if (type.equals(type_2)) {
            list_2.addAll((List<Raiders>) map.get("list"));
            pager_2 = (Pager) map.get("pager");
            current_list = list_2;
            current_pager = pager_2;
        }else if (type.equals(type_3)) {
            list_3.addAll((List<Raiders>) map.get("list"));
            pager_3 = (Pager) map.get("pager");
            current_list = list_3;
            current_pager = pager_3;
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * 显示数据到界面上
     */
    @Override
    public <T> void showData(T... t) throws Exception {
        // When the focused view is a tab, clicking it routes through onClick; since current_type
        // starts as "-1", the first such click always builds the grid for that tab.
        View view_focus = activity.getCurrentFocus();
        if (view_focus instanceof TextView) {
            view_focus.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_food_1:
                // A tab already on screen is left alone, so repeated clicks or focus events don't
                // create a new adapter.
                if (!current_type.equals(type_1)) {
                    changeFavoriteList(type_1);
                    refreshListView();
                }
                break;
            case R.id.tv_food_2:
                if (!current_type.equals(type_2)) {
                    changeFavoriteList(type_2);
                    refreshListView();
                }
                break;
            case R.id.tv_food_3:
                if (!current_type.equals(type_3)) {
                    changeFavoriteList(type_3);
                    refreshListView();
                }
                break;
        }
    }

    /**
     * Only moves the current pointers; callers follow it with refreshListView to show the result.
     * An unknown type leaves all three fields unchanged.
     */
    private void changeFavoriteList(String type) {
        if (type.equals(type_1)) {
            current_list = list_1;
            current_pager = pager_1;
            current_type = type_1;
        } else if (type.equals(type_2)) {
            current_list = list_2;
            current_pager = pager_2;
            current_type = type_2;
        }else if (type.equals(type_3)) {
            current_list = list_3;
            current_pager = pager_3;
            current_type = type_3;
        }
    }

    /**
     * 刷新列表
     */
    private void refreshListView() {
        // A null list, such as one read from a map without a "list" entry, becomes an empty list
        // so the adapter can still be built and the grid shows nothing.
        if (current_list == null) {
            current_list = new ArrayList<Raiders>();
        }
        adapter = new FoodGridAdapter(activity, current_list, gridview_food);
        gridview_food.setAdapter(adapter);
    }

    /**
     * 焦点事件变更
     *
     * @param v
     * @param hasFocus
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus acts like a click, so moving focus onto a tab, for instance with a keypad,
        // switches to it.
        if (hasFocus) {
            v.performClick();
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<GridView> parent) {
        // Nothing more to load when no pager has arrived yet or the last page is shown: at pageNo
        // 5 of totalPage 5 no request is made, while at pageNo 2 of 5 page 3 is requested.
        // onRefreshComplete is posted through a Handler on this thread so it runs after this
        // callback has returned.
        if (current_pager == null || current_pager.getPageNo() >= current_pager.getTotalPage()) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    refreshView.onRefreshComplete();
                };
            }.sendEmptyMessageDelayed(0, 0);
            return;
        }
        int pageNo_next = current_pager.getPageNo() + 1;
        updateFoodList(current_type, pageNo_next);
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<GridView> parent) {
        // Same check and next-page request as a pull down, so both pull directions load the
        // following page.
        if (current_pager == null || current_pager.getPageNo() >= current_pager.getTotalPage()) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    refreshView.onRefreshComplete();
                };
            }.sendEmptyMessageDelayed(0, 0);
            return;
        }
        int pageNo_next = current_pager.getPageNo() + 1;
        updateFoodList(current_type, pageNo_next);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the grid's own adapter at the tapped position; the detail screen
        // then gets a URL built from its id, the object itself and its title.
        Raiders raiders = (Raiders) ((Adapter) parent.getAdapter()).getItem(position);
        Intent intent = new Intent(activity, RaidersCommonInfoActivity.class);
        String baseUrl = "http://portal.example/api/raiders/fs/detail.jspx?";
        intent.putExtra("url", baseUrl + "id=" + raiders.getId());
        intent.putExtra("raiders", raiders);
        intent.putExtra("title", raiders.getTitle());//详情活动：title
        activity.startActivity(intent);
    }
}
