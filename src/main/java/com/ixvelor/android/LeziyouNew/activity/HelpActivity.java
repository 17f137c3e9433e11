/*
 * Help screen backed by one TravelHelp, which is kept in a field and also installed as
 * functionView. When a gallery pick returns, onActivityResult resolves the picked Uri to a file
 * path and gives that file to TravelHelp.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.extra.TravelHelp;

import java.io.File;

/**
 * 求助页。相册选中的图片作为求助图片;拍照时 TravelHelp 已记下照片文件。
 */
public class HelpActivity extends BaseActivity {

	private TravelHelp travelHelp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		travelHelp = new TravelHelp(this);
		functionView = travelHelp;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful SELECT_PICTURE result that carries a Uri is handled here. Cancels and
		// other request codes fall through to super.
		if (requestCode == TravelHelp.SELECT_PICTURE && resultCode == RESULT_OK && data != null
				&& data.getData() != null) {
			Uri uri = data.getData();
			String path = uri.getPath();
			// A file: Uri already holds the path. Other schemes, such as content:, are resolved by
			// asking MediaStore for the DATA column.
			if (!"file".equals(uri.getScheme())) {
				Cursor cursor = getContentResolver().query(uri,
						new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				if (cursor != null) {
					// An empty cursor gives a null path, so no picture is set. The cursor is
					// closed before the path is used.
					path = cursor.moveToFirst() ? cursor.getString(0) : null;
					cursor.close();
				}
			}
			if (path != null) {
				travelHelp.setPicFile(new File(path));
			}
		}
		// super is called for every request code and result, so BaseActivity still gets each
		// result.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
