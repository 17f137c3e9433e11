/*
 * Lets the user write a short post with an optional picture and share it through SocialShare to
 * the platform named by the weiboType extra. onCreate reads the path, content, weiboType and
 * imgUrl extras, binds the views, and pre-fills the text and picture, either from a local file or
 * from an image URL loaded by AsyncImageLoader. The camera and album buttons start other
 * activities, and onActivityResult loads the picked image into bitmap and imgView. The delete
 * dialog clears those fields. Sending checks for a live session and runs OAuth first if needed.
 * shareContent then builds the post from the text box and whichever image fields are still set.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.BaseFileUtil;

import com.baidu.cloudsdk.BaiduException;
import com.baidu.cloudsdk.IBaiduListener;
import com.baidu.cloudsdk.social.core.MediaType;
import com.baidu.cloudsdk.social.core.SessionManager;
import com.baidu.cloudsdk.social.oauth.SocialConfig;
import com.baidu.cloudsdk.social.oauth.SocialOAuthActivity;
import com.baidu.cloudsdk.social.share.ShareContent;
import com.baidu.cloudsdk.social.share.SocialShare;
import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.common.AppConfig;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.common.TempMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddWeiboActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "AddWeiboActivity";
	private ImageButton xiance_ib;
	private ImageButton paizhao_ib;
	private Button sendBt;
	private Button btnBack;
	private ImageView delView;
	private ImageView imgView;
	private EditText sendEt;
	private String imgPath;
	private String content;
	private String weiboType;
	private String imgUrl;
	/**
	 * Local picture file. It is set from the path extra, or to the camera's target file before a
	 * capture, and is cleared by the delete dialog.
	 */
	private File picFile;
	
	/**
	 * These request codes let onActivityResult tell a camera result apart from an album result.
	 */
	private static final int REQUEST_CAMERA = 0x10000;
	private static final int REQUEST_PHOTO_ALBUM = 0x10001;
	private SocialShare socialShare;
	/**
	 * The image currently shown, which is attached as image data on share. The delete dialog
	 * recycles it and sets it to null, which is why shareContent checks isRecycled before using
	 * it.
	 */
	private Bitmap bitmap;
	/**
	 * Filled only in initData, and only when the path extra names an existing file that decodes to
	 * a bitmap.
	 */
	private byte[] localImgByte;
	private View proView;
	private View flPicView;
	private AsyncImageLoader imageLoader;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_weibo_layout);
		Log.e(TAG, "start");
		initBaiduShare();
		initShareData();
		// initShareData must run before initData, which reads the extras, and initView must run
		// before it too, since initData writes to sendEt, flPicView and imgView.
		initView();
		initData();
	}


	private void initBaiduShare() {
		// The client ID is always the one for MediaType.BAIDU, whatever weiboType the share
		// targets. ShareToWeibo passes the same ID to the OAuth screen.
		String clientID = SocialConfig.getInstance(this).getClientId(MediaType.BAIDU);
		socialShare = SocialShare.getInstance(this, clientID);
	}

	private void initShareData() {
		imgPath = getIntent().getStringExtra("path");
		content = getIntent().getStringExtra("content");
		weiboType = getIntent().getStringExtra("weiboType");
		imgUrl = getIntent().getStringExtra("imgUrl");
	}

	
	private void initView() {
		btnBack = (Button) findViewById(R.id.btn_back);
		xiance_ib = (ImageButton) findViewById(R.id.xiance_id);
		paizhao_ib = (ImageButton) findViewById(R.id.paizhao_id);
		sendBt = (Button) findViewById(R.id.send_id);
		
		imgView = (ImageView) findViewById(R.id.ivImage);
		delView = (ImageView) findViewById(R.id.ivDelPic);
		sendEt = (EditText) findViewById(R.id.edit_weibo);
		flPicView = findViewById(R.id.flPic);
		proView = findViewById(R.id.ProgessBar_layout);
		
		xiance_ib.setOnClickListener(this);
		paizhao_ib.setOnClickListener(this);
		sendBt.setOnClickListener(this);
		delView.setOnClickListener(this);
		btnBack.setOnClickListener(this);
	}

	private void initData() {
		sendEt.setText(content);
		// If the path is null or the file is missing, the picture frame stays hidden. If the file
		// exists but fails to decode, the frame is shown without an image.
		if(imgPath != null){
			picFile = new File(imgPath);
			if(picFile.exists() ){
				flPicView.setVisibility(View.VISIBLE);
				bitmap = BaseFileUtil.getBitmap(imgPath);
				if(bitmap != null){
					localImgByte = AppMethod.Bitmap2Bytes(bitmap);
					imgView.setImageBitmap(bitmap);
				}
			}
		}
		
		// If a URL is also given, bitmap is replaced by whatever loadDrawable returns right away.
		// The callback only updates imgView, not the field. So an image that arrives later is
		// shown but not attached as bitmap data, while imgUrl is still sent as the image URI.
		if(!AppMethod.isEmpty(imgUrl)){
			flPicView.setVisibility(View.VISIBLE);
			imageLoader = new AsyncImageLoader(activity, false);
			bitmap = imageLoader.loadDrawable(TempMethod.getImgUrl(imgUrl), new AsyncImageLoader.ImageCallback() {
				@Override
				public void imageLoaded(Bitmap bitmap, String imageUrl) {
					if (bitmap != null) {
						imgView.setImageBitmap(bitmap);
					}
				}
			});
			if (bitmap != null) {
				imgView.setImageBitmap(bitmap);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.paizhao_id: {  
    		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
    		// Each capture goes to a new file in the camera folder under the app root path, named
    		// with the yyyyMMddHHmmss pattern plus .jpg. The folder is created on first use.
    		String camera_path = PathManager.getAppRootPath() + "camera" + File.separator;
    		File appfile = new File(camera_path);
    		if(!appfile.exists()){
    			appfile.mkdirs();
    		}
    		Calendar calendar = Calendar.getInstance();
    		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    		picFile = new File(camera_path,format.format(calendar.getTime()) + ".jpg");
    		// The target path is also stored through AppConfig. onActivityResult uses it to
    		// rebuild picFile when the field is null after the camera returns.
    		AppConfig.getInstance(getDatabaseHelper()).setStore("camera_path", picFile.getPath());
    		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picFile)); 
    		startActivityForResult(intent, REQUEST_CAMERA);
        }  
		break;
		
		case R.id.xiance_id: {  
    		Intent innerIntent = new Intent();
			// The album is opened as a chooser over ACTION_GET_CONTENT for any image type. The
			// returned URI is resolved to a file path in onActivityResult.
			innerIntent.setType("image/*");
			innerIntent.setAction(Intent.ACTION_GET_CONTENT);
			//启动activity  
			Intent wrapperIntent = Intent
					.createChooser(innerIntent, "Select Picture");
	        startActivityForResult(wrapperIntent,REQUEST_PHOTO_ALBUM);
	        break;  
        } 
		case R.id.send_id:
			ShareToWeibo(weiboType);
			break;
		case R.id.ivDelPic:
			new AlertDialog.Builder(this).setTitle("确认删除图片？")
					.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Recycling frees the pixel memory, and nulling the field means
							// shareContent attaches no bitmap data.
							if(bitmap != null && !bitmap.isRecycled()){
								bitmap.recycle();
								bitmap = null;
							}
							// imgUrl is cleared as well, so no image URI is sent. imgPath is left
							// unchanged.
							picFile =null;
							imgUrl = null;
							flPicView.setVisibility(View.GONE);
						}
					}).setNegativeButton("取消", null).show();
			break;
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}


	private void ShareToWeibo(final String weiboType) {
		// Sessions are looked up by the same weiboType string that is later used as the share
		// target.
		SessionManager.Session session = SessionManager.getInstance(AddWeiboActivity.this).get(weiboType);
		 // 已有有效会话时直接分享，否则先授权
		 if (session != null && !session.isExpired()) {
			 shareContent(weiboType);
		 } else {
			 Bundle bundle = new Bundle();
		     bundle.putString("client_id", SocialConfig.getInstance(AddWeiboActivity.this).getClientId(MediaType.BAIDU));
		     bundle.putString("media_type", weiboType);
		     Intent intent = new Intent(activity, SocialOAuthActivity.class);
		     intent.putExtras(bundle);
		     // The listener is set statically on SocialOAuthActivity before it starts. Only the
		     // no-argument onComplete goes on to share, an error shows a toast, and cancel or the
		     // array and object completions do nothing.
		     SocialOAuthActivity.setListener(new IBaiduListener() {
				@Override
				public void onError(BaiduException e) {
					ToastMsg("授权异常");
					e.printStackTrace();
				}
				@Override
				public void onComplete(JSONArray array) {
					
				}
				@Override
				public void onComplete(JSONObject object) {
					
				}
				@Override
				public void onComplete() {
					shareContent(weiboType);
					
				}
				@Override
				public void onCancel() {
					
				}
			});
		     activity.startActivity(intent);
	  }
	}


	private void shareContent(
			final String weiboType) {
		
		// The text is re-read from the edit box at send time, so the user's edits replace the
		// content extra.
		content = sendEt.getText().toString();
		// More than 140 characters blocks sending and only shows a toast. Exactly 140 is allowed.
		if(content != null && content.length() > 140){
			ToastMsg("您分享内容多于140字,浓缩才是精华哦");
		}else{
			ShareContent shareContent = new ShareContent();
            shareContent.setContent(content);
            // Both image forms can be attached together: the live bitmap as data, and a non-empty
            // imgUrl parsed as the image URI.
            if(bitmap != null && !bitmap.isRecycled()){
            	shareContent.setImageData(bitmap);	
            }
            if(!AppMethod.isEmpty(imgUrl)){
            	shareContent.setImageUri(Uri.parse((imgUrl)));
			}
            
            shareContent.setLinkUrl("http://www.tourapp.example/xianju.html");
          socialShare.share(shareContent, weiboType, new IBaiduListener() {
			// The handler is bound to the main looper, so the success toast is posted on the UI
			// thread one second after onComplete, whatever thread calls it.
			final	Handler handler = new Handler(getMainLooper());	
              @Override
              public void onCancel() {
                  
              }

              @Override
              public void onError(BaiduException e) {
                  ToastMsg("分享失败");
                  e.printStackTrace();
              }

              @Override
              public void onComplete(JSONArray array) {
                  
              }

              @Override
              public void onComplete(JSONObject object) {
                  
              }

              @Override
              public void onComplete() {
            	  handler.postDelayed(new Runnable() {
            		  @Override
            		  public void run() {
            			  ToastMsg("分享成功");
            		  }
            	  }, 1000);
            	  
              }

          });
		}
	}

	/**
	 * Shows a long toast built directly with this activity as context.
	 */
	private void showToast(String e) {
		Toast.makeText(this, e, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// The file's existence, not resultCode, decides whether a new camera picture is shown.
			if(requestCode == REQUEST_CAMERA){
				// The field can be null when the camera returns, so the path stored before the
				// capture restores it.
				if(picFile == null){
					String path = AppConfig.getInstance(getDatabaseHelper()).getStoreValue("camera_path");
					picFile = new File(path);
				}
				if(picFile != null && picFile.exists()){
					if(imgView != null){
						imgPath = picFile.getPath();
						bitmap = BaseFileUtil.getBitmap(picFile.getPath());
						flPicView.setVisibility(View.VISIBLE);
						imgView.setImageBitmap(bitmap);
					}
				}
			}else if (requestCode == REQUEST_PHOTO_ALBUM){
				// Resolves the content URI through the DATA column of the cursor's first row. Any
				// exception stops the update at that step and is only printed, and the cursor is
				// closed in all cases.
				if (data != null) {
					Cursor cursor = null; 
					// 得到返回图片的uri
					Uri uri = data.getData();
					if (uri != null) {
						 try {
							 cursor = this.getContentResolver().query(uri, null, null, null, null);
							  cursor.moveToFirst();
							  int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
							  imgPath = cursor.getString(column_index);
							  Log.w("path", imgPath);
							  flPicView.setVisibility(View.VISIBLE);
							  bitmap = BaseFileUtil.getBitmap(imgPath);
							  imgView.setImageBitmap(bitmap);
						  } catch (Exception e) {
							  e.printStackTrace();
						  }finally{
							  if(cursor != null){
								  cursor.close();
							  }
						  }
					}
				}
			}
	}

}
