/*
 * Shows system options as four checkboxes and a walk/drive mode label, each backed by a stored
 * string in which only "1" means on. initView first sets every widget from AppConfig and then
 * attaches the listeners. Each later tap flips the stored value between "1" and "0". Check changes
 * and mode taps write straight to the store, with no separate save step.
 */
package com.ixvelor.android.LeziyouNew.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.SystemSettingActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppConfig;
import com.ixvelor.android.wenzhou.R;

public class SysSetting extends FunctionView<SystemSettingActivity> implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	private static final long serialVersionUID = 68l;

	private CheckBox cbPower, cbAudio, cbVersion,cbCity;

	private TextView tvModel;

	public SysSetting(SystemSettingActivity a) {
		super(a);
		view = a.getLayoutInflater().inflate(R.layout.system_setting, null);
		a.setContentView(view);

		initCommenView();
		initView(view);
	}

	@Override
	public <T> void showData(T... t) {

	}

	@Override
	public void initView(View view) {
		setTitle("系统设置");

		cbPower = (CheckBox) view.findViewById(R.id.power_cb);
		cbAudio = (CheckBox) view.findViewById(R.id.audio_cb);
		cbVersion = (CheckBox) view.findViewById(R.id.version_cb);
		cbCity=(CheckBox)view.findViewById(R.id.city_cb);
		tvModel = (TextView) view.findViewById(R.id.mode_select);

		// 读取系统设置
		if ("1".equals(AppConfig.getInstance(getHelper()).getStoreValue("POWER_SAVING_MODE"))) {
			cbPower.setChecked(true);
		} else {
			cbPower.setChecked(false);
		}
		
		if ("1".equals(AppConfig.getInstance(getHelper()).getStoreValue("AUTO_LOCATION_CITY"))) {
			cbCity.setChecked(true);
		} else {
			cbCity.setChecked(false);
		}
		
		if ("1".equals(AppConfig.getInstance(getHelper()).getStoreValue("AUTO_MAP_AUDIO"))) {
			cbAudio.setChecked(true);
		} else {
			cbAudio.setChecked(false);
		}

		if ("1".equals(AppConfig.getInstance(getHelper()).getStoreValue("AUTO_SUGGEST_UPDATE"))) {
			cbVersion.setChecked(true);
		} else {
			cbVersion.setChecked(false);
		}

		// A stored "1" shows 开车 (drive), and anything else shows 步行 (walk).
		if ("1".equals(AppConfig.getInstance(getHelper()).getStoreValue("mode_advance"))) {
			tvModel.setText("开车");
		} else {
			tvModel.setText("步行");
		}

		// Listeners are attached only after every box has been set; if they were attached earlier,
		// the setChecked calls above would fire onCheckedChanged and flip the stored values.
		cbPower.setOnCheckedChangeListener(this);
		cbCity.setOnCheckedChangeListener(this);
		cbAudio.setOnCheckedChangeListener(this);
		cbVersion.setOnCheckedChangeListener(this);
		tvModel.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The stored value is flipped instead of writing isChecked, and this stays in step because
		// each box was loaded from the store: a stored "1" shows checked, so unchecking reads "1"
		// and writes "0"; an unset key shows unchecked, so checking reads not "1" and writes "1".
		switch (buttonView.getId()) {
		case R.id.power_cb:
			if ("1".equals(AppConfig.getInstance(getHelper()).getStoreValue("POWER_SAVING_MODE"))) {
				AppConfig.getInstance(getHelper()).setStore("POWER_SAVING_MODE", "0");
			} else {
				AppConfig.getInstance(getHelper()).setStore("POWER_SAVING_MODE", "1");
			}
			break;
		case R.id.version_cb:
			if ("1".equals(AppConfig.getInstance(getHelper()).getStoreValue("AUTO_SUGGEST_UPDATE"))) {
				AppConfig.getInstance(getHelper()).setStore("AUTO_SUGGEST_UPDATE", "0");
			} else {
				AppConfig.getInstance(getHelper()).setStore("AUTO_SUGGEST_UPDATE", "1");
			}
			break;
		case R.id.audio_cb:
			if ("1".equals(AppConfig.getInstance(getHelper()).getStoreValue("AUTO_MAP_AUDIO"))) {
				AppConfig.getInstance(getHelper()).setStore("AUTO_MAP_AUDIO", "0");
			} else {
				AppConfig.getInstance(getHelper()).setStore("AUTO_MAP_AUDIO", "1");
			}
			break;
		case R.id.city_cb:
			if ("1".equals(AppConfig.getInstance(getHelper()).getStoreValue("AUTO_LOCATION_CITY"))) {
				AppConfig.getInstance(getHelper()).setStore("AUTO_LOCATION_CITY", "0");
			} else {
				AppConfig.getInstance(getHelper()).setStore("AUTO_LOCATION_CITY", "1");
			}
			break;
		// Any other id changes nothing.
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Only mode_select gets this as its click listener in initView.
		switch (v.getId()) {
		case R.id.mode_select:

			// Tests "1" as initView does: any other value, unset included, shows 步行, so a tap gives 开车.
			if (!"1".equals(AppConfig.getInstance(getHelper()).getStoreValue("mode_advance"))) {
				tvModel.setText("开车  ");
				AppConfig.getInstance(getHelper()).setStore("mode_advance", "1");
			} else {
				tvModel.setText("步行  ");
				AppConfig.getInstance(getHelper()).setStore("mode_advance", "0");
			}

			break;
		default:
			break;
		}

	}

}
