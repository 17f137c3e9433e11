/*
 * Runs a Weibo request on a new thread with the current access token and hands the result to the
 * listener on the Activity's UI thread.
 */
package cn.net.torsalix.android.api.weibo;

import android.app.Activity;

import java.io.IOException;

public class AsyncWeiboRunner {
	
	private Weibo mWeibo;
	
	public AsyncWeiboRunner(Weibo weibo){
		
		mWeibo = weibo;
	}
	
	
	public void request(final Activity context, final String url, final WeiboParameters params,
			final String httpMethod, final RequestListener listener){
		
		new Thread(){
			@Override
			public void run() {
				try {
					
					// The token is read when the thread runs, not when request is called.
					final String resp = mWeibo.request(context, url, params, httpMethod, mWeibo.getAccessToken());
					
					context.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// A null response or a null listener means no callback at all.
							if(listener!=null && resp!=null)
								listener.onComplete(resp);
						}
					});
				} catch (WeiboException e) {
					
					context.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// As on the success path, a null listener is skipped.
							if(listener!=null)
								listener.onError(e);
						}
					});
					
				} 
			}
		}.start();
	}
	
	
	public interface RequestListener {
		
		public void onComplete(String response);
		public void onIOException(IOException e);
		public void onError(WeiboException e);
	}
}
