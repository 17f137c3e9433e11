/*
 * Shows a list of image URLs as a swipeable ViewPager gallery that opens at the position passed in
 * the intent. Title and name texts are taken from the area and item lists at that same position.
 * Each page's ImageView loads its image asynchronously and toggles the header and footer on tap,
 * with isHide holding the current state. A touch handler on bi_iv zooms a held bitmap 2x on a
 * double tap within 300 ms and fits it back to screen width on a later single tap. saveImage
 * writes the current page's image to a timestamped file, and doShare sends a URL through a
 * chooser.
 */
package com.ixvelor.android.LeziyouNew.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvelor.android.LeziyouNew.BaseActivity;
import com.ixvelor.android.LeziyouNew.adapter.ViewPagerAdapter;
import com.ixvelor.android.LeziyouNew.domain.BeautifulImgBean;
import com.ixvelor.android.LeziyouNew.entity.BeautifulGrid;
import com.ixvelor.android.LeziyouNew.myutil.AsynImageLoader;
import com.ixvelor.android.leziyou_res.common.AppMethod;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.domain.Img;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * 美图显示并下载
 */
public class BeautyActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener,ViewPager.OnPageChangeListener{
	private static final String TAG="BeautyActivity：";	
	private View beauty_return_img,beauty_share_img,beauty_download_img;
	private Activity context;
	private RelativeLayout beauty_relative;
	private LinearLayout beauty_liner;
	/**
	 * Zoom state for bitm: 2 means unzoomed, doubled by a double-tap zoom and halved by the
	 * shrinking single tap; onTouch zooms only while FLAG <= 2, so at most one 2x step is applied
	 * at a time.
	 */
	private int FLAG = 2;
	/**
	 * Reset to 0 in onTouch when a press comes more than 300 ms after firstClick, so a value of 2
	 * means two presses inside that window.
	 */
	private int count ;// 图片点击次数
	private	long firstClick ;// 第一次点击时间
	private	long lastClick;// 第二次点击时间
	private ViewPager viewPager;
	private ImageView[] mImageViews ;
	/**
	 * True after HideMenu and false after showMenu; the page click listener reads it to choose the
	 * opposite action.
	 */
	private boolean isHide = false;
	private TextView first_erea_text,second_erea_text,third_erea_text;
	private TextView tag_first_text,tag_second_text,tag_third_text;
	private int position;
	private Img img;
	private List<BeautifulImgBean> list_area;//所有美图
	private List<BeautifulGrid> list;//一个数据里面的所有数据
	private int LayoutParamsWeight,LayoutParamsHeight;//图片宽度和高度
	private int NUM,WIDTH;   // 图片数量和屏幕宽度
	private ArrayList<String> imgs;
	private Bitmap bitmap;
	private Bitmap mBitmap;
	private String mFileName;
	private boolean isFirst = false;

	static {
		Log.e(TAG, "start");
	}

