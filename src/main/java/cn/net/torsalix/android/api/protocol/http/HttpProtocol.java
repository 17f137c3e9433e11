/*
 * Sends one request to the server through Apache HttpClient and parses the reply with fastjson.
 * Callers set service and method, add parameters and files through addParam or addFile, and then
 * call post, get or getArray. Each of these strips the previous appId, timestamp and signature and
 * builds the endpoint as base/service!method.action. It then appends the common and caller
 * parameters as a query string, runs the request on a new DefaultHttpClient and returns the parsed
 * body, or null. The parameter and file lists stay on the instance between calls, so reusing an
 * instance resends what was added before.
 */
package cn.net.torsalix.android.api.protocol.http;

import cn.net.torsalix.android.api.common.AppMethod;
import cn.net.torsalix.android.api.common.BaseConstant;
import cn.net.torsalix.android.api.common.Out;
import cn.net.torsalix.android.api.common.SystemConfig;
import cn.net.torsalix.android.api.protocol.Protocol;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.httpclient.util.URIUtil;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpProtocol extends Protocol {
	
	/**
	 * Tag placed before the request url and the response body that get() prints through
	 * Out.println.
	 */
	static final String TAG = "HttpProtocol";
	
	// 应用ID
	private static final String APP_ID = "YOUR_APP_ID";
	
	// 签名密钥
	private static final String SIGNATURE_KEY = "YOUR_SIGNATURE_KEY";
	
	// Http响应成功状态码
	final static int HTTP_RES_SUCESS_STATUS = 200;
	
	// Http User-Agent
	final static String USER_AGENT = "Mozilla/4.5";
	
	// 通过Http协议传递的参数编码
	static String CHARSET = "UTF-8";
	
	// Http参数
	private List<ParamsPair> params = new ArrayList<ParamsPair>();
	
	// 上传文件
	private List<UploadFile> files = new ArrayList<UploadFile>();

	// Http引擎参数
	private HttpParams httpParams = new BasicHttpParams();
	
	public void setHttpParams(HttpParams httpParams) {
		this.httpParams = httpParams;
	}

	/**
	 * Every request method reads its engine parameters here. Each call re-applies 20-second socket
	 * and connect timeouts and the stale-connection check, so these three keys cannot be changed
	 * through setHttpParams.
	 */
	public HttpParams getHttpParams() {
		httpParams.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 20*1000)  
		   .setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 20*1000)  
		    .setBooleanParameter(HttpConnectionParams.STALE_CONNECTION_CHECK, true);  
		return httpParams;
	}

	/**
	 * Callers pass hosts such as "http://web.wzta.gov.cn" with no trailing slash, so a service
	 * path gets its "/" here.
	 */
	@Override
	public String getUrl() {
		// If service or method is null, or url already ends in "/", url comes back as it is, so a
		// complete endpoint given to setUrl is left untouched.
		return service != null && method != null && !url.endsWith("/") ? url + "/" : url;
	}

	/**
	 * The list given here must support Iterator.remove, because removeCommonParams deletes entries
	 * from it before every request; addParam also appends to it.
	 */
	public void setParams(List<ParamsPair> params) {
		this.params = params;
	}

	public List<ParamsPair> getParams() {
		return params;
	}
	
	/**
	 * Each queued file becomes one part, and the part's name is the UploadFile's getName().
	 */
	public MultipartEntity getMultipartEntity() {
		if (!files.isEmpty()) {
			MultipartEntity entity = new MultipartEntity();
			for (UploadFile up : files) {
				entity.addPart(up.getName(), up);
			}
			return entity;
		}
		return null;
	}

	public void setFiles(List<UploadFile> files) {
		this.files = files;
	}

	public List<UploadFile> getFiles() {
		return files;
	}

	/**
	 * Declared without throws because every failure is caught and logged. Callers must therefore
	 * check the returned object for null.
	 */
	@Override
	public JSONObject post() {
		JSONObject result = null;
		// Clears the common parameters left by an earlier call on this instance, so a repeated
		// post does not send two timestamps or two signatures.
		removeCommonParams();
		
		// Start time for the TAKE figure in the closing log line.
		long sT = System.currentTimeMillis();
		
		//拼请求串
    	String url = "";
    	if(this.service != null && this.method != null) {
    		// With url "host", service "app" and method "list", getUrl gives "host/", and this
    		// line yields "host/app!list.action".
    		url = this.getUrl() + this.service + "!" + this.method + ".action";
    	} else {
    		// Without both service and method, the base url is the whole endpoint, and the next
    		// block adds no appId or signature.
    		url = this.getUrl();
    	}
    	
    	String pm = "";
    	//公共参数
    	if(this.service != null && !this.service.trim().equals("") && this.method != null && !this.method.trim().equals("")){

			// Common parameters are added only when service and method are both non-blank after
			// trimming. A blank but non-null pair still builds the .action path above but is sent
			// without them.
			this.addParam("appId", APP_ID);
			// When BaseConstant.DEBUG is true, only appId is sent; timestamp and signature are
			// added only when it is false.
			if(!BaseConstant.DEBUG){
	    		//时间戳
	    		long idtimestamp = System.currentTimeMillis() / 1000;
	    		// The timestamp is in seconds, not milliseconds: 12345678 ms divides down to
	    		// 12345.
	    		this.addParam("timestamp", String.valueOf(idtimestamp));
	    		//签名
	    		StringBuffer sb = new StringBuffer();
				// The signature input is APP_ID, the upper-cased service, "!", the upper-cased
				// method, and the MD5 of the signing key followed by the timestamp. Service "app"
				// and method "list" at 12345 give APP_ID + "APP!LIST" + md5(key + "12345"), and
				// the next line hashes that whole string again.
				sb.append(APP_ID)
				.append(service.toUpperCase())
				.append("!")
				.append(method.toUpperCase())
				.append(AppMethod.getMD5Str(SIGNATURE_KEY+idtimestamp));
				String req = AppMethod.getMD5Str(sb.toString());
				try {
					// If UTF-8 were unsupported, the signature would be left out and the request
					// would still be sent.
					this.addParam("signature", URLEncoder.encode(req, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
    		}
    	}
        //拼请求参数串
        if(!this.getParams().isEmpty())
    		pm = (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(this.getParams(), CHARSET);
    	
        // pm stays empty when there are no parameters, so the url is left bare.
        url += pm;
        
        //创建http-post请求
        HttpPost httpPost = new HttpPost(url);
        // The status stays 0 in the log if execute throws before any status arrives.
        int statusCode = 0;
        try {
        	// Applies the 20-second timeouts from getHttpParams.
        	httpPost.setParams(getHttpParams());
        	httpPost.setHeader("User-Agent", USER_AGENT);
			//对请求参数进行编码,并添加到请求实体
			UrlEncodedFormEntity urlEncodedFormEntity = new UrlEncodedFormEntity(this.getParams(), CHARSET);
			httpPost.setEntity(urlEncodedFormEntity);
			httpPost.setEntity(this.getMultipartEntity());//相片等上传
			//执行post请求,获取所有的Response信息
			HttpResponse httpResponse = new DefaultHttpClient().execute(httpPost);
			statusCode = httpResponse.getStatusLine().getStatusCode();
			// Only status 200 is read. Any other status returns null without reading the body.
			if(statusCode == HTTP_RES_SUCESS_STATUS){
				//获取返回响应的实体
				HttpEntity resEntity = httpResponse.getEntity(); 
				//对响应内容进行编码,保存在字符串response中
				String response = EntityUtils.toString(resEntity); 
				
				if (SystemConfig.DEBUG()) AppMethod.Log("Response:" + response);
				
				// A body that is not a JSON object makes this parse fail, and the catch below
				// turns that into a null result as well.
				result = JSON.parseObject(response);
			}
		}catch(Exception e){
			// Failures are logged and swallowed here, so this method never throws.
			AppMethod.Log("error:" + e.getMessage());
		}finally{
			// abort releases the connection whether the request succeeded or failed.
			httpPost.abort();
		}
        
        long eT = System.currentTimeMillis();
        // Written only when SystemConfig.DEBUG() is true. TAKE is eT minus sT in milliseconds.
        if (SystemConfig.DEBUG()) AppMethod.Log(MessageFormat.format("SUCCESS! METHOD=[{0}],URL=[{1}],STATUS=[{2}],TAKE=[{3}]", "HttpProtocol.post", url, statusCode, (eT-sT)));
        return result;
	}

	/**
	 * Sends all parameters in the query string and builds no request body, so files queued through
	 * addParam or addFile are not uploaded by this method.
	 */
	@Override
	public JSONObject get() {
		JSONObject result = null;
		// Same cleanup as in post(), so a reused instance sends a fresh timestamp and signature
		// instead of stacking old ones.
		removeCommonParams();
		
		long sT = System.currentTimeMillis();
		
		//拼请求串
    	String url = "";
    	if(this.service != null && this.method != null) {
    		// The endpoint is built exactly as in post().
    		url = this.getUrl() + this.service + "!" + this.method + ".action";
    	} else {
    		url = this.getUrl();
    	}
    	
    	String pm = "";
    	
    	//公共参数
    	if(this.service != null && !this.service.trim().equals("") && this.method != null && !this.method.trim().equals("")){

			// This signing block is identical to the ones in post() and getArray(), so the server
			// sees the same appId, timestamp and signature fields from all three.
			this.addParam("appId", APP_ID);
			if(!BaseConstant.DEBUG){
	    		//时间戳       		
	    		long idtimestamp = System.currentTimeMillis() / 1000;
	    		this.addParam("timestamp", String.valueOf(idtimestamp));
	    		//签名
	    		StringBuffer sb = new StringBuffer();
				sb.append(APP_ID)
				.append(service.toUpperCase())
				.append("!")
				.append(method.toUpperCase())
				.append(AppMethod.getMD5Str(SIGNATURE_KEY+idtimestamp));
				String req = AppMethod.getMD5Str(sb.toString());
				try {
					this.addParam("signature", URLEncoder.encode(req, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
    		}
    	}
        //拼请求参数串
        if(this.getParams().size() > 0) {
    		// URLEncodedUtils.format joins the pairs as name=value separated by "&", and the
    		// leading "&" added here is the one turned into "?" below.
    		pm = "&" + URLEncodedUtils.format(this.getParams(), CHARSET);
            if(this.getParams().size() > 0) {//对非法字符编码
            	try {
            		// The first "&" becomes "?", so "&a=1&b=2" turns into "?a=1&b=2". Names and
            		// values were already escaped as they were joined.
            		pm = pm.replaceFirst("&", "?");
				} catch (Exception e) {
					AppMethod.Log("error:" + e.getMessage());
				}
            }
    	}
        
        url += pm;
        
      //创建http-get请求
        HttpGet httpGet = new HttpGet(url);
        // Prints the full request url under the tag, including the signature when one was added.
        Out.println(TAG+" url", url);
        int statusCode = 0;
        try {
        	httpGet.setParams(getHttpParams());
        	httpGet.setHeader("User-Agent", USER_AGENT);
			//执行get请求,获取所有的Response信息
			HttpResponse httpResponse = new DefaultHttpClient().execute(httpGet);
			
			statusCode = httpResponse.getStatusLine().getStatusCode();
			// Only a 200 reply is read; any other status leaves the result null.
			if(statusCode == HTTP_RES_SUCESS_STATUS){
				//获取返回响应的实体
				HttpEntity resEntity = httpResponse.getEntity(); 
				//对响应内容进行编码,保存在字符串response中
				String response = EntityUtils.toString(resEntity); 
				
				// The body is logged on every call, not only in debug as in post(), and is also
				// printed through Out.
				AppMethod.Log(response);
				Out.println(TAG+" result", response);
				
				// A body that is not a JSON object makes the parse fail, which the catch turns
				// into a null result.
				result = JSON.parseObject(response);
			}
		}catch(Exception e){
			AppMethod.Log("error:" + e.getMessage());
		}finally{
			httpGet.abort();
		}
        
        long eT = System.currentTimeMillis();
        // Written on every call, not only in debug.
        AppMethod.Log(MessageFormat.format("SUCCESS! METHOD=[{0}],URL=[{1}],STATUS=[{2}],TAKE=[{3}]", "HttpProtocol.get", url, statusCode, (eT-sT)));
        return result;
	}
	
	/**
	 * Sends the same request as get(), but parses the body as a JSON array for endpoints that
	 * return a list. A body that is a JSON object makes the parse fail and yields null.
	 */
	@Override
	public JSONArray getArray() {
		JSONArray result = null;
		// Drops the previous common parameters before fresh ones are added below.
		removeCommonParams();
		
		long sT = System.currentTimeMillis();
		
		//拼请求串
    	String url = "";
    	if(this.service != null && this.method != null) {
    		url = this.getUrl() + this.service + "!" + this.method + ".action";
    	} else {
    		url = this.getUrl();
    	}
    	String pm = "";
    	
    	//公共参数
    	if(this.service != null && !this.service.trim().equals("") && this.method != null && !this.method.trim().equals("")){

			// Adds the same common parameters as get().
			this.addParam("appId", APP_ID);
			if(!BaseConstant.DEBUG){
	    		//时间戳
	    		long idtimestamp = System.currentTimeMillis() / 1000;
	    		this.addParam("timestamp", String.valueOf(idtimestamp));
	    		//签名
	    		StringBuffer sb = new StringBuffer();
				sb.append(APP_ID)
				.append(service.toUpperCase())
				.append("!")
				.append(method.toUpperCase())
				.append(AppMethod.getMD5Str(SIGNATURE_KEY+idtimestamp));
				String req = AppMethod.getMD5Str(sb.toString());
				try {
					this.addParam("signature", URLEncoder.encode(req, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
    		}
    	}
       //拼请求参数串
        if(this.getParams().size() > 0) {
    		pm = "&" + URLEncodedUtils.format(this.getParams(), CHARSET);
            if(this.getParams().size() > 0) {//对非法字符编码
            	try {
            		// The same "&" to "?" rewrite as in get().
            		pm = pm.replaceFirst("&", "?");
				} catch (Exception e) {
					AppMethod.Log("error:" + e.getMessage());
				}
            }
    	}
        
        url += pm;
        
      //创建http-get请求
        HttpGet httpGet = new HttpGet(url);
        int statusCode = 0;
        try {
        	httpGet.setParams(getHttpParams());
        	httpGet.setHeader("User-Agent", USER_AGENT);
			//执行get请求,获取所有的Response信息
			HttpResponse httpResponse = new DefaultHttpClient().execute(httpGet);
			statusCode = httpResponse.getStatusLine().getStatusCode();
			// Only a 200 reply is parsed; anything else returns null.
			if(statusCode == HTTP_RES_SUCESS_STATUS){
				//获取返回响应的实体
				HttpEntity resEntity = httpResponse.getEntity(); 
				//对响应内容进行编码,保存在字符串response中
				String response = EntityUtils.toString(resEntity); 
				AppMethod.Log(response);
				
				// Throws on a body that is not a JSON array, and the catch below then leaves the
				// result null.
				result = JSON.parseArray(response);
			}
		}catch(Exception e){
			AppMethod.Log("error:" + e.getMessage());
		}finally{
			httpGet.abort();
		}
        
        long eT = System.currentTimeMillis();
        AppMethod.Log(MessageFormat.format("SUCCESS! METHOD=[{0}],URL=[{1}],STATUS=[{2}],TAKE=[{3}]", "HttpProtocol.get", url, statusCode, (eT-sT)));
        return result;
	}

	
	/**
	 * Removes every appId, timestamp and signature pair, including any a caller added by hand, so
	 * each request carries one freshly built set.
	 */
	private void removeCommonParams() {
		// Removal goes through the iterator, so deleting during the scan does not throw
		// ConcurrentModificationException.
		for (Iterator<ParamsPair> it = getParams().iterator(); it.hasNext();) {
			String name = it.next().getName();
			if ("appId".equals(name) || "timestamp".equals(name) || "signature".equals(name)) {
				it.remove();
			}
		}
	}

	/**
	 * Files go to the upload list and strings to the parameter list. Any other type, including
	 * null and numbers, is dropped without notice, so callers must convert values to String first.
	 * Returns this so calls can be chained.
	 */
	@Override
	public Protocol addParam(String key, Object value) {
		if (value instanceof File) {
			getFiles().add(new UploadFile(key, (File)value));
		} else if (value instanceof String) {
			 getParams().add(new ParamsPair(key, (String)value));
		}
		return this;
	}

	/**
	 * Queues a part with an explicit file name, MIME type and charset, all passed straight to
	 * FileBody.
	 */
	public void addFile(String name, File file, String filename, String mimeType,
			String charset) {
		getFiles().add(new UploadFile(name, file, filename, mimeType, charset));
	}
	
	public void addFile(String name, File file) {
		getFiles().add(new UploadFile(name, file));
	}
	
	/**
	 * Uses the shared CHARSET as the part charset alongside the given MIME type.
	 */
	public void addFile(String name, File file, String mimeType) {
		getFiles().add(new UploadFile(name, file, mimeType, CHARSET));
	}
	
	public void addFile(String name, File file, String filename, String mimeType) {
		getFiles().add(new UploadFile(name, file, filename, mimeType, CHARSET));
	}
	
	/**
	 * Queues a ready-made part as it is; its getName() becomes the form field name.
	 */
	public void addFile(UploadFile uploadFile) {
		getFiles().add(uploadFile);
	}

}
