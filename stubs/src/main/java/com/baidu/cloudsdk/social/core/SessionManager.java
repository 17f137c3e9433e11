/*
 * Stand-in for the Baidu social SDK's SessionManager: the sign-in sessions by media type. The
 * stand-in sign-in never creates an account, so there are no sessions.
 */
package com.baidu.cloudsdk.social.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SessionManager {

	private static final SessionManager INSTANCE = new SessionManager();
	private final Map<String, Session> sessions = new HashMap<String, Session>();

	public static SessionManager getInstance(Context context) {
		return INSTANCE;
	}

	public Session get(String mediaType) {
		return sessions.get(mediaType);
	}

	public Session remove(String mediaType) {
		return sessions.remove(mediaType);
	}

	public static class Session {
		private long expiresAt;

		public boolean isExpired() {
			return System.currentTimeMillis() >= expiresAt;
		}
	}
}
