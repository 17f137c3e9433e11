/*
 * Personal centre screen: it binds a login/logout label and rows for offline download, favourites,
 * password change and messages, and onClick sends each to its action. Login state is read from
 * AppMethod.isLogin each time it is needed, onResume re-reads it to set the label, and logging out
 * clears the stored member values directly. Messages and password change check login first;
 * download and favourites open without a check.
 */
package com.ixvelor.android.LeziyouNew.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.activity.ChangePwdActivity;
import com.ixvelor.android.LeziyouNew.activity.MemberLoginActivity;
import com.ixvelor.android.LeziyouNew.activity.MemberMainActivity;
import com.ixvelor.android.LeziyouNew.activity.MemberMyStoreActivity;
import com.ixvelor.android.LeziyouNew.activity.MessageActivity;
import com.ixvelor.android.LeziyouNew.activity.OfflineDownActivity;
import com.ixvelor.android.LeziyouNew.baseView.FunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.util.ViewUtils;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.wenzhou.R;

/**
 * 个人中心界面
 *
 */
public class MemberMain extends FunctionView<MemberMainActivity> implements View.OnClickListener {

    private static final long serialVersionUID = -587915555394706556L;


    private TextView tv_login;
    // 离线下载
    private View view_download;
    // 我的收藏
    private View view_favorite;
    // 修改密码
    private View view_password;

    private Button btn_back;

    private View message;

    /**
     * @param activity
     */
    public MemberMain(MemberMainActivity activity) {
        super(activity);
        view = activity.getLayoutInflater().inflate(R.layout.member_main, null);
        activity.setContentView(view);
        initCommenView(); // 初始化公共部分
        initView(view);
        initListener();
    }

    @Override
    public void initView(View view) {
        setTitle("个人中心");
        tv_login = (TextView) view.findViewById(R.id.tv_login);
        view_download = view.findViewById(R.id.layout_download);
        view_favorite = view.findViewById(R.id.layout_favorite);
        view_password = view.findViewById(R.id.layout_password);
        message = view.findViewById(R.id.message);
        btn_back = (Button) view.findViewById(R.id.btn_back);
        // The back button gets its listener here rather than in initListener; either way the click
        // lands in onClick, which finishes the activity.
        this.btn_back.setOnClickListener(this);
    }

    private void initListener() {
        tv_login.setOnClickListener(this);
        view_download.setOnClickListener(this);
        view_favorite.setOnClickListener(this);
        view_password.setOnClickListener(this);
        message.setOnClickListener(this);
    }

    @Override
    public <T> void showData(T... t) throws Exception {
    }

    /**
     * Sets the label to the action now available: "注销" (log out) when logged in, "登录" (log in)
     * otherwise.
     */
    public void onResume() {
        if (AppMethod.isLogin(activity)) {
            tv_login.setText("注销");
        } else {
            tv_login.setText("登录");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                activity.finish();
                break;
            case R.id.tv_login:
                doLogin();
                break;
            case R.id.layout_download:
                doDownload();
                break;
            case R.id.layout_favorite:
                doMyFavorite();
                break;
            case R.id.layout_password:
                doChangePassword();
                break;
            case R.id.message:
                // Without a login a login dialog is shown instead of opening messages.
                if (!AppMethod.isLogin(activity)) {
                    ViewUtils.showLoginDialog(activity);
                } else {
                    Intent intent = new Intent(activity, MessageActivity.class);
                    activity.startActivity(intent);
                }
                break;
        }
    }

    /**
     * 登录或注销
     *
     */
    private void doLogin() {
        // Logging out sets the "member_id", "note_id", "note_des" and "note_date" shared values to
        // null and flips the label back to login at once, without waiting for onResume. Logging in
        // instead opens the login screen, and the label is then set by onResume rather than here.
        if (AppMethod.isLogin(activity)) {
            ShareValue instance = ShareValue.getSharePreferenceInstance(activity);
            instance.setShareValue("member_id", null);
            instance.setShareValue("note_id", null);
            instance.setShareValue("note_des", null);
            instance.setShareValue("note_date", null);
            activity.ToastMsg("注销成功");
            tv_login.setText("登录");
        } else {
            Intent intent = new Intent(activity, MemberLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 离线下载
     */
    private void doDownload() {
        Intent intent = new Intent(activity, OfflineDownActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 我的收藏
     */
    private void doMyFavorite() {
        // Opens without a login check; the favourites screen shows "未登录" in its empty view when no
        // member id is stored.
        Intent intent = new Intent(activity, MemberMyStoreActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 修改密码
     */
    private void doChangePassword() {
        // Unlike the message row, a missing login here gives a toast rather than the login dialog.
        if (!AppMethod.isLogin(activity)) {
            activity.ToastMsg("您未登录！");
        } else {
            Intent intent = new Intent(activity, ChangePwdActivity.class);
            activity.startActivity(intent);
        }
    }

}
