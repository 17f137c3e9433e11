/*
 * Implements HttpUploadService with an upload method that returns at once, sending nothing and
 * calling no listener method.
 */
package com.ixvelor.android.LeziyouNew.myutil;

import java.io.File;
import java.util.Map;

public class HttpUploadServiceImpl implements HttpUploadService {

	@Override
	public void upload(String urlString, Map<String, String> params, Map<String, File> files, HttpUploadListener listener) {
	}
}
