/*
 * Static shortcuts that start system activities through intents: a dialer prefilled with a number,
 * a URL in the default viewer, and local audio or image files opened by MIME type. Each call
 * starts the intent straight from the given activity.
 */
package cn.net.torsalix.android.api.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 调用系统界面:拨号、浏览器、播放音频、查看图片
 */
public class StartSystemActivity {

	public static void callNum(Activity activity, String phone) {
		// ACTION_DIAL only shows the dialer with the number filled in; the user still has to place
		// the call.
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	public static void openSite(Activity activity, String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public static void playMp3(String path, Activity activity) {
		view(activity, path, "audio/mp3");
	}

	public static void startImgBrowse(String filePath, Activity activity) {
		view(activity, filePath, "image/*");
	}

	private static void view(Activity activity, String path, String type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), type);
		activity.startActivity(intent);
	}
}
