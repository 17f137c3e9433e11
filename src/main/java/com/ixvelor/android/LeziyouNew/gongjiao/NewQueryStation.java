/*
 * Reuses the line-query screen for station lookup. The constructor changes only the hint of the
 * inherited input field. A click on the query button then does one of two things: it shows a
 * warning when the name is empty, or it opens the station list with the typed name.
 */
package com.ixvelor.android.LeziyouNew.gongjiao;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixvelor.android.LeziyouNew.activity.BusStationListActivity;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.wenzhou.R;

/**
 * 站点查询:与线路查询同一布局,输入站点名后打开经过该站的线路列表。
 */
public class NewQueryStation extends NewQueryLine {

    private static final long serialVersionUID = 145L;

    private EditText edtOne;

    public NewQueryStation(FragmentActivity activity) {
        super(activity);
        // Looked up from the inherited view, so the parent constructor must already have inflated
        // it.
        edtOne = (EditText) view.findViewById(R.id.edt_one);
        edtOne.setHint("请输入站点名称");
    }

    @Override
    public void onClick(View v) {
        // This override does not call super, so clicks from any other view are ignored here.
        if (v.getId() == R.id.btn_query) {
            String stationName = edtOne.getText().toString();
            if (AppMethod.isEmpty(stationName)) {
                Toast.makeText(activity, "请输入站点名称", Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent(activity, BusStationListActivity.class);
                // Passed under the key stationName; the receiving screen has to read the same key.
                intent.putExtra("stationName", stationName);
                activity.startActivity(intent);
            }
        }
    }
}
