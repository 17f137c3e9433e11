/*
 * Shows system preferences as four check boxes and a travel-mode text toggle. Each is backed by a
 * string stored through activityWrapper under the keys declared here, with "1" meaning on.
 * initView reads every stored value to set the initial states and only then attaches the
 * listeners. onCheckedChanged flips the stored value for the box that changed, and onClick flips
 * the travel mode between driving ("1") and walking.
 */
package com.ixvelor.android.leziyou_res.setting;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.view.FunctionView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

public class SysSetting extends FunctionView<Activity> implements OnCheckedChangeListener,OnClickListener{
	/**
	 * Store keys shared with other code, as they are public. Any stored value other than "1",
	 * including an unset one, reads as off.
	 */
	public static final String POWER_SAVING_MODE="POWER_SAVING_MODE";//省电模式
	public static final String AUTO_LOCATION_CITY="AUTO_LOCATION_CITY";//自动定位
	public static final String AUTO_MAP_AUDIO="AUTO_MAP_AUDIO";//自动播放语音导览
	public static final String AUTO_SUGGEST_UPDATE="AUTO_SUGGEST_UPDATE";//自动建议升级版本
	public static final String MODE_ADVANCE="mode_advance";//出行方式：1为开车，否则为步行
	private static final long serialVersionUID = 68L;
	private CheckBox cbPower;//省电模式
	private CheckBox cbCity;//自动定位城市
	private CheckBox cbAudio;//自动播放语言导览解说
	private CheckBox cbVersion;//自动建议升级现有版本
	private TextView tvModel;
	public SysSetting(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		view = activity.getLayoutInflater().inflate(
				R.layout.system_setting, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public <T> void showData(@SuppressWarnings("unchecked") T... t) {
		
	}

	@Override
	public void initView(View view) {
		setTitle("系统设置");
		cbPower=(CheckBox)view.findViewById(R.id.power_cb);
		cbAudio=(CheckBox)view.findViewById(R.id.audio_cb);
		cbVersion=(CheckBox)view.findViewById(R.id.version_cb);
		cbCity=(CheckBox)view.findViewById(R.id.city_cb);
		tvModel=(TextView)view.findViewById(R.id.mode_select);
		// Each key follows the same pattern: "1" checks the box, and anything else clears it.
		String value=activityWrapper.getStoreValue(POWER_SAVING_MODE);//省电模式
		if("1".equals(value)){
			cbPower.setChecked(true);
		}else{
			cbPower.setChecked(false);
		}
		value=activityWrapper.getStoreValue(AUTO_LOCATION_CITY);//自动定位
		if("1".equals(value)){
			cbCity.setChecked(true);
		}else{
			cbCity.setChecked(false);
		}
		value=activityWrapper.getStoreValue(AUTO_MAP_AUDIO);//自动播放语音导览
		if("1".equals(value)){
			cbAudio.setChecked(true);
		}else{
			cbAudio.setChecked(false);
		}
		value=activityWrapper.getStoreValue(AUTO_SUGGEST_UPDATE);//自动建议升级版本
		if("1".equals(value)){
			cbVersion.setChecked(true);
		}else{
			cbVersion.setChecked(false);
		}
		// "1" shows driving (开车); any other value, including unset, shows walking (步行).
		value=activityWrapper.getStoreValue(MODE_ADVANCE);
		if("1".equals(value)){
			tvModel.setText("开车");
		}else{
			tvModel.setText("步行");
		}
		// Listeners are attached after the initial setChecked calls. If they were attached
		// earlier, a stored "1" would check the default-unchecked box, fire onCheckedChanged and
		// flip the store back to "0".
		cbPower.setOnCheckedChangeListener(this);
		cbCity.setOnCheckedChangeListener(this);
		cbAudio.setOnCheckedChangeListener(this);
		cbVersion.setOnCheckedChangeListener(this);
		tvModel.setOnClickListener(this);
		
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The new stored value comes from inverting the current stored one rather than from
		// isChecked. For example, stored "1" becomes "0" when the box changes. Box and store
		// therefore stay in step only while every change passes through here.
		String value=null;
		if(buttonView.getId()==R.id.power_cb){
			value=activityWrapper.getStoreValue(POWER_SAVING_MODE);//省电模式
			if("1".equals(value)){
				activityWrapper.saveStoreValue(POWER_SAVING_MODE, "0");
			}else{
				activityWrapper.saveStoreValue(POWER_SAVING_MODE, "1");
			}
		}else if(buttonView.getId()==R.id.city_cb){
			value=activityWrapper.getStoreValue(AUTO_LOCATION_CITY);//自动定位
			if("1".equals(value)){
				activityWrapper.saveStoreValue(AUTO_LOCATION_CITY, "0");
			}else{
				activityWrapper.saveStoreValue(AUTO_LOCATION_CITY, "1");
			}
		}else if(buttonView.getId()==R.id.audio_cb){
			value=activityWrapper.getStoreValue(AUTO_MAP_AUDIO);//自动播放语音导览
			if("1".equals(value)){
				activityWrapper.saveStoreValue(AUTO_MAP_AUDIO, "0");
			}else{
				activityWrapper.saveStoreValue(AUTO_MAP_AUDIO, "1");
			}
		}else if(buttonView.getId()==R.id.version_cb){
			value=activityWrapper.getStoreValue(AUTO_SUGGEST_UPDATE);//自动建议升级版本
			if("1".equals(value)){
				activityWrapper.saveStoreValue(AUTO_SUGGEST_UPDATE, "0");
			}else{
				activityWrapper.saveStoreValue(AUTO_SUGGEST_UPDATE, "1");
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Anything other than "1" becomes "1" and shows driving, and "1" becomes "0" and shows
		// walking. Text and store are updated together so the label matches the saved mode.
		if(v.getId()==R.id.mode_select){
			String value=activityWrapper.getStoreValue(MODE_ADVANCE);
			if(!"1".equals(value)){
				tvModel.setText("开车  ");
				activityWrapper.saveStoreValue(MODE_ADVANCE, "1");
			}else{
				tvModel.setText("步行  ");
				activityWrapper.saveStoreValue(MODE_ADVANCE, "0");
			}
		}
	}

}
