/*
 * Login screen: the constructor inflates the layout and binds the username and password fields,
 * the login and register buttons, and the weibo and qq rows. onClick sends each view to its
 * action; a password login is checked locally and then handed to MemberService.memberLogin3, while
 * the two social rows both go through AppMethod.loginByWeibo with a different MediaType name.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.cloudsdk.social.core.MediaType;
import com.ixvelor.android.LeziyouNew.activity.MemberLoginActivity;
import com.ixvelor.android.LeziyouNew.activity.MemberRegistActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.service.MemberService;
import com.ixvelor.android.wenzhou.R;

/**
 * 会员登录界面
 *
 */
public class MemberLogin extends FunctionView<MemberLoginActivity> implements View.OnClickListener {

    private EditText et_username;
    private EditText et_password;
    private Button btn_login;
    private Button btn_regist;
    private View weibo_login_linear, qq_login_linear;

    /**
     * @param activity
     */
    public MemberLogin(MemberLoginActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.member_login_view, null);
        activity.setContentView(view);
        initCommenView(); // 初始化公共部分
        initView(view);
        initListener();
    }

    @Override
    public void initView(View view) {
        title.setText("登录");
        et_username = (EditText) view.findViewById(R.id.edt_member_username);
        et_password = (EditText) view.findViewById(R.id.edt_memeber_password);
        btn_login = (Button) view.findViewById(R.id.btn_login);
        btn_regist = (Button) view.findViewById(R.id.btn_regist);
        weibo_login_linear = view.findViewById(R.id.weibo_login_linear);
        qq_login_linear = view.findViewById(R.id.qq_login_linear);
    }

    private void initListener() {
        btn_login.setOnClickListener(this);
        btn_regist.setOnClickListener(this);
        weibo_login_linear.setOnClickListener(this);
        qq_login_linear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button returns RESULT_OK together with the screen's own starting intent
            // before finishing, so the caller gets a result even when no login happened.
            case R.id.btn_back:
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.btn_regist:
                doRegist();
                break;
            case R.id.weibo_login_linear:
                // Both social logins share one helper; only the MediaType string passed tells it
                // which service to use.
                AppMethod.loginByWeibo(activity, MediaType.SINAWEIBO.toString(), activity);
                break;
            case R.id.qq_login_linear:
                AppMethod.loginByWeibo(activity, MediaType.QZONE.toString(), activity);
                break;
        }
    }

    private void doRegist() {
        Intent intent = new Intent(activity, MemberRegistActivity.class);
        // Started for a result with request code 1001, so the activity's onActivityResult receives
        // the register screen's outcome under that code.
        activity.startActivityForResult(intent, 1001);
    }

    private void doLogin() {
        String username = et_username.getText().toString();
        String password = et_password.getText().toString();
        // Username is checked before password; either one empty shows its own toast and stops, so
        // nothing is sent until both are filled.
        if (TextUtils.isEmpty(username)) {
            activity.ToastMsg("请输入用户名！");
        } else if (TextUtils.isEmpty(password)) {
            activity.ToastMsg("请输入密码！");
        } else {
            doServiceLogin(username, password);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void showData(T... t) {

    }

    public void doServiceLogin(String username, String password) {
        // Skips the empty-field checks done in doLogin; the progress bar is shown before the
        // request goes out.
        showProgressBar();
        MemberService.memberLogin3(username, password, activity, activity);
    }

}
