/*
 * A FileBody for multipart uploads that also carries the form field name. HttpProtocol and
 * HttpConfig read it through getName() as the part name when they build a MultipartEntity. Each
 * constructor hands its file, MIME type, charset and file name straight to FileBody.
 */
package cn.net.torsalix.android.api.protocol.http;

import java.io.File;

import org.apache.http.entity.mime.content.FileBody;

public class UploadFile extends FileBody {
	
	private String name;

	public UploadFile(String name, File file) {
		super(file);
		this.name = name;
	}

	public UploadFile(String name, File file, String mimeType) {
		super(file, mimeType);
		this.name = name;
	}

	public UploadFile(String name, File file, String mimeType, String charset) {
		super(file, mimeType, charset);
		this.name = name;
	}

	public UploadFile(String name, File file, String filename, String mimeType,
			String charset) {
		super(file, filename, mimeType, charset);
		this.name = name;
	}
	
	/**
	 * Renaming a queued file changes its part name, because the entity is built only when a
	 * request is sent.
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

}
