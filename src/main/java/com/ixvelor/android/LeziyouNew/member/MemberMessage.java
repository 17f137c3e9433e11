/*
 * Builds a member message screen from a simple list layout: the constructor inflates and installs
 * the view, then initView sets the title, finds the list and no-data views, and binds a
 * MemberMsgAdapter to the data list. showData takes no action, so the list shows whatever the data
 * list holds when the adapter reads it.
 */
package com.ixvelor.android.LeziyouNew.member;

import android.view.View;
import android.widget.ListView;

import com.ixvelor.android.LeziyouNew.activity.MemberMessageActivity;
import com.ixvelor.android.LeziyouNew.adapter.MemberMsgAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.domain.Message;
import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vip会员收到的信息
 *
 *
 */
public class MemberMessage extends FunctionView<MemberMessageActivity>{
	private List<Message> data = new ArrayList<Message>() ;
	private ListView listView ;
	private MemberMsgAdapter adapter ;
	
	private View noDataView ;
	
	public MemberMessage(MemberMessageActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.simple_list_layout, null) ;
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public <T> void showData(T... t) {
		
	}

	@Override
	public void initView(View view) {
		title.setText("我的信息");
		listView = (ListView) view.findViewById(R.id.list_id);
		noDataView = view.findViewById(R.id.no_data_view);
		adapter = new MemberMsgAdapter(activity, data);
		listView.setAdapter(adapter);
	}
}
