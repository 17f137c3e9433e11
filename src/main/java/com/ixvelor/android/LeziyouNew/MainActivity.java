/*
 * Hosts the app's five-button bottom navigation bar and an embedded content area. As an
 * ActivityGroup it runs LeziyouFirstActivity through a LocalActivityManager and attaches that
 * child's decor view into the container. The other four buttons start separate activities instead.
 * After every click, selectBt redraws the icons for the tab held in index. A static field exposes
 * the live instance, and the back key asks for confirmation before finishing and ending the
 * process.
 */
package com.ixvelor.android.LeziyouNew;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.MemberMainActivity;
import com.ixvelor.android.LeziyouNew.activity.NearByActivity;
import com.ixvelor.android.LeziyouNew.activity.ToolActivity;
import com.ixvelor.android.LeziyouNew.activity.ZhuanTiActivity;
import com.ixvelor.android.leziyou_res.common.Out;
import com.ixvelor.android.wenzhou.R;

public class MainActivity extends ActivityGroup implements View.OnClickListener {
	/**
	 * Set at the end of onCreate. onDestroy clears it only while it still points at this instance,
	 * so an older instance being destroyed cannot wipe out a newer one.
	 */
	public static MainActivity context;
	/**
	 * Tab passed to selectBt. onClick assigns it only for the first button, so after one of the
	 * other activities is opened the highlighted icon stays where it was.
	 */
	private int index = 0;
	/**
	 * 导航条上的5个按钮
	 */
	private View firstIndex, specialIndex, aroundIndex, toolIndex, personIndex;
	/**
	 * 导航条上的5个图标
	 */
	private ImageView firstIndexImg, specialIndexImg, aroundIndexImg,
			toolIndexImg, personIndexImg;
	/**
	 * 导航条上的5个标签
	 */
	private TextView firstIndexText, specialIndexText, aroundIndexText,
			toolIndexText, personIndexText;
	/**
	 * 切换视图的容器
	 */
	private ViewGroup container;
	private LocalActivityManager localActivityManager;
	private static final String TAG = "MainActvity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_layout);
		initView();
		initClickListener();
		context = this;
	}

	@Override
	protected void onDestroy() {
		if (context == this) {
			context = null;
		}
		super.onDestroy();
	}

	public void initView() {
		firstIndex = findViewById(R.id.first_index_linear);
		specialIndex = findViewById(R.id.special_index_linear);
		aroundIndex = findViewById(R.id.around_index_linear);
		toolIndex = findViewById(R.id.tool_index_linear);
		personIndex = findViewById(R.id.person_index_linear);

		firstIndexImg = (ImageView) findViewById(R.id.first_index_img);
		specialIndexImg = (ImageView) findViewById(R.id.special_index_img);
		aroundIndexImg = (ImageView) findViewById(R.id.around_index_img);
		toolIndexImg = (ImageView) findViewById(R.id.tool_index_img);
		personIndexImg = (ImageView) findViewById(R.id.person_index_img);

		firstIndexText = (TextView) findViewById(R.id.first_index_text);
		specialIndexText = (TextView) findViewById(R.id.special_index_text);
		aroundIndexText = (TextView) findViewById(R.id.around_index_text);
		toolIndexText = (TextView) findViewById(R.id.tool_index_text);
		personIndexText = (TextView) findViewById(R.id.person_index_text);
		// Embeds the first screen at startup, so the container is filled before any tap.
		setContainerView("first", LeziyouFirstActivity.class);
	}

	/**
	 * 点击导航按钮后的样式更变
	 */
	public void selectBt(int index) {
		// Each branch sets the chosen icon to its _sel drawable and resets the other four; an
		// index outside 0 to 4 changes nothing.
		if (index == 0) {// 选中第一个
			firstIndexImg.setImageResource(R.drawable.first_index_img_sel);
			specialIndexImg.setImageResource(R.drawable.special_index_img);
			aroundIndexImg.setImageResource(R.drawable.around_index_img);
			toolIndexImg.setImageResource(R.drawable.tool_index_img);
			personIndexImg.setImageResource(R.drawable.person_index_img);
		} else if (index == 1) {// 选中第二个
			specialIndexImg
					.setImageResource(R.drawable.special_index_img_sel);
			firstIndexImg.setImageResource(R.drawable.first_index_img);
			aroundIndexImg.setImageResource(R.drawable.around_index_img);
			toolIndexImg.setImageResource(R.drawable.tool_index_img);
			personIndexImg.setImageResource(R.drawable.person_index_img);
		} else if (index == 2) {// 选中第三个
			aroundIndexImg.setImageResource(R.drawable.around_index_img_sel);
			specialIndexImg.setImageResource(R.drawable.special_index_img);
			firstIndexImg.setImageResource(R.drawable.first_index_img);
			toolIndexImg.setImageResource(R.drawable.tool_index_img);
			personIndexImg.setImageResource(R.drawable.person_index_img);
		} else if (index == 3) {// 选中第四个
			toolIndexImg.setImageResource(R.drawable.tool_index_img_sel);
			specialIndexImg.setImageResource(R.drawable.special_index_img);
			aroundIndexImg.setImageResource(R.drawable.around_index_img);
			personIndexImg.setImageResource(R.drawable.person_index_img);
			firstIndexImg.setImageResource(R.drawable.first_index_img);
		} else if (index == 4) {// 选中第五个
			personIndexImg.setImageResource(R.drawable.person_index_img_sel);
			specialIndexImg.setImageResource(R.drawable.special_index_img);
			aroundIndexImg.setImageResource(R.drawable.around_index_img);
			toolIndexImg.setImageResource(R.drawable.tool_index_img);
			firstIndexImg.setImageResource(R.drawable.first_index_img);
		}
	}

	/**
	 * 注册导航按钮的点击事件
	 */
	private void initClickListener() {
		firstIndex.setOnClickListener(this);
		specialIndex.setOnClickListener(this);
		aroundIndex.setOnClickListener(this);
		toolIndex.setOnClickListener(this);
		personIndex.setOnClickListener(this);
	}

	private Intent initIntent(Class<?> cls) {
		Intent intent = new Intent(this, cls);
		// FLAG_ACTIVITY_CLEAR_TOP goes onto every child intent started through setContainerView.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;

	}

	/**
	 * 设置切换不同模块 的view
	 */
	public void setContainerView(String id, Class<?> cls) {
		// The manager and container are looked up lazily on first use and then cached in the
		// fields.
		if (localActivityManager == null) {
			localActivityManager = getLocalActivityManager();
		}
		if (container == null) {
			container = (ViewGroup) findViewById(R.id.content_id);
		}
		// Clearing first means only one embedded window is shown at a time.
		container.removeAllViews();
		// A child already started under this id is reused with its state intact. A second tap on
		// the first button therefore re-attaches the same LeziyouFirstActivity without running its
		// onCreate again.
		Activity subActivity = localActivityManager.getActivity(id);
		if (subActivity == null) {
			Intent intent = initIntent(cls);
			// Only the id "njl" gets the op and title extras; the "first" id used in this file
			// gets none.
			if (id.equals("njl")) {
				intent.putExtra("op", "NJL");
				intent.putExtra("title", "农家乐");
			}
			localActivityManager.startActivity(id, intent);
		}
		// Once started, the child is registered under id, so this lookup finds it, and its decor
		// view is sized to fill the container.
		container.addView(localActivityManager.getActivity(id).getWindow()
				.getDecorView(), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.first_index_linear:
			setContainerView("first", LeziyouFirstActivity.class);

			index = 0;
			break;

		case R.id.special_index_linear:
			Intent specialIntent = new Intent(this, ZhuanTiActivity.class);
			startActivity(specialIntent);
			break;
		case R.id.around_index_linear:
			Intent near_intent = new Intent(this, NearByActivity.class);
			startActivity(near_intent);
			break;
		case R.id.tool_index_linear:
			startActivity(new Intent(this, ToolActivity.class));
			break;
		case R.id.person_index_linear:
			startActivity(new Intent(this, MemberMainActivity.class));
			break;

		default:
			break;

		}
		// Runs after every click, including the ones that only start another activity.
		selectBt(index);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		Out.println(TAG, "dispatchKeyevent");
		// The dialog appears on back key-down, but the event still goes on to super below, so the
		// default back handling also runs.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			new AlertDialog.Builder(this).setTitle("温馨提示").setMessage(
					"是否退出" + getString(com.huewu.pla.R.string.app_name) + "?").setPositiveButton(
					"确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// finish closes this activity, and System.exit(0) then ends the whole
							// process, embedded children included.
							finish();
							System.exit(0);
						}
					}).setNegativeButton("取消", null).show();

		}
		return super.dispatchKeyEvent(event);
	}
}
