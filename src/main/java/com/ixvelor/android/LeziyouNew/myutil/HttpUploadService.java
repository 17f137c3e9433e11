/*
 * Defines an upload contract that takes a URL, form fields and named files, with a listener that
 * receives status or error text.
 */
package com.ixvelor.android.LeziyouNew.myutil;

import java.io.File;
import java.util.Map;

public interface HttpUploadService {

	public void upload(String urlString, Map<String, String> params,
			Map<String, File> files, HttpUploadListener listener);

	public interface HttpUploadListener {
		void onStatus(String statusString);

		void onError(String errorString);
	}
}
