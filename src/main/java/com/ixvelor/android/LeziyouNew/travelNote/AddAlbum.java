/*
 * Builds a share form where the user types text, may attach a photo and sees their current place,
 * then posts to a travel note, Sina Weibo or QQ Weibo. The place comes from AsyncLocationLoader,
 * is resolved through ExtraService.getGooglePlace with this object as listener, and returns in
 * onNetWorkComplete to fill txtPosition. Photos come from the camera or the gallery through
 * activity.startActivityForResult. The activity receives those results and must pass the file, or
 * null for a camera capture, to setPicFile. setPicFile then re-encodes the file and shows it. The
 * bitmap is shared by the weibo posts and the preview, and it is released in onDestroy.
 */
package com.ixvelor.android.LeziyouNew.travelNote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.torsalix.android.api.common.AsyncLocationLoader;
import cn.net.torsalix.android.api.common.TeemaxListener;

import com.baidu.cloudsdk.social.core.MediaType;
import com.ixvelor.android.LeziyouNew.baseView.FragFunctionView;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.common.FileUtil;
import com.ixvelor.android.LeziyouNew.domain.GoogleAddress;
import com.ixvelor.android.LeziyouNew.domain.TravelDetailNote;
import com.ixvelor.android.LeziyouNew.service.ExtraService;
import com.ixvelor.android.LeziyouNew.service.NoteService;
import com.ixvelor.android.leziyou_res.common.MyShareListener;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.leziyou_res.common.ShareValue;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AddAlbum extends FragFunctionView<Activity> implements
		View.OnClickListener, TeemaxListener {
	private static final int TYPE_NOTE = 3;
	private static final int TYPE_QQ = 2;
	private static final int TYPE_SINA = 1;
	/**
	 * Request codes under which the camera and gallery results return to the host activity's
	 * onActivityResult.
	 */
	public static final int REQUEST_TAKE_PHOTO = 274;
	public static final int SELECT_PICTURE = 275;
	private static final long serialVersionUID = 96L;
	private Button txtShare;
	private EditText edtContent;
	private ImageView img;
	/**
	 * The file actually uploaded by shareToNote; it stays null until setPicFile accepts an
	 * existing file.
	 */
	private File picFile;
	// The camera's target; setPicFile takes it once the capture is written.
	private File photoFile;
	/**
	 * Decoded from picFile in setImg; it is null until a picture is set and after onDestroy, and
	 * in those cases the weibo posts send no image.
	 */
	private Bitmap bitmap;
	private ImageView txtTecent;
	private ImageView txtSina;
	/**
	 * Kept so shareToNote can send coordinates; it stays null until a fix is available.
	 */
	private Location location;
	private TextView txtPosition;

	public AddAlbum(Activity activity) {
		super(activity);
		view = activity.getLayoutInflater().inflate(R.layout.share_album, null);
		initCommenView();
		initView(view);
	}

	@Override
	public <T> void showData(T... t) {

	}

	@Override
	public void initView(View view) {
		txtTecent = (ImageView) view.findViewById(R.id.share_qq);
		txtSina = (ImageView) view.findViewById(R.id.share_sina);
		img = (ImageView) view.findViewById(R.id.take_photo);
		txtShare = (Button) view.findViewById(R.id.share_note);
		edtContent = (EditText) view.findViewById(R.id.eidit_note);
		txtPosition = (TextView) view.findViewById(R.id.locate_name);
		img.setOnClickListener(this);
		txtTecent.setOnClickListener(this);
		txtSina.setOnClickListener(this);
		txtShare.setOnClickListener(this);
		if(location!=null){
			getGoogleAddress(location);
		}else{
			// A non-null return is used at once. The callback, when it fires, stores loc in location
			// and requests the address again.
			location = new AsyncLocationLoader().loadLocation(activity,
					new AsyncLocationLoader.LocationCallback() {

						@Override
						public void locationLoaded(Location loc) {
							location = loc;
							getGoogleAddress(loc);
						}

					});
			if(location!=null){
				getGoogleAddress(location);
			}
		}
		
	}

	public void getGoogleAddress(Location loc) {
		ExtraService.getGooglePlace(loc, this);
	}

	public void addAlbum() {

	}

	/**
	 * 设置当前位置
	 */
	public void setLocationAddress(GoogleAddress ga) {
		if (ga != null) {
			// Any literal "null" text in the address is removed, so "nullMain St" is shown as
			// "Main St".
			txtPosition.setText(ga.getCurrentAddress().replace("null", ""));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.take_photo:
			showChooseImgWay();
			break;
		case R.id.share_note:
			shareTo(TYPE_NOTE);
			break;
		case R.id.share_sina:
			shareTo(TYPE_SINA);
			break;
		case R.id.share_qq:
			shareTo(TYPE_QQ);
			break;
		}
	}
	
	
	private void shareTo(int type_) {
		String content=edtContent.getText().toString();
		// Blank text stops every share type with a toast, so no request is sent.
		if(AppMethod.isEmpty(content)){
			showToast("请输入内容");
		}else{
			switch (type_) {
			case TYPE_NOTE:
				shareToNote(content);
				break;
			case TYPE_SINA:
				AppMethod.shareToWeibo(activity, MediaType.SINAWEIBO.toString(), null, content, bitmap, new MyShareListener(activity));
				break;
			case TYPE_QQ:
				AppMethod.shareToWeibo(activity, MediaType.QQWEIBO.toString(), null, content, bitmap, new MyShareListener(activity));
				break;
			}
		}
	}
	/**
	 * 分享到游记
	 */
	private void shareToNote(String content) {
		ShareValue shareValue = ShareValue.getSharePreferenceInstance(activity);
		// Both ids are read from shared preferences and passed through as they are, whether or not
		// they have been stored.
		String mid = shareValue.getShareValue("member_id");
		String NoteId = shareValue.getShareValue("note_id");
		String currentPosition = txtPosition.getText().toString();
		 String lag = null;
		 String lng = null;
		// Coordinates are sent only when a place name is shown and a fix exists; otherwise both
		// are null.
		if(!AppMethod.isEmpty(currentPosition) && location != null){
			  lag = location.getLatitude()+"";
			  lng = location.getLongitude()+""; 
			}
		// hideProgressBar runs in every listener callback below, so each request's result closes
		// this indicator.
		showProgressBar();
		// picFile may be null.
		NoteService.saveNoteDetail(NoteId, mid, content, currentPosition, lng, lag, picFile, this);
	}

	private void showChooseImgWay() {
		String[] item = new String[] { "拍照", "相册" };
		new AlertDialog.Builder(activity).setTitle("选择图片")
				.setItems(item, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						switch (arg1) {
						case 0:
							takePhoto();
							break;
						case 1:
							choseImg();
							break;
						default:
							break;
						}

					}
				}).setNegativeButton("取消", null).show();

	}

	/**
	 * 拍照
	 */
	private void takePhoto() {
		Intent cameraIntent = new Intent(
				android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// mkdir creates only the last directory level, so the app root path must already exist for
		// the capture to be written.
		String filePath = PathManager.getAppRootPath() + "img" + "/";
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdir();
		}
		// The name has one-second resolution, so two captures within the same second target the
		// same file.
		SimpleDateFormat formatter = new SimpleDateFormat("yyMMddHHmmss");
		String date = formatter.format(new Date(System.currentTimeMillis()));
		// A cancelled capture leaves picFile, and the picture shown, as they were.
		photoFile = new File(filePath, date + ".jpg");
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		activity.startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO);
	}

	/**
	 * 从相册选择
	 */
	private void choseImg() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, SELECT_PICTURE);
	}

	@Override
	public void onDbComplete(String method, Object values) {

	}

	@Override
	public void onNetWorkComplete(String method, Object values) {
		// Each reply, including an unrecognised method name, ends by hiding the progress bar.
		if (method.equals("getGooglePlace")) {
			
			if (values != null) {
				final GoogleAddress address = (GoogleAddress) values;
				setLocationAddress(address);
			}
		}else if("saveNoteDetail".equals(method)){
			// A null result from saveNoteDetail is the only case reported as a failure here.
			if(values!=null){
				TravelDetailNote note=(TravelDetailNote) values;
                  if(note!=null){
                	  showToast("游记分享成功");
                  }
			}else{
				showToast("分享失败，请重试");
			}
			
		}
		hideProgressBar();
	}

	@Override
	public void onException(Exception e) {
		hideProgressBar();
	}

	@Override
	public void onError(Exception e) {
		hideProgressBar();
	}

	@Override
	public void onCancel() {
		hideProgressBar();
	}
	
	/**
	 * A null or missing file takes the camera's capture once it is written; otherwise the previous
	 * picFile stays, and the image is still reloaded from it.
	 */
	public void setPicFile(File f){
		if(f!=null&&f.exists()){
			this.picFile=f;
		}else if(photoFile!=null&&photoFile.exists()){
			this.picFile=photoFile;
		}
		setImg();
	}
	
	private void setImg(){
		// A picFile that is null or missing leaves the current preview and bitmap unchanged.
		if(picFile!=null&&picFile.exists()){
		bitmap=FileUtil.getBitmap(picFile.getAbsolutePath());
		if(bitmap!=null){
		FileOutputStream out = null;
		try {
			// The decoded image is written back over picFile as JPEG at quality 75, so a gallery
			// file passed in is replaced in place. Each call to setImg re-encodes the file again.
			out = new FileOutputStream(picFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 75, out);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		}
		if(bitmap!=null){
			img.setImageBitmap(bitmap);
		}
		}
	}
	@Override
	public void onDestroy() {
		// Recycling frees the pixel memory, and nulling the field keeps later code from using the
		// recycled bitmap.
		if(bitmap!=null&&!bitmap.isRecycled()){
			bitmap.recycle();
			bitmap=null;
		}
		
		super.onDestroy();
	}

}
