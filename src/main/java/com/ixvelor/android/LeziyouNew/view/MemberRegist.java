/*
 * Builds the member registration screen for a MemberRegistActivity and sends valid entries to the
 * server. The constructor inflates the layout, makes it the activity's content, then finds the
 * fields and wires the register button, in that order. Tapping the button runs doRegist, which
 * checks the three text fields in turn and toasts only the first problem found. Only when every
 * check passes does it show the progress bar and pass the username and password to MemberService,
 * with the activity as both context and callback.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvelor.android.LeziyouNew.activity.MemberRegistActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.service.MemberService;
import com.ixvelor.android.wenzhou.R;

public class MemberRegist extends FunctionView<MemberRegistActivity> implements
		View.OnClickListener{

	
	/** 用户名 **/
	private EditText user_name_edit;
	
	/** 密码 **/
	private EditText user_password_edit;
	
	/**重复密码**/
	private EditText repeat_password_edit;
	
	private Button btn_regist;
	
	public MemberRegist(MemberRegistActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.member_register_layout, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
		// This must come after initView, because btn_regist is only assigned there and would still
		// be null before it.
		initListener();
	}

	@Override
	public void initView(View view) {
		title.setText("注册");
		user_name_edit = (EditText) view.findViewById(R.id.user_name_edit);
		user_password_edit = (EditText)view.findViewById(R.id.user_password_edit);
		repeat_password_edit = (EditText)view.findViewById(R.id.repeat_password_edit);
		btn_regist = (Button)view.findViewById(R.id.btn_regist);
	
	}
	
	private void initListener() {
		btn_regist.setOnClickListener(this);
	}
	
	// 游客注册
	public void doRegist() {
		String username = user_name_edit.getText().toString();
		String pwd = user_password_edit.getText().toString();
		String conPwd = repeat_password_edit.getText().toString();
		// The checks run in a fixed order and only the first failure is reported: an empty
		// username with mismatched passwords shows only the username message.
		if (TextUtils.isEmpty(username)) {
			activity.ToastMsg("用户名不能为空！");
		} else if(TextUtils.isEmpty(pwd)){
			activity.ToastMsg("密码不能为空！");
		} else if(TextUtils.isEmpty(conPwd)){
			activity.ToastMsg("请再次输入密码！");
		} else if(!pwd.equals(conPwd)){
			activity.ToastMsg("两次输入密码不一致，请重新输入！");
		}else {
			// The progress bar is shown before the request starts; nothing in this class hides it
			// again.
			showProgressBar();
			MemberService.memberRegister3(activity,username,pwd,activity);
		}
	}

	@Override
	public <T> void showData(T... t) throws Exception {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_regist:
			doRegist();
			break;
		default:
			break;
		}
	}
}
