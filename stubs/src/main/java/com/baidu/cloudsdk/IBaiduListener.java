/*
 * Stand-in for the Baidu social SDK's IBaiduListener: how sign-in and share report back.
 */
package com.baidu.cloudsdk;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IBaiduListener {

	void onComplete();

	void onComplete(JSONObject data);

	void onComplete(JSONArray data);

	void onError(BaiduException e);

	void onCancel();
}
