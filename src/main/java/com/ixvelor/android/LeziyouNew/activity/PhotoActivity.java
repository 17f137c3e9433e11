/*
 * Starts the camera as soon as it opens and saves the photo to a timestamped file under the app's
 * "img" folder. The file path is also saved to the "share" preferences, so it can be rebuilt if
 * picFile is lost before the result comes back. When the camera returns OK and the file exists, a
 * dialog offers two weibo services, and the choice opens AddWeiboActivity with the image path and
 * then closes this screen. Any other result closes the screen at once.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.baidu.cloudsdk.social.core.MediaType;
import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.leziyou_res.common.PathManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoActivity extends BaseActivity {

	/**
	 * 0x110 is 272; onActivityResult accepts only this request code.
	 */
	private static final int REQUEST_TAKE_PHOTO = 0x110;
	private static final String TAG = "PhotoActivity";
	/**
	 * Set in takePhoto; it is null if the activity was recreated while the camera was open, and
	 * then the path is read back from preferences.
	 */
	private File picFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "start");
		takePhoto();
	}

	public void takePhoto() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		String path = PathManager.getAppRootPath() + "img" + "/";
		File file = new File(path);
		if (!file.exists()) {
			// mkdir creates only the last folder, so the app root path must already exist; its
			// result is not checked.
			file.mkdir();
		}
		SharedPreferences share = getSharedPreferences("share",
				Context.MODE_PRIVATE);
		// Two-digit year down to seconds, so names sort by time, and two photos taken in the same
		// second get the same file name.
		SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
		long c = System.currentTimeMillis();
		Date date = new Date(c);
		String name = format.format(date);
		picFile = new File(path, name + ".jpg");
		// commit writes the path before the camera starts, so onActivityResult can rebuild the
		// file if this instance is lost.
		share.edit().putString("url", picFile.getAbsolutePath()).commit();
		Uri imageUri = Uri.fromFile(picFile);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
			if (picFile == null) {
				SharedPreferences share = getSharedPreferences("share",
						Context.MODE_PRIVATE);
				// If the "url" key is absent, path is null and the File constructor throws.
				String path = share.getString("url", null);
				picFile = new File(path);
			}
			// The camera can return OK without writing the file; in that case the toast is shown
			// and the activity stays open.
			if (!picFile.exists()) {
				Toast.makeText(PhotoActivity.this, "照片保存失败", Toast.LENGTH_LONG)
						.show();
				return;
			}
			showShareDialog(picFile);
		} else {
			// Any other request code, or a cancelled or failed capture, closes the activity.
			PhotoActivity.this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void showShareDialog(final File picFile) {
		String[] items = { "新浪微博", "腾讯微博" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("分享图片").setItems(items,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which follows the order of items: 0 chooses the Sina type and 1 the
						// Tencent type; both start AddWeiboActivity with the same path and text.
						switch (which) {
						case 0:
							Intent sinaIntent = new Intent(PhotoActivity.this,AddWeiboActivity.class);
							sinaIntent.putExtra("path", picFile.getAbsolutePath());
							sinaIntent.putExtra("content", "测试哟,当真你就傻了..");
							sinaIntent.putExtra("weiboType",MediaType.SINAWEIBO.toString());
							PhotoActivity.this.startActivity(sinaIntent);
							PhotoActivity.this.finish();
							break;
						case 1:
							Intent qqIntent = new Intent(PhotoActivity.this,AddWeiboActivity.class);
							qqIntent.putExtra("path", picFile.getAbsolutePath());
							qqIntent.putExtra("content", "测试哟,当真你就傻了..");
							qqIntent.putExtra("weiboType",MediaType.QQWEIBO.toString());
							PhotoActivity.this.startActivity(qqIntent);
							PhotoActivity.this.finish();
							break;
						}
					}
				});
		builder.create().show();
	}
}
