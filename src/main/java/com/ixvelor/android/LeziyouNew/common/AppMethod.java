/*
 * Application helpers built on the shared AppMethod cover login state from shared preferences,
 * package and database lookups, bitmap and date formatting, and the social sign-in and sharing
 * flows of the Baidu cloud SDK. loginByWeibo sets a static listener on SocialOAuthActivity before
 * starting it. The authorization result then reaches MemberService.weiboLogin, and from there the
 * caller's TeemaxListener.
 */
package com.ixvelor.android.LeziyouNew.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.GridView;

import cn.net.torsalix.android.api.common.TeemaxListener;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.oauth.SocialOAuthActivity;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShare;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.service.MemberService;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 应用工具方法;通用部分继承自 leziyou_res 的 AppMethod
 */
public class AppMethod extends com.ixvelor.android.leziyou_res.common.AppMethod {
	/**
	 * Finds the first h:mm or hh:mm anywhere in a longer string, because find is used rather than
	 * matches; for example, "x 07:30:00" yields "07:30".
	 */
	private static final Pattern HOUR_MINUTE = Pattern.compile("\\d{1,2}:\\d{2}");

	/** 会员 id 已保存即为已登录 */
	public static boolean isLogin(Context context) {
		return !isEmpty(ShareValue.getSharePreferenceInstance(context).getShareValue(ShareValue.MEMBER_ID));
	}

	/**
	 * The checked NameNotFoundException from the package lookup is passed on to callers.
	 */
	public static String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	/** 隐式 intent,action 形如 "<包名>.<operateCode>" */
	public static Intent getIntent(String action) {
		return new Intent(action);
	}

	public static DatabaseHelper getHelper(Context context) {
		// OpenHelperManager counts each getHelper call; every call should be paired with
		// releaseHelper, as InitData.installData does.
		return OpenHelperManager.getHelper(context, DatabaseHelper.class);
	}

	public static byte[] Bitmap2Bytes(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless and ignores the quality argument, so 100 only fills the parameter.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	/** 今天之后第 n 天,如 "3月16日" */
	public static String getNextNDay(int n) {
		Calendar day = Calendar.getInstance();
		// Calendar.add rolls over months and years, so n = 1 on the last day of March gives
		// "4月1日"; a negative n counts back.
		day.add(Calendar.DAY_OF_MONTH, n);
		return new SimpleDateFormat("M月d日", Locale.CHINA).format(day.getTime());
	}

	/**
	 * 两个 "yyyy-MM-dd HH:mm:ss" 时间之差 {天, 时, 分, 秒};无法解析时全为 0
	 */
	public static long[] getDistanceTimes(String one, String two) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			// abs makes the order of the two times irrelevant. Example: a gap of 93784 s gives 1
			// day, 93784/3600 = 26 % 24 = 2 h, 1563 % 60 = 3 min and 4 s, that is {1, 2, 3, 4}.
			long diff = Math.abs(format.parse(one).getTime() - format.parse(two).getTime()) / 1000;
			return new long[] { diff / 86400, diff / 3600 % 24, diff / 60 % 60, diff % 60 };
		} catch (Exception e) {
			// This also catches the NullPointerException that parse throws for a null time.
			return new long[] { 0, 0, 0, 0 };
		}
	}

	/** 起飞-到达,只取 "HH:mm",如 "07:30-09:45" */
	public static String getPlaneTime(String depTime, String arrTime) {
		return hourMinute(depTime) + "-" + hourMinute(arrTime);
	}

	private static String hourMinute(String time) {
		Matcher m = HOUR_MINUTE.matcher(time == null ? "" : time);
		// A string with no time in it, such as "--", is returned unchanged.
		return m.find() ? m.group() : time;
	}

	/** 有内容时显示白底 */
	public static void setGridviewBg(GridView gridView, int count) {
		// A count of 0 or less gives a transparent background.
		gridView.setBackgroundColor(count > 0 ? Color.WHITE : Color.TRANSPARENT);
	}

	/**
	 * 微博/QQ 登录:先在社交平台授权,授权结果(media_uid、name)交给 MemberService.weiboLogin 登录会员,
	 * 结果回到 listener;授权失败时 listener.onError
	 */
	public static void loginByWeibo(final Activity activity, final String mediaType, final TeemaxListener listener) {
		// The callback is set statically on SocialOAuthActivity, so it has to be in place before
		// startActivity below.
		SocialOAuthActivity.setListener(new IBaiduListener() {
			@Override
			public void onComplete(JSONObject result) {
				// 登录方式 1:QQ, 2:新浪微博
				String type = MediaType.SINAWEIBO.toString().equals(mediaType) ? "2" : "1";
				// optString gives an empty string for a missing key, so the member login still
				// runs without media_uid or name.
				MemberService.weiboLogin(result.optString("media_uid"), type, result.optString("name"), listener,
						activity);
			}

			@Override
			public void onComplete() {
			}

			@Override
			public void onComplete(JSONArray array) {
			}

			@Override
			public void onError(BaiduException e) {
				listener.onError(e);
			}

			@Override
			public void onCancel() {
				listener.onCancel();
			}
		});
		Bundle bundle = new Bundle();
		// The client id is looked up under MediaType.BAIDU, whichever platform is being
		// authorized.
		bundle.putString("client_id", SocialConfig.getInstance(activity).getClientId(MediaType.BAIDU));
		bundle.putString("media_type", mediaType);
		activity.startActivity(new Intent(activity, SocialOAuthActivity.class).putExtras(bundle));
	}

	public static void shareToWeibo(Activity activity, String mediaType, String title, String content,
			Bitmap bitmap, IBaiduListener listener) {
		ShareContent shareContent = new ShareContent();
		shareContent.setContent(withTitle(title, content));
		// A recycled bitmap can no longer be read, so in that case only the text is shared.
		if (bitmap != null && !bitmap.isRecycled()) {
			shareContent.setImageData(bitmap);
		}
		String clientId = SocialConfig.getInstance(activity).getClientId(MediaType.BAIDU);
		SocialShare.getInstance(activity, clientId).share(shareContent, mediaType, listener);
	}

	/** 打开分享编辑界面 AddWeiboActivity */
	public static void startShareActivity(Activity activity, String title, String content, String imgPath,
			String mediaType) {
		// getIntentByClassName comes from the parent AppMethod.
		Intent intent = getIntentByClassName(activity, "AddWeiboActivity");
		intent.putExtra("content", withTitle(title, content));
		intent.putExtra("path", imgPath);
		intent.putExtra("weiboType", mediaType);
		activity.startActivity(intent);
	}

	private static String withTitle(String title, String content) {
		// Example: title "A" and content "B" give "A B"; when isEmpty accepts the title, the
		// content is returned alone.
		return isEmpty(title) ? content : title + " " + content;
	}
}
