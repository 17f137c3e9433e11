/*
 * Callbacks reporting database or network results by method name, plus errors, exceptions and
 * cancellation.
 */
package cn.net.torsalix.android.api.common;

public interface TeemaxListener {
	
	public void onDbComplete(String method,Object result);

	public void onNetWorkComplete(String method,Object result);

	public void onError(Exception error);
	
	public void onCancel();
	
	public void onException(Exception error);
}
