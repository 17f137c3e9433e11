/*
 * Static helpers shared by service classes: factories for the HTTP and socket protocol objects, a
 * Handler that routes result messages to a TeemaxListener, and a two-step URL read. getInputStream
 * opens the URL, and getInputStreamString turns the stream into text.
 */
package cn.net.torsalix.android.api.service;

import android.os.Message;
import android.util.Log;

import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.TeemaxHanndle;
import cn.net.torsalix.android.api.common.TeemaxListener;
import cn.net.torsalix.android.api.protocol.http.HttpProtocol;
import cn.net.torsalix.android.api.protocol.socket.SocketProtocol;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

public class BaseService {
	/**
	 * 打开访问网络的网络
	 */
	protected static HttpProtocol openHttpProtocol(){
		HttpProtocol httpProtocol = new HttpProtocol();
		return httpProtocol;
	}
	
	/**
	 * 打开访问网络的网络
	 */
	protected static SocketProtocol openSocketProtocol(){
		SocketProtocol socketProtocol = new SocketProtocol();
		return socketProtocol;
	}
	
	/**
	 * 得到业务的Handler类
	 */
	protected static TeemaxHanndle getHandler(final TeemaxListener teemaxListener, String method){
		// msg.what picks the callback. The two success codes pass msg.obj along with the method
		// name. Both fail codes cast msg.obj to Exception, so the sender must put an Exception
		// there. Other codes are ignored.
		TeemaxHanndle handler = new TeemaxHanndle(method) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case BaseConstant.MSG_NET_DATA_SUCCESS:
		    			teemaxListener.onNetWorkComplete(method, msg.obj);
		    			break;
		    		case BaseConstant.MSG_NET_DATA_FAIL:
		    			teemaxListener.onException((Exception)msg.obj);
		    			break;
		    		case BaseConstant.MSG_DB_DATA_SUCCESS:
		    			teemaxListener.onDbComplete(method, msg.obj);
		    			break;
		    		case BaseConstant.MSG_DB_DATA_FAIL:
		    			teemaxListener.onException((Exception)msg.obj);
		    			break;
		    		default:
		    			break;
				}
			}
		};
		return handler;
	}
	
	/**
	 * 获取数据的输入流
	 */
	public static InputStream getInputStream(String urlPath) {
		InputStream inputStream = null;
		// Any exception, such as a malformed URL or a failed connection, is swallowed and null is
		// returned. The connect timeout is 30 s.
		try {
			URL url = new URL(urlPath);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(1000 * 30);
			conn.setRequestProperty("Charsert", "UTF-8");
			// getContentLength() makes the connection. A server that sends no Content-Length
			// reports -1, and its body is still read.
			if (conn.getContentLength()!=0) {
				inputStream = conn.getInputStream();
			    Log.i("输出", "网络输入流有数据:" + urlPath);
			 }
			else {
				// A declared length of 0 leaves the result null.
				Log.i("输出", "网络输入流无数据:" + urlPath);
			}
		} catch (Exception e) {
		}
		return inputStream;
	}

	/**
	 * The stream is read as UTF-8 text, and newline becomes a space, e.g. "a\nb" gives "a b". If an
	 * IOException occurs, the text read so far is returned.
	 */
	public static String getInputStreamString(InputStream is) {
		String result = null;
		if (is == null) {
			return null;
		} else {
			StringBuffer sb = new StringBuffer();
			int i;
			try {
				Reader reader = new InputStreamReader(is, "UTF-8");
				// Characters are read one at a time, and only '\n' is replaced, so "a\r\nb" gives
				// "a\r b".
				while ((i = reader.read()) != -1) {
					if ((char) i == '\n') {
						sb.append(" ");
					} else {
						sb.append((char) i);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			result = sb.toString();
		}
		return result;
	}
	
	/**
	 * CallBack
	 */
	public interface OnCallBack<T> {
		/**
		 * Generic callback that receives one result of type T.
		 */
		public void onSuccess(T t);
	}
}