	public BeautyActivity() {
	
	}	
	  protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.beauty_img_layout);
			DisplayMetrics dm = new DisplayMetrics();      
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			WIDTH=dm.widthPixels;
			LayoutParamsWeight=WIDTH-20;
			// For a 1080 px wide screen, LayoutParamsWeight = 1060 and LayoutParamsHeight =
			// (int)(1080 / 1.514) = 713; initData applies both to the ViewPager.
			LayoutParamsHeight=(int) (WIDTH/1.514);
			context=this;
			// Runs after setContentView, so the layout exists when initData configures the pager.
			initData();
	  }
	  
	  
	  
	  public void initData() {
			String id = getIntent().getStringExtra("id");
			// One page is built per URL in imgs, and the pager index maps directly to that list's
			// index.
			NUM=imgs.size();
			// Defaults to 0 when the extra is absent. It indexes list_area and list and sets the
			// starting page, so each of these must hold at least position + 1 entries.
			position = getIntent().getIntExtra("position", 0);
			String title = list_area.get(position).getTitle();
			// A null title or name leaves the TextView with its existing text.
			if (title != null) {
				third_erea_text.setText(title);
			}
			String name = list.get(position).getName();
			if (name != null) {
				second_erea_text.setText(name);
			}
			bi_iv.setOnTouchListener(this);
			bi_iv.setOnClickListener(this);
			ImageView imageMap;
			mImageViews = new ImageView[NUM];

			// Each page gets its own ImageView that fills the parent's width and is 200 dp tall,
			// converted to pixels by dip().
			for (int i = 0; i < NUM; i++) {
				imageMap = new ImageView(this);
				mImageViews[i] = imageMap;
				imageMap.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, dip(activity, 200)));
				imageMap.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						int i = viewPager.getCurrentItem();
						int number = i % NUM;
						// Tapping any page flips the header and footer visibility, based on
						// isHide.
						if(isHide){
							showMenu();
						}else{
							HideMenu();
						}
					}
				});

				// getImgFromNet also calls HideMenu, so the menus start hidden whenever NUM > 0.
				getImgFromNet(imgs.get(i), imageMap);
			}
			// The adapter is set before setCurrentItem so the pager has pages to jump to when it
			// opens on the passed position.
			viewPager.setAdapter(new ViewPagerAdapter(mImageViews,context,viewPager));
			viewPager.setOnPageChangeListener(this);
			viewPager.setCurrentItem(position);
			// The cast requires the pager's parent in beauty_img_layout to be a RelativeLayout.
			// Width and height come from the sizes computed in onCreate.
			RelativeLayout.LayoutParams lay = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
			lay.height= LayoutParamsHeight;
			lay.width =LayoutParamsWeight;
			viewPager.setLayoutParams(lay);
			viewPager.setOnClickListener(this);
			
		}
	 
	 /**
	  * Starts an asynchronous load with img_none as the placeholder, then hides the menus;
	  * initData calls it once per page.
	  */
	 public void getImgFromNet(String url,ImageView mMainImageView){
		 new AsynImageLoader().showImageAsyn(mMainImageView, url, R.drawable.img_none);
		 HideMenu();
	 }


	 
	 
	@Override
	public void onPageSelected(int arg0) {}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {}

	/**
	 * Scale factor that fits a bitmap to WIDTH - 10 pixels; both onTouch and the saveImage
	 * callback set it.
	 */
	private float rate = 1.0f;
	
	/**
	 * Bitmap shown in bi_iv. onTouch replaces it with each scaled result, so repeated zooms start
	 * from the last one.
	 */
	private Bitmap bitm;
	
	@Override
	public void onClick(View arg0) {}

	private String mSaveMessage;
	private ProgressDialog mSaveDialog = null;
	
	private ImageView bi_iv;
	@SuppressWarnings("deprecation")
	private void saveImage() {
		// Uses the page currently shown, which can differ from the position the gallery opened on.
		int i = viewPager.getCurrentItem();
		String url=imgs.get(i);
		Log.e(TAG, "viewPager click item:"+i);
		// DCIM/ and then DCIM/BeautyDownload/ are created one level at a time because mkdir does
		// not create missing parents.
		String path = AppMethod.getSDPath()+ File.separator + "DCIM/";
		File file = new File(path);
		if (!file.exists())
			file.mkdir();
		path = path + "BeautyDownload"+File.separator;
		File file_p = new File(path);
		if (!file_p.exists())
			file_p.mkdir();

		Log.e(TAG, file_p.exists() + "");
		// When storage is not mounted, only a toast is shown and nothing is downloaded.
		if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
			ToastMsg("您的设备没有存储卡，不能保存图片");
		}else{
			// A millisecond timestamp names each file, so repeated saves of one image create
			// separate files.
			path = path + System.currentTimeMillis() + ".jpg";
			Log.e(TAG + "path", path);

			Log.e(TAG + " SD:", getSDPath());
			// Final copy of the path so the anonymous callback below can capture it.
			final String PATH = path;

			AsyncImageLoader asyncImageLoader = new AsyncImageLoader(context);
			String urlPath ="http://web.example"+url;
			// The file is written only inside this callback, once the loader has a bitmap.
			asyncImageLoader.loadDrawable(urlPath, new AsyncImageLoader.ImageCallback() {
			public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
				float wide_ = (float) imageDrawable.getWidth();
				// Example: with WIDTH 1080 and a 2140 px wide image, rate = 1070 / 2140 = 0.5.
				rate = (float) (WIDTH-10) / wide_;
				AppMethod.saveImage(imageDrawable, PATH);
				ToastMsg("图片已保存在SD卡的DCIM/BeautyDownload下");
				}
			});
		}
	}

	/**
	 * 获取内存卡路径
	 */
	public String getSDPath() {
		File sdDir = null;
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		// Only a mounted state sets sdDir to the external storage directory.
		if (sdCardExist) {
			sdDir = Environment.getExternalStorageDirectory();
		}
		return sdDir.toString();

	}
	/**
	 * Returns a new filtered bitmap scaled 2x on both axes, for example 400x300 becomes 800x600.
	 */
	private static Bitmap big(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postScale(2f, 2f); //长和宽放大缩小的比例
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
		return resizeBmp;
	}

	/**
	 * Same scaling as big but with any factor: rate 0.5 turns 800x600 into 400x300.
	 */
	protected static Bitmap small(Bitmap bitmap,float rate) {
		Matrix matrix = new Matrix();
		matrix.postScale(rate, rate); //长和宽放大缩小的比例
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
		return resizeBmp;
	}
	
	/**
	 * Performs the same scaling as small, as an instance method.
	 */
	private Bitmap fillParent(Bitmap bitmap,float rate) {
		Matrix matrix = new Matrix();
		matrix.postScale(rate, rate); //长和宽放大缩小的比例
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),bitmap.getHeight(), matrix, true);
		return resizeBmp;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction())
		{
		// Only ACTION_DOWN is counted. A press more than 300 ms after firstClick restarts the
		// count, so a slow second tap acts as a new first tap.
		case MotionEvent.ACTION_DOWN:
			if(firstClick!=0&&System.currentTimeMillis()-firstClick>300) {
				count=0;
			}
			count++;
			if(count==1) {
				firstClick=System.currentTimeMillis();
				// A first tap while zoomed fits bitm back to WIDTH - 10 and halves FLAG; for
				// example, WIDTH 1080 and an 800 px bitmap give rate 1070 / 800 = 1.3375.
				if(FLAG>2)
				{
					rate = (float) (WIDTH-10) / Float.valueOf(bitm.getWidth());
					bi_iv.setBackgroundDrawable(null);
					bi_iv.setBackgroundDrawable(new BitmapDrawable(small(bitm, rate)));
					bitm = small(bitm, rate);
					FLAG /= 2;
				}
				Log.e(TAG, "click here "+FLAG);
			}else if(count==2) {
				lastClick=System.currentTimeMillis();

				if (lastClick-firstClick  < 300&&FLAG <=2) {
					bi_iv.setBackgroundDrawable(null);
					bi_iv.setBackgroundDrawable(new BitmapDrawable(big(bitm)));
					bitm = big(bitm);
					FLAG *= 2;
					Log.e(TAG, "double click "+FLAG);
				}
			}
			break;
		}
		// Returning true consumes the event, so the view's own click handling does not run for
		// these touches.
		return true;
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	     // Only logs whether the new orientation is landscape or portrait.
	     if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
	            //横屏
	            Log.e(TAG, "当前屏幕为横屏");
	        } else {
	           //竖屏
	            Log.e(TAG, "当前屏幕为竖屏");
	        }
	 }
	

	
	public void HideMenu(){	// 隐藏vg和开头 
		// isHide changes together with the visibility so the next page tap picks the opposite
		// action.
		isHide = true;
		beauty_relative.setVisibility(View.GONE);
		beauty_liner.setVisibility(View.GONE);
		
	}
	public void showMenu(){	// 显示vg和开头 
		isHide = false;
		beauty_relative.setVisibility(View.VISIBLE);
		beauty_liner.setVisibility(View.VISIBLE);
	}
	 /**
	  * 借助临时文件复制图片，原图会被回收
	  * @param srcBmp 原始图片
	  * @return 复制后的图片，出错时为null
	  */
	 @SuppressLint("SdCardPath")
	public static Bitmap copy(Bitmap srcBmp) {
		 Bitmap destBmp = null;
		 try {
			 // Parent directories are created first, because RandomAccessFile in "rw" mode creates
			 // the file but not its folders.
			 File tmpf = new File("/mnt/sdcard/temp/tmp.txt");
			 tmpf.getParentFile().mkdirs();
			 final RandomAccessFile tmpRAF = new RandomAccessFile(tmpf, "rw");

			 int width = srcBmp.getWidth();
			 int height = srcBmp.getHeight();

			 final FileChannel channel = tmpRAF.getChannel();

			 // Maps width * height * 4 bytes, which is 4 bytes per ARGB_8888 pixel; for example,
			 // 100x50 maps 20000 bytes.
			 MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_WRITE, 0, width * height
					 * 4);
			 srcBmp.copyPixelsToBuffer(map);
			 // After this call srcBmp must not be used; its pixels now live only in the mapped
			 // file.
			 srcBmp.recycle();
			 destBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			 // copyPixelsToBuffer advanced the position, so it is rewound to 0 before reading the
			 // same bytes back.
			 map.position(0);
			 destBmp.copyPixelsFromBuffer(map);
			 channel.close();
			 tmpRAF.close();
		 } catch (Exception e) {
			 destBmp = null;
		 }
		 return destBmp;
	 }
	 
	 /**
		 * 分享图片功能
		 */
		private void doShare() {
			Intent intent = new Intent(Intent.ACTION_SEND); 
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_SUBJECT,"Share");
			intent.putExtra(Intent.EXTRA_TEXT, imgs.get(position));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(Intent.createChooser(intent, "分享"));
		}
		/**
		 * Converts dp to pixels with rounding: at density 1.5, 200 dp gives (int)(300 + 0.5) =
		 * 300; at 2.0 it gives 400.
		 */
		public static int dip(Context context, int pixels) {
			float scale = context.getResources().getDisplayMetrics().density;
			return (int) (scale * pixels + 0.5f);
		}
 
}
