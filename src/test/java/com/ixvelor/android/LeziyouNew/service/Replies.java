/*
 * Each service callback stores its result under the method name. await takes that result out, so a
 * later call with the same name waits for a fresh reply. Creating a Replies starts StandInServer,
 * and error or exception callbacks fail the test.
 */
package com.ixvelor.android.LeziyouNew.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.net.torsalix.android.api.common.TeemaxListener;

import java.util.HashMap;
import java.util.Map;

import standin.StandInServer;

/** Collects what a service reports, running the main looper until the reply for a method arrives. */
class Replies implements TeemaxListener {
	private final Map<String, Object> replies = new HashMap<String, Object>();

	Replies() {
		StandInServer.start();
	}

	Object await(String method) throws InterruptedException {
		for (int i = 0; i < 500 && !replies.containsKey(method); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			// Up to 500 rounds of idle plus 20 ms, about ten seconds, before a missing reply
			// becomes an AssertionError.
			Thread.sleep(20);
		}
		if (!replies.containsKey(method)) throw new AssertionError("no reply for " + method);
		// remove rather than get, so the same method can be awaited again for its next call.
		return replies.remove(method);
	}

	public void onNetWorkComplete(String method, Object result) {
		replies.put(method, result);
	}

	public void onDbComplete(String method, Object result) {
		replies.put(method, result);
	}

	public void onException(Exception error) {
		throw new AssertionError(error);
	}

	public void onError(Exception error) {
		throw new AssertionError(error);
	}

	public void onCancel() {
	}
}
