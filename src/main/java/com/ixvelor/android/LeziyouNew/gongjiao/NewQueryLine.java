/*
 * Builds the line-query view. It reuses the shared query layout with the second input row hidden,
 * prompts for a line name, and on the query button opens BusLineDetailActivity with the typed name
 * as the busName extra. The view reaches the screen through getView in the hosting fragment, not
 * as the activity's content.
 */
package com.ixvelor.android.LeziyouNew.gongjiao;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.ixvelor.android.LeziyouNew.activity.BusLineDetailActivity;
import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.wenzhou.R;

/**
 * 线路查询
 */
public class NewQueryLine extends FragFunctionView<FragmentActivity> implements View.OnClickListener {

    private static final long serialVersionUID = 144L;
    
    private EditText edtOne;
    private ImageView imgOne;
    private View twoLayout;
    private Button btnQuery;
    
    private ListView listView;

    public NewQueryLine(FragmentActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(
                R.layout.new_gongjiao_commen, null);
        initCommenView();
        initView(view);
    }

    @Override
    public <T> void showData(T... t) {
        
    }

    @Override
    public void initView(View view) {
        edtOne = (EditText) view.findViewById(R.id.edt_one);
        imgOne = (ImageView) view.findViewById(R.id.img_one);
        twoLayout = view.findViewById(R.id.two_layout);
        // A line search needs only one field, so the second row of the shared layout is hidden.
        twoLayout.setVisibility(View.GONE);
        btnQuery = (Button) view.findViewById(R.id.btn_query);
        
        btnQuery.setOnClickListener(this);
        initHint();
    }
    
    @Override
    public View getView() {
        return view;
    }
    
    private void initHint() {
        if (edtOne != null) {
            edtOne.setHint("请输入线路名称");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_query:
            String lineNum = edtOne.getText().toString();
            if (AppMethod.isEmpty(lineNum)) {
                // A duration of 1 equals Toast.LENGTH_LONG; an empty field only shows the prompt
                // and starts nothing.
                Toast.makeText(activity, "请输入线路名称", 1).show();
            } else {
                Intent intent = new Intent(activity, BusLineDetailActivity.class);
                // The text is passed exactly as typed, so "12路" is sent whole, unlike the trimmed
                // names sent from the station list.
                intent.putExtra("busName", lineNum + "");
                activity.startActivity(intent);
            }
            
            break;

        default:
            break;
        }
    }


}
