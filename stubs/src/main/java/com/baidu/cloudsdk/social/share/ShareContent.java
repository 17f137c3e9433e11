/*
 * Stand-in for the Baidu social SDK's ShareContent: the text, picture and link of a share.
 */
package com.baidu.cloudsdk.social.share;

import android.graphics.Bitmap;
import android.net.Uri;

public class ShareContent {

	String content, linkUrl;
	Bitmap imageData;
	Uri imageUri;

	public void setContent(String content) {
		this.content = content;
	}

	public void setImageData(Bitmap imageData) {
		this.imageData = imageData;
	}

	public void setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
