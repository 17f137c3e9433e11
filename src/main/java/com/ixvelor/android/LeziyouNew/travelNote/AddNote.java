/*
 * Collects a note title, description and a flag driven by a radio button for a new travel note.
 * The host attaches one click listener to the submit and delete buttons and reads the entries
 * through addNote.
 */
package com.ixvelor.android.LeziyouNew.travelNote;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.wenzhou.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加游记
 */
public class AddNote extends FragFunctionView<Activity> implements CompoundButton.OnCheckedChangeListener {
	private static final long serialVersionUID = 97L;
	
	private EditText noteName;
	private EditText noteContent;
	private RadioButton isPrivate;
	private Button btnSubmit;
	private Button btnDelete;
	
	private String name;
	private String des;
	/**
	 * Stays in step with the radio button: 1 while it is checked, 0 otherwise.
	 */
	private int isHot=0;
	
	public AddNote(Activity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.add_note, null);
		initCommenView();
		initView(view);
	}

	@Override
	public void initView(View view) {
		noteName = (EditText) view.findViewById(R.id.mynote_titlecontent);
		noteContent = (EditText) view.findViewById(R.id.mynote_contentText);
		isPrivate = (RadioButton) view.findViewById(R.id.open_true);
		btnSubmit = (Button) view.findViewById(R.id.btn_create_note);
		btnDelete = (Button) view.findViewById(R.id.btn_delete_note);
		
		isPrivate.setOnCheckedChangeListener(this);
	}
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		// The buttons are found in initView, which the constructor runs, so this works only after
		// construction.
		btnSubmit.setOnClickListener(listener);
		btnDelete.setOnClickListener(listener);
	}
	@Override
	public <T> void showData(T... t) {
		
	}
	/**
	 * 添加游记
	 */
	public Map<String, String> addNote() {
		Map<String, String> map = new HashMap<String, String>();
		// The text is read fresh on each call, so the map always holds what is currently typed.
		String name = noteName.getText().toString(); 
		String des = noteContent.getText().toString(); 
		
		map.put("name", name);
		map.put("des", des);
		// Sent as the string "0" or "1".
		map.put("isHot", isHot+"");
		
		return map;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Tapping a checked RadioButton does not uncheck it, so isHot returns to 0 only when the
		// check is cleared in some other way.
		if(isChecked){
			isHot=1;
		}else{
			isHot=0;
		}
	}

}
