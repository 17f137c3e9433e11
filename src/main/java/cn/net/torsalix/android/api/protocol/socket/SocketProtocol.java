/*
 * Sends one JSON request over a TCP connection with Apache MINA and returns the parsed one-line
 * reply. Parameters collect through addParam. get or getArray wraps them with the inherited
 * service and method, then runs connect, write and close in that order. Each call replaces the
 * connector and session fields, so one instance should serve one call at a time.
 */
package cn.net.torsalix.android.api.protocol.socket;

import cn.net.torsalix.android.api.common.SystemConfig;
import cn.net.torsalix.android.api.common.TeemaxException;
import cn.net.torsalix.android.api.protocol.Protocol;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.ReadFuture;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.executor.ExecutorFilter;
import org.apache.mina.transport.socket.SocketConnector;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

public class SocketProtocol extends Protocol {
	private SocketConnector connector;
	private ConnectFuture future;
	private IoSession session;
	private Map<String,String> params = new HashMap<String,String>();
	
	/**
	 * Waits up to 3 s to connect. A failed connection shows up when getSession throws, and the
	 * connector is then disposed before the exception is rethrown.
	 */
	private boolean connect() throws TeemaxException{
		connector = new NioSocketConnector();
		connector.setConnectTimeoutMillis(3000);
		SocketSessionConfig cfg = connector.getSessionConfig();
		cfg.setUseReadOperation(true);
		DefaultIoFilterChainBuilder defaultIoFilterChainBuilder = connector.getFilterChain();
		TextLineCodecFactory tlcf = new TextLineCodecFactory(
				Charset.forName( "UTF-8" ),
				LineDelimiter.WINDOWS.getValue(),
				LineDelimiter.WINDOWS.getValue());
		// Lines of up to 2 * 1024 * 1024 = 2,097,152 are accepted in both directions, framed by
		// CRLF.
		tlcf.setDecoderMaxLineLength(1024 * 1024 *2);
		tlcf.setEncoderMaxLineLength(1024 * 1024 *2);
		defaultIoFilterChainBuilder.addLast( "codec", new ProtocolCodecFilter(tlcf));
		defaultIoFilterChainBuilder.addLast("exceutor", new ExecutorFilter(Executors.newCachedThreadPool()));
		this.future = connector.connect(new InetSocketAddress(SystemConfig.getAddress(), SystemConfig.getPort()));
		future.awaitUninterruptibly();
		try {
			this.session = future.getSession();
		} catch (RuntimeException e) {
			connector.dispose();
			throw e;
		}
		return true;  
	}  
	  
	private Object write(JSONObject request){
		Object obj = null;
		if(session != null){
			// The text codec appends CRLF, so the JSON string goes out as one line, and the write
			// is awaited before the reply is read.
			session.write(request.toString()).awaitUninterruptibly();
			ReadFuture readFuture = session.read();
			// Waits at most 30 s for one decoded line. On timeout, or when there is no session,
			// null is returned.
			if ( readFuture.awaitUninterruptibly(30L, TimeUnit.SECONDS) ) { 
				obj = readFuture.getMessage();
			}
		}
		return obj;
	}  
	  
	private boolean close(){
		boolean result = false;
		try {
			if(session != null){
				// Waits at most 1000 ms for the session to close, then disposes the connector. The
				// result is true only when a session existed, and false after any exception.
				session.getCloseFuture().awaitUninterruptibly(1000); 
			    connector.dispose(); 
			    result = true;
			}  
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public Protocol addParam(String key, Object value){
		// The value is cast to String, so other types throw ClassCastException. A repeated key
		// replaces the earlier value, and entries stay in the map across calls.
		params.put(key, (String) value);
		return this;
	}
	
	@Override
	public JSONObject get() throws TeemaxException{
		// Example: service "hotspot", method "list" and param a=1 give
		// {"SERVICE":"hotspot","METHOD":"list","PARAMS":[{"a":"1"}]}. PARAMS order follows HashMap
		// iteration, not insertion.
		JSONObject sendObj = new JSONObject();
		sendObj.put("SERVICE", service);
		sendObj.put("METHOD", method);    
		JSONArray arr = new JSONArray();    
		for (String key : params.keySet()) {    
			JSONObject o2 = new JSONObject();
			o2.put(key, params.get(key));
			arr.add(o2);  
		}  
		sendObj.put("PARAMS", arr);
		connect();
		JSONObject result;
		try {
			result = JSONObject.parseObject((String) write(sendObj));
		} finally {
			close();
		}
		return result;
	} 
	
	public JSONArray getArray() throws TeemaxException{
		JSONObject sendObj = new JSONObject();
		sendObj.put("SERVICE", service);
		sendObj.put("METHOD", method);    
		JSONArray arr = new JSONArray();    
		for (String key : params.keySet()) {    
			JSONObject o2 = new JSONObject();
			o2.put(key, params.get(key));
			arr.add(o2);  
		}  
		sendObj.put("PARAMS", arr);
		connect();
		JSONArray result;
		try {
			// Same request and cleanup as get, but the reply line is parsed as a JSON array.
			result = JSONObject.parseArray((String) write(sendObj));
		} finally {
			close();
		}
		return result;
	}

	@Override
	public JSONObject post() throws TeemaxException {
		return null;
	}

}
