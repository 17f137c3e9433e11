/*
 * Stand-in for the Baidu map SDK's initialiser (the SDK can't be had from the registries).
 * It keeps the application context for the other map stand-ins; there is no native engine to start.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	private static Context context;

	public static void initialize(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}
}
