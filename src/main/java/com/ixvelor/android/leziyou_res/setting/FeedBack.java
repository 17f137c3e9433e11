/*
 * Collects user feedback. The constructor inflates feed_back as the activity's content, and
 * initView binds both edit fields and registers this object as the submit button's click listener.
 * A tap on the submit button runs submitFeedback, which validates the input and only then hands
 * the contact and content strings to activityWrapper under the name addFeedBack.
 */
package com.ixvelor.android.leziyou_res.setting;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.ixvelor.android.leziyou_res.R;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.view.FunctionView;
import com.ixvelor.android.leziyou_res.wrapper.ActivityWrapper;

/**
 * 意见反馈
 *
 */
public class FeedBack extends FunctionView<Activity> implements OnClickListener{
	private static final long serialVersionUID = 64L;
	private EditText feedback_edit;//反馈内容
	private EditText feed_mail_edit;//邮箱地址
	private Button submit_btn;//提交按钮
	public FeedBack(ActivityWrapper activityWrapper) {
		super(activityWrapper);
		view = activity.getLayoutInflater().inflate(
				R.layout.feed_back, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public <T> void showData(@SuppressWarnings("unchecked") T... t) {
		
	}

	@Override
	public void initView(View view) {
	   setTitle("意见反馈");
	   feedback_edit=(EditText)view.findViewById(R.id.feedback_edit);
	   feed_mail_edit=(EditText)view.findViewById(R.id.feedback_mail_edit);
	   submit_btn=(Button)view.findViewById(R.id.submit_btn);
	   submit_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the submit button id triggers submission; other clicks are ignored.
		if(v.getId()==R.id.submit_btn){
			submitFeedback();
		}
		
	}
    /**
     * 提交反馈
     */
	private void submitFeedback(){
		String message=feed_mail_edit.getText().toString();//联系方式
		String content=feedback_edit.getText().toString();//反馈内容
		// Checks run in order and stop at the first failure, so at most one toast shows: empty
		// contact, then a contact that is neither an email nor a phone number, then empty content.
		// For example, a valid phone number with blank content shows only the content prompt.
		if(AppMethod.isEmpty(message)){
			showToast("请输入您的邮箱地址或手机");
		}else if(!AppMethod.isEmail(message)&&!AppMethod.isPhoneNum(message)){
			showToast("请输入正确邮箱地址或手机");
		}else if(AppMethod.isEmpty(content)){
			showToast("请输入要反馈的内容");
		}else{
			//提交反馈
			activityWrapper.invoke("addFeedBack", message,content);
		}
	}

}
