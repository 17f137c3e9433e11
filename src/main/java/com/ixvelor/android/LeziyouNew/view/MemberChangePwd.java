/*
 * Collects the old password and a new one typed twice, and on a button click checks the three
 * fields before calling MemberService.updatePassword2 with the stored member id. The constructor
 * inflates the form, binds the fields and wires the change button to onClick.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixvelor.android.LeziyouNew.activity.ChangePwdActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.service.MemberService;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.wenzhou.R;

/**
 * 修改密码界面
 */
public class MemberChangePwd extends FunctionView<ChangePwdActivity> implements View.OnClickListener {

    /**
     * The three inputs read by doChange: current password, new password and its repeat.
     */
    private EditText et_old_pwd;
    private EditText et_new_pwd;
    private EditText et_repeat_pwd;

    private Button btn_change;
    private AsyncImageLoader imgLoader;

    /**
     * @param activity
     */
    public MemberChangePwd(ChangePwdActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.change_password, null);
        activity.setContentView(view);
        initCommenView(); // 初始化公共部分
        initView(view);
        initListener();
    }

    @Override
    public void initView(View view) {
        setTitle("修改密码");
        et_old_pwd = (EditText) view.findViewById(R.id.et_old_password);
        et_new_pwd = (EditText) view.findViewById(R.id.et_new_password);
        et_repeat_pwd = (EditText) view.findViewById(R.id.et_repeat_password);
        btn_change = (Button) view.findViewById(R.id.btn_change);
    }

    private void initListener() {
        btn_change.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void showData(T... t) throws Exception {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change:
                doChange();
                break;
        }
    }

    private void doChange() {
        // Checks run in order and stop at the first failure, each with its own toast: old password
        // empty, new password empty, repeat empty, then new and repeat differing. Only input that
        // passes all four reaches the service.
        String old_pwd = et_old_pwd.getText().toString();
        String new_pwd = et_new_pwd.getText().toString();
        String repeat_pwd = et_repeat_pwd.getText().toString();
        if (TextUtils.isEmpty(old_pwd)) {
            activity.ToastMsg("请输入原密码！");
        } else if (TextUtils.isEmpty(new_pwd)) {
            activity.ToastMsg("请输入新密码！");
        } else if (TextUtils.isEmpty(repeat_pwd)) {
            activity.ToastMsg("请再次输入密码！");
        } else if (!new_pwd.equals(repeat_pwd)) {
            activity.ToastMsg("两次输入密码不一致，请重新输入！");
        } else {
            // The progress bar is shown before the request, and the member id comes from the
            // "member_id" shared value; the old and new passwords are sent as typed, with no
            // trimming.
            showProgressBar();
            ShareValue instance = ShareValue.getSharePreferenceInstance(activity);
            String memberId = instance.getShareValue("member_id");
            MemberService.updatePassword2(memberId, old_pwd, new_pwd, activity, activity);
        }
    }

}
