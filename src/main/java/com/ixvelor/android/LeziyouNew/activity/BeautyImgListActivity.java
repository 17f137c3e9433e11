/*
 * Shows the images of one BeautifulImgBean, read from the intent extra "BeautifulImgActivity", in
 * a GridView titled with the bean's title. Tapping a cell opens BeautyActivity with the whole
 * bean, the tapped position and an Img built from that item's path and description. The scroll
 * callbacks are empty and the data callbacks only log the method name, so all content comes from
 * the intent.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.adapter.BeautyImgAdapter;
import com.ixvelor.android.LeziyouNew.baseView.LazyScrollView;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgBean;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgItem;
import com.ixvelor.android.LeziyouNew.extra.ImageDownLoadAsyncTask;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

public class BeautyImgListActivity extends BaseHotspotActivity implements
		LazyScrollView.OnScrollListener {
	private static final String TAG = "BeautyImgListActivity";
	private Activity context;
	private int Image_width;
	private GridView gridView;
	private View btn_back;
	private int y = 0, current_page = 0, count = 15, I = 0, J = 0;
	private TextView tv_title;
	private ImageView beauty_img;
	private float Width, Height;
	private int width, height;
	private String title;
	private BeautifulImgBean beautifuBean = new BeautifulImgBean();
	private ImageDownLoadAsyncTask asyncTask;

	private LazyScrollView lazyScrollView;

	private Bitmap bitmap;

	private List<Img> images;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beauty_img_list_layout);
		Log.e(TAG, "start");
		context = this;
		// Half the screen width after a 10 px margin, for example (1080 - 10) / 2 = 535 px per
		// column.
		Image_width = (getWindowManager().getDefaultDisplay().getWidth() - 10) / 2;
		setTitle("美图");
		// initView must run first so tv_title and gridView exist before initData fills them.
		initView();
		initData("Y");
	}

	@Override
	public void onBottom() {
	}

	@Override
	public void onTop() {
	}

	@Override
	public void onScroll() {
	}

	@Override
	public void onDbComplete(String method, Object values) {
		Out.println("BeautyImgListActivity", "onDbComplete method:" + method);
		try {
			method.equals("getHotspotsByTypeAndArea");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		Out.println("BeautyImgListActivity", "onNetWorkComplete method:"
				+ method);
		try {
			method.equals("");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {

		tv_title = (TextView) findViewById(R.id.tv_title);
		gridView = (GridView) findViewById(R.id.bea_gridview_id);

		btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// context is this activity, so the back button closes this screen.
				context.finish();
			}
		});

	}

	public void initData(String flag) {

		/* 得到传过来的数据 */
		beautifuBean = (BeautifulImgBean) getIntent().getSerializableExtra(
				"BeautifulImgActivity");
		ArrayList<BeautifulImgItem> list = new ArrayList<BeautifulImgItem>();
		// The bean's list feeds the adapter and is read again on click, so grid positions map
		// one-to-one to its entries.
		list = beautifuBean.getImgs();
		title = beautifuBean.getTitle();

		tv_title.setText(title);

		Log.e(TAG, "size:" + list.size());
		gridView.setAdapter(new BeautyImgAdapter(activity, list, gridView));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Intent intent = new Intent(context, BeautyActivity.class);
				// Looks the item up again by the clicked position; the adapter holds the same
				// list, so the indexes match.
				BeautifulImgItem bean=beautifuBean.getImgs().get(position);
				Img img=new Img();
				img.setImgPath(bean.getImgPath());
				// The item's description becomes the Img title.
				img.setTitle(bean.getDesc());
				Bundle bundle=new Bundle();
				// The whole bean is attached under "BeautyImgListActivity" along with the position
				// and a single-image Img, so the receiver gets both the full set and the tapped
				// entry.
				bundle.putSerializable("BeautyImgListActivity", beautifuBean);
				intent.putExtras(bundle);
				intent.putExtra("position", position);
				intent.putExtra("img", img);
				startActivity(intent);

			}
		});
	}

}
