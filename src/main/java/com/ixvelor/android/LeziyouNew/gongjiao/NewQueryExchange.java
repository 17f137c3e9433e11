/*
 * Builds the transfer-query view from the shared two-field query layout. It looks up both inputs,
 * their icons, the second row and the query button, and listens for clicks on the button.
 */
package com.ixvelor.android.LeziyouNew.gongjiao;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.wenzhou.R;

/**
 * 换乘查询
 */
public class NewQueryExchange extends FragFunctionView<FragmentActivity> implements View.OnClickListener {

    private static final long serialVersionUID = 145L;
    
    private EditText edtOne, edtTwo;
    private ImageView imgOne, imgTwo;
    private View twoLayout;
    private Button btnQuery;
    
    private ListView listView;

    /**
     * The inflated view is not set as the activity's content and initCommenView is not called; the
     * hosting fragment returns this view from onCreateView.
     */
    public NewQueryExchange(FragmentActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(
                R.layout.new_gongjiao_commen, null);
        initView(view);
    }

    @Override
    public <T> void showData(T... t) {
        
    }

    @Override
    public void initView(View view) {
        edtOne = (EditText) view.findViewById(R.id.edt_one);
        edtTwo = (EditText) view.findViewById(R.id.edt_two);
        imgOne = (ImageView) view.findViewById(R.id.img_one);
        imgTwo = (ImageView) view.findViewById(R.id.img_two);
        twoLayout = view.findViewById(R.id.two_layout);
        btnQuery = (Button) view.findViewById(R.id.btn_query);
        
        btnQuery.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_query:
            
            break;

        default:
            break;
        }
    }


}
