/*
 * Collects a departure city, an arrival city and a date, then opens PlaneListActivity with them as
 * the "start", "end" and "date" extras, but only when none of the three is empty. Touching the
 * date field opens a DatePicker dialog set to today, and confirming it writes the picked day back
 * into the field as year-month-day. The swap image exchanges the two city texts, and back finishes
 * with result code 200. onCreate must bind every view through intiView before onClick or onTouch
 * can run, since both read those fields.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.wenzhou.R;

import java.util.Calendar;

public class PlaneSearchActivity extends BaseActivity implements
        View.OnClickListener, View.OnTouchListener {
    private static final String TAG = "PlaneSearchActivity";
    private EditText startCity;
    private EditText endCity;
    private Button serchBtn;
    private ImageView changeImage;
    private Button backBtn;
    private EditText dayTime;
    private View bar;
    private TextView titleText;
    /**
     * Holds this activity and is used as the source context of the search Intent.
     */
    private Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, because Android refuses window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.plane_search_activity);

        Log.e(TAG, "start");
        context = this;
        // Runs after setContentView, since every findViewById in intiView needs the inflated
        // layout.
        intiView();
    }

    private void intiView() {
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(R.string.plane_title);

        backBtn = (Button) findViewById(R.id.btn_back);
        backBtn.setOnClickListener(this);

        serchBtn = (Button) findViewById(R.id.serch_enter);
        serchBtn.setOnClickListener(this);

        startCity = (EditText) findViewById(R.id.start_city);

        endCity = (EditText) findViewById(R.id.end_city);

        dayTime = (EditText) findViewById(R.id.day_time);

        changeImage = (ImageView) findViewById(R.id.reversal_photo);
        changeImage.setOnClickListener(this);

        // Touches on the date field go to onTouch, which shows a date dialog in place of normal
        // typing.
        dayTime.setOnTouchListener(this);

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        switch (id) {
        case R.id.btn_back:
            // The caller receives result code 200 before this activity closes.
            this.setResult(200);
            finish();
            break;

        case R.id.serch_enter:// 查询航班

            String startCityN = startCity.getText().toString();
            String endCityN = endCity.getText().toString();

            // The Intent is filled before validation, but the break in the empty-input branch
            // leaves without starting it.
            Intent intent = new Intent(context, PlaneListActivity.class);
            intent.putExtra("start", startCityN);
            intent.putExtra("end", endCityN);
            intent.putExtra("date", dayTime.getText().toString());
            // For example, a filled start city with an empty end city makes isNull return true, so
            // only the toast appears and no list is opened.
            if (isNull(startCityN, endCityN, dayTime.getText().toString())) {
                this.ToastMsg("输入信息不全！无法查询");
                break;
            }
            Log.e(TAG, "dayTime.getText().toString():"
                    + dayTime.getText().toString());

            startActivity(intent);
            break;
        case R.id.reversal_photo:
            String sta = startCity.getText().toString();
            String ster = endCity.getText().toString();
            // Both texts are read into locals before either field is written, so neither value is
            // lost in the swap.
            startCity.setText(ster);
            endCity.setText(sta);
            break;

        default:
            break;
        }
    }

    /**
     * Returns true when any of the three strings is null or has length zero; a string of only
     * spaces counts as filled in.
     */
    private boolean isNull(String startCityN, String endCityN, String date) {
        return (startCityN == null
                || endCityN == null
                || date == null
                || startCityN.equalsIgnoreCase("") || endCityN
                    .equalsIgnoreCase("")) || date.equalsIgnoreCase("");

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN builds and shows a dialog, so one tap gives one dialog rather than one
        // per move or up event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 创建对话框构建器，并获取对话框布局
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = View.inflate(this, R.layout.plane_datepicker, null);
            final DatePicker datePicker = (DatePicker) view
                    .findViewById(R.id.planesearch_datepicker);
            builder.setView(view);

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            // 以当前日期初始化日期选择器
            datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DATE), null);
            int inType = dayTime.getInputType();
            // While the input type is TYPE_NULL, the forwarded touch places focus on the field
            // without raising the soft keyboard; the saved type is then restored and the cursor
            // moved to the end.
            dayTime.setInputType(InputType.TYPE_NULL);
            dayTime.onTouchEvent(event);
            dayTime.setInputType(inType);
            dayTime.setSelection(dayTime.getText().length());
            builder.setTitle("选取查询时间");
            builder.setPositiveButton("确 定", new DialogInterface.OnClickListener() {
                // 设置对话框按钮事件
                public void onClick(DialogInterface dialog, int whichButton) {
                    StringBuffer sb = new StringBuffer();
                    // getMonth() is zero-based, so 1 is added; a picked month 0 and day 5 are
                    // written with the ending "-01-05".
                    sb.append(String.format("%d-%02d-%02d",
                            datePicker.getYear(), datePicker.getMonth() + 1,
                            datePicker.getDayOfMonth()));
                    dayTime.setText(sb);
                    dialog.cancel();
                }
            });
            // 创建对话框
            Dialog dialog = builder.create();
            dialog.show();
        }
        // True is returned for every event, so the EditText's own touch handling runs only through
        // the ACTION_DOWN call forwarded above.
        return true;
    }
}
