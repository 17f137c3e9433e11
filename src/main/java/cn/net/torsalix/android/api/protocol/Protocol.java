package cn.net.torsalix.android.api.protocol;

import cn.net.torsalix.android.api.common.SystemConfig;
import cn.net.torsalix.android.api.common.TeemaxException;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 协议：2种模式读请求：HTTP，SOCKET
 * 
 * 
 * 调用方式：
 * HttpProtocol httpProtocol = new HttpProtocol();//http请求 
 * httpProtocol.setService("");//设置request接口
 * httpProtocol.setMethod("");//设置method名称
 * httpProtocol .addParam("key", "value");//设置方法内的参数
 * JSONObject json = httpProtocol.get();//或者 JSONObject json = httpProtocol.post();
 * 
 * 
 */
public abstract class Protocol {
	/**
	 * Transport kinds. Only HttpProtocol is shown extending this class.
	 */
	public enum ProtocolType {
		// http请求
		HTTP,
		
		// socket请求
		SOCKET
	}

	// 请求域名
	protected String url = SystemConfig.getUrl();
	
	// 请求分组URL
	protected String service;
	
	// 请求方法
	protected String method;

	/**
	 * Setters return this so the calls can be chained as in the class comment.
	 */
	public Protocol setService(String service) {
		this.service = service;
		return this;
	}
	
	public Protocol setMethod(String method) {
		this.method = method;
		return this;
	}
	
	public String getUrl() {
		return url;
	}

	/**
	 * Replaces the base address that service and method are appended to.
	 */
	public Protocol setUrl(String url) {
		this.url = url;
		return this;
	}


	/**
	 * Implementations decide which value types are kept. HttpProtocol keeps only File and String
	 * values.
	 */
	public abstract Protocol addParam(String key, Object value);
	 /**
     * post方式请求,接受到是一个json字符串，里面可以带list
     * @throws TeemaxException 
     */
    public abstract JSONObject post() throws TeemaxException;
     /**
     * get方式请求
     * @throws TeemaxException 
     */
	public abstract JSONObject get() throws TeemaxException;

    /**
     * get方式请求
     * @throws TeemaxException 
     */
	public abstract JSONArray getArray()throws TeemaxException;
}
