/*
 * Keeps two check boxes in step with the Baidu social SDK's saved Sina and QQ weibo sessions, so
 * the user can unbind or bind each account. onResume calls initStatus, which reads both sessions
 * from SessionManager and checks a box only for a live session. onClick then either removes that
 * session or calls auth, which starts SocialOAuthActivity with a listener that rereads the session
 * when login completes. manager is assigned only in initStatus, so onClick and the listener depend
 * on onResume having run after onCreate set socialShare.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.core.SessionManager;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.oauth.SocialOAuthActivity;
import com.baidu.cloudsdk.social.share.SocialShare;
import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.wenzhou.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemberWeiboActivity extends BaseActivity implements
		View.OnClickListener {
	private static final String TAG = "MemberWeiboActivity";
	private CheckBox cbSina;
	private CheckBox cbQq;
	private Button btnBack;
	private TextView title;
	private SocialShare socialShare;
	private SessionManager manager;
	/**
	 * Cached by initStatus and by auth's listener; onClick chooses between unbinding and binding
	 * from this cached value and does not ask the manager again.
	 */
	private SessionManager.Session sinaSession;
	private SessionManager.Session qqSession;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.member_weibo_view);
		Log.e(TAG, "start");
		initView();
		socialShare = SocialShare.getInstance(this, SocialConfig.getInstance(
				this).getClientId(MediaType.BAIDU));
	}

	@Override
	protected void onResume() {
		// Runs on every return to this screen, including the return from the OAuth screen, so the
		// boxes show any session created or expired in the meantime.
		initStatus();
		super.onResume();
	}

	private void initStatus() {
		if (socialShare != null) {
			manager = SessionManager.getInstance(this);
			sinaSession = manager.get(MediaType.SINAWEIBO.toString());
			qqSession = manager.get(MediaType.QQWEIBO.toString());
			// The box is checked only when a session exists and isExpired() returns false; auth()
			// and onClick use the same test.
			if (sinaSession != null && !sinaSession.isExpired()) {
				cbSina.setChecked(true);
			} else {
				cbSina.setChecked(false);
			}
			if (qqSession != null && !qqSession.isExpired()) {
				cbQq.setChecked(true);
			} else {
				cbQq.setChecked(false);
			}
		}
	}

	private void initView() {
		cbSina = (CheckBox) this.findViewById(R.id.sina_cb);
		cbQq = (CheckBox) this.findViewById(R.id.qq_cb);
		title = (TextView) this.findViewById(R.id.tv_title);
		title.setText("微博设置");
		btnBack = (Button) this.findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		cbSina.setOnClickListener(this);
		cbQq.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			this.finish();
			break;
		case R.id.sina_cb:
			// A CheckBox flips its own state before onClick runs, so the unbind branch sets it
			// explicitly; in the bind branch it stays flipped until the listener or the next
			// initStatus corrects it.
			if (sinaSession != null && !sinaSession.isExpired()) {
				manager.remove(MediaType.SINAWEIBO.toString());
				this.cbSina.setChecked(false);
			} else {
				auth(MediaType.SINAWEIBO.toString(), this.cbSina);
			}
			break;
		case R.id.qq_cb:
			if (qqSession != null && !qqSession.isExpired()) {
				manager.remove(MediaType.QQWEIBO.toString());
				this.cbQq.setChecked(false);
			} else {
				auth(MediaType.QQWEIBO.toString(), this.cbQq);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * weiboType is a MediaType string and cb is the box to update; the OAuth screen gets client_id
	 * and media_type through the Intent extras.
	 */
	protected void auth(final String weiboType, final CheckBox cb) {
		Bundle bundle = new Bundle();
		bundle.putString("client_id",
				SocialConfig.getInstance(this).getClientId(MediaType.BAIDU));
		bundle.putString("media_type", weiboType);
		Intent intent = new Intent(activity, SocialOAuthActivity.class);
		intent.putExtras(bundle);
		// The listener is handed over through a static setter and is set before startActivity, so
		// it is in place when the OAuth screen starts.
		SocialOAuthActivity.setListener(new IBaiduListener() {
			@Override
			public void onCancel() {
			}

			@Override
			public void onComplete() {
				// Rereads the session from the manager and does not trust the callback alone,
				// updating both the cached field and the box; the toast appears only when the new
				// session is live.
				if (weiboType.equals(MediaType.SINAWEIBO.toString())) {
					sinaSession = manager.get(weiboType);
					if (sinaSession != null && !sinaSession.isExpired()) {
						ToastMsg("微博绑定成功");
						cb.setChecked(true);
					} else {
						cb.setChecked(false);
					}
				} else if (weiboType.equals(MediaType.QQWEIBO.toString())) {
					qqSession = manager.get(MediaType.QQWEIBO.toString());
					if (qqSession != null && !qqSession.isExpired()) {
						ToastMsg("微博绑定成功");
						cb.setChecked(true);
					} else {
						cb.setChecked(false);
					}
				}
			}

			@Override
			public void onComplete(JSONArray arg0) {

			}

			@Override
			public void onComplete(JSONObject arg0) {

			}

			@Override
			public void onError(BaiduException arg0) {
				// The box is left as it was; initStatus on the next resume sets it from the real
				// session.
				ToastMsg("授权异常");
				arg0.printStackTrace();
			}
		});
		activity.startActivity(intent);
	}
}
