/*
 * Shows one bus route in both directions. The constructor inflates the layout and makes it the
 * activity's content. showData takes a list whose first two entries are the outbound and return
 * lines, and bindData fills in the route name, both service-time ranges and the two station lists
 * the adapter reads. The adapter is built over list1 and list2 themselves, so bindData refills
 * them in place instead of replacing them. onClick reverses which line is treated as outbound when
 * the second radio button is chosen.
 */
package com.ixvelor.android.LeziyouNew.gongjiao;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.BusLineDetailActivity;
import com.ixvelor.android.LeziyouNew.adapter.NewStationListAdapter;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.domain.BusLine;
import com.ixvelor.android.LeziyouNew.domain.BusStation;
import com.ixvelor.android.wenzhou.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 路线详情页面
 */
public class NewBusLineDetail extends FunctionView<BusLineDetailActivity> implements AdapterView.OnItemClickListener, View.OnClickListener {

	private static final long serialVersionUID = 149L;

	/**往程数据*/
	private List<BusStation> list1 = new ArrayList<BusStation>();
	/**返程数据*/
	private List<BusStation> list2 = new ArrayList<BusStation>();
    
	private NewStationListAdapter adapter;
    private TextView tvFromTime, tvTrainNum, tvToTime;
    private ListView listView;
    /**
     * Holds the last list accepted by showData, so it is either empty or has at least two entries.
     */
    private List<BusLine> lines = new ArrayList<BusLine>();
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    
	public NewBusLineDetail(BusLineDetailActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
		        R.layout.new_bus_line_detail, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}
	
	private void bindData(BusLine comeLine, BusLine backLine) {
    	// 显示车次 
    	if (!AppMethod.isEmpty(comeLine.getKeyName())) {
    		tvTrainNum.setText(comeLine.getKeyName());
		} else {
			tvTrainNum.setText("");
		}
    	// 显示往程时间
    	String fromTime = dealTime(comeLine);
		// dealTime returns null when either time is missing or cannot be parsed, and the
		// placeholder text is shown in that case.
		if (!AppMethod.isEmpty(fromTime)) {
			tvFromTime.setText(fromTime);
		} else {
			tvFromTime.setText("未知 ");
		}
		// 显示返程时间
		String backTime = dealTime(backLine);
		if (!AppMethod.isEmpty(backTime)) {
			tvToTime.setText(backTime);
		} else {
			tvToTime.setText("未知");
		}
		// 改变数据源
    	List<BusStation> list = comeLine.getStations();
		// Stations are replaced only when the new line has some, so a null or empty station list
		// leaves the previous stations on screen.
		if (list != null && list.size() > 0) {
		    list1.clear();
		    list1.addAll(list);
		}
		
		List<BusStation> backList = backLine.getStations();
		if (backList != null && backList.size() > 0) {
		    list2.clear();
		    list2.addAll(backList);
		}
		// A single notify covers both directions because the adapter reads list1 and list2
		// directly.
		adapter.notifyDataSetChanged();
    }
    
    /**
     * Converts a line's start and end times from four-digit HHmm text into an "HH:mm  —  HH:mm"
     * range; for example, 0630 and 1830 become "06:30  —  18:30". Returns null when the line is
     * null, either time is empty, or parsing throws ParseException.
     */
    private String dealTime(BusLine line) {
    	String s = null;
    	if (line != null && !AppMethod.isEmpty(line.getStartTime()) && !AppMethod.isEmpty(line.getEndTime())) {
        	SimpleDateFormat dateFormat = new SimpleDateFormat("HHmm");
        	SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        	String startTime, endTime;
			try {
				startTime = format.format(dateFormat.parse(line.getStartTime()));
				endTime = format.format(dateFormat.parse(line.getEndTime()));
	        	s = startTime + "  —  " + endTime;
			} catch (ParseException e) {
				e.printStackTrace();
			}
        }
    	return s;
    }

	@Override
	public void showData(Object... t) {
	    // Expects t[0] to be a List<BusLine>; lists with fewer than two entries are ignored and
	    // the screen stays as it was.
	    if (t != null && t[0] != null) {
            @SuppressWarnings("unchecked")
            List<BusLine> list = (List<BusLine>) t[0];
            if (list != null && list.size() > 1) {
                lines.clear();
                lines.addAll(list);
                // 第一个为往程，第二个为返程
                bindData(lines.get(0), lines.get(1));
            }
        }
	}

	@Override
	public void initView(View view) {
	    setTitle("公交");
	    
	    tvFromTime = (TextView) view.findViewById(R.id.from_time);
	    tvTrainNum = (TextView) view.findViewById(R.id.txt_train_num);
	    tvToTime = (TextView) view.findViewById(R.id.back_time);
	    listView = (ListView) view.findViewById(R.id.list_id);
	    // Passing list1 and list2 by reference lets bindData update the stations without creating
	    // a new adapter.
	    adapter = new NewStationListAdapter(list1, list2, activity);
	    listView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	        long id) {
	    
	}

	@Override
	public void onClick(View v) {
	    switch (v.getId()) {
        case R.id.radio_first:
            // Checking isEmpty is enough to make index 1 safe, because showData only fills lines
            // with two or more entries.
            if (lines != null && !lines.isEmpty()) {
                bindData(lines.get(0), lines.get(1));
            }
            break;
        // Binds the return line as the primary direction and the outbound line as the second.
        case R.id.radio_second:
            if (lines != null && !lines.isEmpty()) {
                bindData(lines.get(1), lines.get(0));
            }
            break;

        default:
            break;
        }
	}

}
