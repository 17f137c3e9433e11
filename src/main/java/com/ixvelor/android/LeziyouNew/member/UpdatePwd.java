/*
 * Runs a change-password form. Submit checks the three password fields and passes the current and
 * new password to the activity, and cancel finishes the activity. The actual change is left to the
 * activity; this class only checks input and shows toast messages.
 */
package com.ixvelor.android.LeziyouNew.member;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvelor.android.LeziyouNew.activity.MemberUpdatePwdActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.wenzhou.R;

/**
 * 修改密码
 *
 */
public class UpdatePwd extends FunctionView<MemberUpdatePwdActivity> implements View.OnClickListener {
	private static final long serialVersionUID = 19L;
	private EditText edtCurPwd, edtNewPwd, edtConPwd;
	private Button btnSubmit, btnCancel;
	
	public UpdatePwd(MemberUpdatePwdActivity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(
				R.layout.member_modify_pwd, null);
		activity.setContentView(view);
		initCommenView();
		initView(view);
	}

	@Override
	public <T> void showData(T... t) {

	}

	@Override
	public void initView(View view) {
		setTitle("密码修改");
		edtCurPwd = (EditText) view.findViewById(R.id.edt_curPwd);
		edtNewPwd = (EditText) view.findViewById(R.id.edt_newPwd);
		edtConPwd = (EditText) view.findViewById(R.id.edt_confirmPwd);
		btnSubmit = (Button) view.findViewById(R.id.btn_submit);
		btnCancel = (Button) view.findViewById(R.id.btn_cancel);
		btnSubmit.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit: // 提交修改
			updatePwd();
			break;
		case R.id.btn_cancel: // 取消提交
			activity.finish();
			break;
		}
	}
	
	/**提交修改**/
	private void updatePwd(){
		// Checks run in order and only the first failure is shown: empty current, empty new, empty
		// confirm, new shorter than 6 after trimming, then mismatch. The length check trims but
		// the equality check does not, so new "abc123" with confirm "abc123 " passes the length
		// check and fails as a mismatch; the untrimmed strings are what reach the activity.
		String oldPwd = edtCurPwd.getText().toString();
		String newPwd = edtNewPwd.getText().toString();
		String conPwd = edtConPwd.getText().toString();
		if(AppMethod.isEmpty(oldPwd)){
			activity.ToastMsg("请输入初始密码") ;
		}else if(AppMethod.isEmpty(newPwd)){
			activity.ToastMsg("请输入新密码") ;
		}else if(AppMethod.isEmpty(conPwd)){
			activity.ToastMsg("请输入确认密码") ;
		}else if(newPwd.trim().length() < 6){
			activity.ToastMsg("请输入至少6位数的新密码") ;
		}else if(!newPwd.equals(conPwd)){
			activity.ToastMsg("两次密码输入不一致，请重试") ;
		}else{
			activity.updatePwd(oldPwd, newPwd) ;
		}
	}
}
