/*
 * Holds the settings for one HTTP request: string form parameters, files to upload and the
 * HttpClient engine parameters, each in its own replaceable field. getHttpParams stamps fixed
 * timeouts onto whichever HttpParams is current before returning it. getMultipartEntity turns the
 * file list into a request body.
 */
package cn.net.torsalix.android.api.protocol.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpConfig {
	
	String url;
	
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

	public HttpParams getHttpParams() {
		// This runs on every call, so the 20-second socket and connect timeouts and the
		// stale-connection check overwrite those keys in any HttpParams given to setHttpParams.
		httpParams.setIntParameter(HttpConnectionParams.SO_TIMEOUT, 20*1000)  
		   .setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 20*1000)  
		    .setBooleanParameter(HttpConnectionParams.STALE_CONNECTION_CHECK, true);  
		return httpParams;
	}

	public void setParams(List<ParamsPair> params) {
		this.params = params;
	}

	public List<ParamsPair> getParams() {
		return params;
	}
	
	public MultipartEntity getMultipartEntity() {
		if (!files.isEmpty()) {
			MultipartEntity entity = new MultipartEntity();
			for (UploadFile up : files) {
				entity.addPart(up.getName(), up);
			}
			return entity;
		}
		// With no files this returns null, not an empty multipart body.
		return null;
	}

	public void setFiles(List<UploadFile> files) {
		this.files = files;
	}

	public List<UploadFile> getFiles() {
		return files;
	}



}
