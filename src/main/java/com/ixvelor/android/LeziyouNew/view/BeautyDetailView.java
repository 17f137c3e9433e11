/*
 * Shows photos in a swipeable ViewPager, filled from one of two sources. When the intent carries
 * "qid", the view shows a progress bar and fetches the photos through BeautifulImgService, and
 * showData later builds the pager from the returned map. Otherwise it uses the "list" and
 * "position" extras sent by the grid screens. Two overlay text views can be shown or hidden
 * together.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.BeautyDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.BeautyDetailAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgBean;
import com.ixvelor.android.LeziyouNew.entity.BeautifulGrid;
import com.ixvelor.android.LeziyouNew.service.BeautifulImgService;
import com.ixvelor.android.wenzhou.R;

import java.util.List;
import java.util.Map;

/**
 * 美图ViewPager浏览
 */
public class BeautyDetailView extends FunctionView<BeautyDetailActivity> {

    private ViewPager viewPager; // 美图viewpager
    private TextView tv_override_title;
    private TextView tv_override_bottom;
    private List<BeautifulGrid> list_spot_item;
    private List<BeautifulImgBean> list_area;
    //是否隐藏区
    public static boolean isHide = true; 

    public BeautyDetailView(BeautyDetailActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.beauty_img_layout, null);
        activity.setContentView(view);
        initCommenView();
        initView(view);
        initData();
    }

    @Override
    public void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        tv_override_title = (TextView) view.findViewById(R.id.tv_override_title);
        tv_override_bottom = (TextView) view.findViewById(R.id.tv_override_bottom);
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        // A non-null "qid" selects the fetch path. Only the extras path below jumps to a starting
        // photo.
        String qid = activity.getIntent().getStringExtra("qid");
        //通过二维码扫描过来的数据
        if(qid != null) {
            showProgressBar();
            BeautifulImgService.getBeautyDetail(qid, activity, activity);
        } 
        //正常情况下的数据
        else {
            List<BeautifulGrid> list_spot = (List<BeautifulGrid>) activity.
                getIntent().getSerializableExtra("list");
            // When "position" is absent the pager opens at the first photo.
            int position = activity.getIntent().getIntExtra("position", 0);
            // A missing or empty list leaves the pager without an adapter, so nothing is shown.
            if(list_spot != null && list_spot.size() > 0) {
                String tv_title_1 = activity.getIntent().getStringExtra("title_1");
                String tv_title_2 = activity.getIntent().getStringExtra("title_2");
                BeautyDetailAdapter adapter = new BeautyDetailAdapter(activity,
                  list_spot, viewPager, tv_title_1, tv_title_2);
                viewPager.setAdapter(adapter);
                // setCurrentItem is called after setAdapter because the pager has no pages to move
                // to before its adapter is set.
                viewPager.setCurrentItem(position);
            }
        }
    }
    
    /**
     * 隐藏头部或者底部
     */
    public void HideButtons() {
        // Makes both overlay text views VISIBLE.
        tv_override_title.setVisibility(View.VISIBLE);
        tv_override_bottom.setVisibility(View.VISIBLE);
    }
    /**
     * 显示头部或者底部
     */
    public void showButtons() {
        // INVISIBLE hides both overlay text views but keeps their layout space, so the pager does
        // not resize.
        tv_override_title.setVisibility(View.INVISIBLE);
        tv_override_bottom.setVisibility(View.INVISIBLE);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void showData( T... t) throws Exception {
        String tv_title_1 = activity.getIntent().getStringExtra("title_1");
        String tv_title_2 = activity.getIntent().getStringExtra("title_2");
        Map<String, Object> map = (Map<String, Object>) t[0];
        list_spot_item = (List<BeautifulGrid>) map.get("list");
        // The area list is stored only in this field and is not passed to the adapter.
        list_area = (List<BeautifulImgBean>) map.get("areaList");
        BeautyDetailAdapter adapter = new BeautyDetailAdapter(activity,
                list_spot_item, viewPager, tv_title_1, tv_title_2);
        viewPager.setAdapter(adapter);
    }
}
