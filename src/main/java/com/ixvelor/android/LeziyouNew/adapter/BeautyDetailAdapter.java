/*
 * Pages through a list of picture entries in a ViewPager. Each page shows one image loaded by
 * Universal Image Loader, the entry name, and back, download and share buttons. Button visibility
 * follows the static flag BeautyDetailView.isHide, which all pages share. Tapping the image area
 * flips that flag, and initVisibility mirrors it into the activity's view and into isStartClick,
 * which gates the three buttons. Download fetches the current page's bitmap through
 * AsyncImageLoader and saves it under DCIM/BeautyDownload. Share downloads the image on a
 * background thread to the external storage root, then posts to a Handler that opens a send
 * chooser for that file.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ixvelor.android.LeziyouNew.activity.BeautyDetailActivity;
import com.ixvelor.android.LeziyouNew.entity.BeautifulGrid;
import com.ixvelor.android.LeziyouNew.myutil.ImageUtil;
import com.ixvelor.android.LeziyouNew.view.BeautyDetailView;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BeautyDetailAdapter extends PagerAdapter implements View.OnClickListener{
	private BeautyDetailActivity activity;
	private List<BeautifulGrid>list;
	private ViewPager viewPager;
	private ImageLoader mImgLoad;
	/**
	 * Instance initializers run before the constructor body, so the options built in the
	 * constructor replace this value.
	 */
	private DisplayImageOptions options;{
		options = ImageUtil.getSTDio(R.drawable.img_none);
	}
	private String title_1,title_2;
	/**
	 * True while the buttons are shown; back, download and share do nothing while it is false.
	 */
	private boolean isStartClick = true;
	public BeautyDetailAdapter(BeautyDetailActivity activity,
			List<BeautifulGrid>list,ViewPager viewPager,String title_1,String title_2){
		// Images are drawn with a corner radius of 5 and cached on disk and in memory.
		options = new DisplayImageOptions.Builder()
		.displayer(new RoundedBitmapDisplayer(5))	//设置图片的显示圆角
		.cacheOnDisc()
		.cacheInMemory()
		.build();
		mImgLoad = ImageLoader.getInstance();
		this.activity = activity;
		this.list = list;
		this.viewPager = viewPager;
		this.title_1 = title_1;
		this.title_2 = title_2;
	}
	
	
	@Override
	public boolean isViewFromObject(View v1, Object v2) {
		// Pages are keyed by their root view, which instantiateItem both adds and returns, so
		// identity comparison is enough.
		return v1 == v2;
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return list.get(position).getName();
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View layout=activity.getLayoutInflater().inflate(R.layout.beauty_detail_item, null); 
		ImageView imgview1 = (ImageView) layout.findViewById(R.id.imageView);
		ImageView imgview2 = (ImageView) layout.findViewById(R.id.imageView2);
		RelativeLayout frame_id = (RelativeLayout) layout.findViewById(R.id.frame_id);
		TextView tv_back = (TextView) layout.findViewById(R.id.tv_beauty_back);
		TextView tv_download = (TextView) layout.findViewById(R.id.tv_beauty_download);
		TextView tv_share = (TextView) layout.findViewById(R.id.tv_beauty_share);
		TextView titleText = (TextView) layout.findViewById(R.id.tv_title_4);
		String url = list.get(position).getImgPath();
		Configuration mConfiguration = activity.getResources().getConfiguration();
		// Landscape uses the second image view and portrait the first, so only one of them
		// receives the image for a page.
		if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			imgview1.setVisibility(View.GONE);
			imgview2.setVisibility(View.VISIBLE);
			mImgLoad.displayImage(url, imgview2, options);
		}else {
			imgview1.setVisibility(View.VISIBLE);
			imgview2.setVisibility(View.GONE);
			mImgLoad.displayImage(url, imgview1, options);
		}
		// 景区名称
		String title = list.get(position).getName();
		titleText.setText(title);
		// The current shared flag is applied on every page creation, so pages built after a toggle
		// match the buttons already on screen.
		initVisibility();
		//点击事件
		imgview1.setOnClickListener(this);
		frame_id.setOnClickListener(this);
		tv_back.setOnClickListener(this);
		tv_download.setOnClickListener(this);
		tv_share.setOnClickListener(this);
		((ViewPager) container).addView(layout);
		return layout;
	}
	
	private void initVisibility(){
		if(!BeautyDetailView.isHide){
			isStartClick = true;
			activity.beautyDetailView.showButtons();
		}else{
			isStartClick = false;
			activity.beautyDetailView.HideButtons();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frame_id:	//设置图片显示隐藏
			doClickImageView();
			// The flag is flipped first and then applied, so one tap moves the buttons from shown
			// to hidden or back.
			initVisibility();
			break;
		case R.id.imageView:	//设置图片显示隐藏
			doClickImageView();
			initVisibility();
			break;
		case R.id.tv_beauty_back:	//返回
			doBack();
			break;
		case R.id.tv_beauty_download:	//下载
			doDownload();
			break;
		case R.id.tv_beauty_share:	//分享
			doShare();
			break;
		default:
			break;
		}
	}
	/**
	 * 隐藏图片显示
	 */
	private void doClickImageView(){
		if (BeautyDetailView.isHide) {
			BeautyDetailView.isHide = false;
		}else {
			BeautyDetailView.isHide = true;
		}
	}
	/**
	 * 返回
	 */
	private void doBack(){
		if(isStartClick){
			// Setting the static flag before finishing leaves it true after this screen closes, so
			// pages created later start with buttons hidden.
			BeautyDetailView.isHide = true;
			activity.finish();
		}
	}
	/**
	 * 下载
	 */
	private void doDownload(){
		if(isStartClick){
			saveImage();
		}
	}
	
	/**
	 * 分享
	 */
	private void doShare(){
		if(isStartClick){
			new Thread(){
		        @Override
				public void run() {
		            try{
		            	// The current page is read when the thread runs, not when the button was
		            	// tapped.
		            	BeautifulGrid beautifulGrid = list.get(viewPager.getCurrentItem());
		            	URL url = new URL(beautifulGrid.getImgPath());
		            	HttpURLConnection conn = (HttpURLConnection) url.openConnection(); 
		            	// Only a connect timeout of 6000 ms is set. A non-200 response throws, the
		            	// catch below prints it, and nothing is shared.
		            	conn.setConnectTimeout(6000);
		            	if(conn.getResponseCode() == 200){
		            		InputStream inSream = conn.getInputStream();
			            	// The file name is built from the name, a separator and the tag,
			            	// stripped by myGetName and cut to 50 characters. The handler repeats
			            	// this exact derivation to find the file, so both places must change
			            	// together.
			            	String name = beautifulGrid.getName() + "丨" + beautifulGrid.getMyTag();
			            	name = myGetName(name);
			            	if (name.length() > 50) {
								name = name.substring(0, 50);
							}
			            	File file = new File(Environment.getExternalStorageDirectory()+"/"+name+".jpg");
			            	readAsFile(inSream, file);
			            	// A message is posted only when the file exists, and readAsFile
			            	// deletes the file after an IOException, so a failed copy shares
			            	// nothing.
			            	if (file.exists()) {
			            		Message msg = new Message();
			            		msg.what = 0;
			            		msg.obj = beautifulGrid;
			            		handler.sendMessage(msg);
			            	}
		            	}else{
		            		throw new RuntimeException("请求url失败");
		            	}
		            }catch(Exception e){
		            	e.printStackTrace();
		            }
		        }
		    }.start();
		}
	}
	

	/**
	 * Copies the stream to the file in 1024-byte chunks until read returns -1. IOException is
	 * printed, not thrown to the caller, and a partly written file is deleted.
	 */
	public static void readAsFile(InputStream inSream, File file){
	    byte[]buffer = new byte[1024];
	    FileOutputStream outStream = null;
	    try {
	    	outStream = new FileOutputStream(file);
	    	while(true) {
		    	int len = inSream.read(buffer);
		    	if (len == -1)
		    		break;
		    	outStream.write(buffer, 0, len);
	    	}
	    	outStream.close();
	    	inSream.close();
	    } catch (IOException e) {
	    	e.printStackTrace();
	    	try {
	    		if (outStream != null) {
	    			outStream.close();
	    		}
	    	} catch (IOException ignored) {
	    	}
	    	try {
	    		inSream.close();
	    	} catch (IOException ignored) {
	    	}
	    	file.delete();
	    }
	}
	
	//去掉标题里面的特殊字母
	public static String myGetName(String mystring) {
			String regEx = "[^\u4E00-\u9FA5\\w]";
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(mystring);
			return m.replaceAll("").trim();
	}
	
	
	//分享Handler
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 0){
				BeautifulGrid beautifulGrid = (BeautifulGrid) msg.obj;
				
				String text = "景区："+ beautifulGrid.getName()+"\n标签："+beautifulGrid.getMyTag();
				String name = beautifulGrid.getName() + "丨" + beautifulGrid.getMyTag();
            	name = myGetName(name);
            	if (name.length() > 50) {
					name = name.substring(0, 50);
				}
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/*");
				// This is a file URI to the copy written by doShare's thread; it is found again
				// only because the name is rebuilt the same way.
				Uri uri = Uri.fromFile( new File(Environment.getExternalStorageDirectory()+"/"+name+".jpg"));
				//分享图片
		        share.putExtra(Intent.EXTRA_STREAM, uri);
		        //主题
		        share.putExtra(Intent.EXTRA_SUBJECT, "Share");
		        //分享内容
		        share.putExtra(Intent.EXTRA_TEXT, text);
		        share.putExtra("Kdescription", text);
		        share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);   
		        //设置标题
		        share.putExtra(Intent.EXTRA_TITLE, beautifulGrid.getName());
		        activity.startActivity(Intent.createChooser(share, "分享"));
			}
			
		};
	};	
	
	/**
	 * 保存图片
	 */
	private void saveImage() {
		// Without a storage card path, the method stops with a message before showing progress, so
		// no progress bar is left open.
		if (AppMethod.isEmpty(AppMethod.getSDPath())) {
			activity.ToastMsg("您的设备没有存储卡，不能保存图片");
			return;
		}
		activity.beautyDetailView.showProgressBar();
		int currectItem = viewPager.getCurrentItem();
		String url = list.get(currectItem).getImgPath();
		// mkdir creates one level at a time, so DCIM is created before BeautyDownload. The final
		// file is named by the current time in milliseconds, as BeautyDownload/<millis>.jpg, so
		// repeated saves of one page do not collide.
		String path = AppMethod.getSDPath() + File.separator + "DCIM/";
		File dirFile = new File(path);
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
		path = path +"BeautyDownload"+ File.separator;
		dirFile = new File(path);
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
		path = path + System.currentTimeMillis() + ".jpg";
		final String PATH = path;
		AsyncImageLoader asyncImageLoader = new AsyncImageLoader(activity);
		// The returned bitmap is not used; saving, hiding the progress bar and the toast all
		// happen inside the callback.
		asyncImageLoader
		.loadDrawable(url, new AsyncImageLoader.ImageCallback() {

			@Override
			public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
				AppMethod.saveImage(imageDrawable, PATH);
				activity.beautyDetailView.hideProgressBar();
				activity.ToastMsg("图片已保存在文件夹DCIM/BeautyDownload中！");
			}
		});
		
	}
	
	
}
