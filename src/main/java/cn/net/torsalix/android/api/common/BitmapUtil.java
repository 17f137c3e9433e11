/*
 * Static helpers that turn assets, files and streams into Bitmaps or Drawables and back, and
 * recycle Bitmaps. Asset reads open a stream, decode it, close it in finally, and return null on
 * IOException; getBitmapFromAssets and isExitInAssets look in the "img" asset folder, while
 * getDrawableFromAssets uses the name as given.
 */
package cn.net.torsalix.android.api.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片处理工具类
 * 本类提供了图片的以下功能：
 * 1.图片与 Drawable的类型相互转换
 * 2.从指定位置按文件大小压缩读取图片
 * 3.从 Assets中读取图片
 * 4.从InputStream中获取图片
 * 5.释放Bitmap的内存
 */
public class BitmapUtil {
	/**
	 * 图片处理，从 Assets中读取图片
	 * @param context
	 * @param fileName
	 * @return
	 */
	 public static  Bitmap getBitmapFromAssets(Context context ,String fileName){
		 // The name is resolved under the "img" asset folder; a stream that cannot be decoded
		 // yields null without an exception.
		 InputStream is = null;
		 Bitmap bitmap = null;
		 try{
			 is =context.getAssets().open("img/"+fileName);
			 bitmap = inputStreamToBitmap(is);
		 }catch(IOException e ){
			 e.printStackTrace();
			 return null;
		 }finally{
			 if (is != null) {
				 try {
					 is.close();
				} catch (IOException e) {
					 e.printStackTrace();
				}
			 }
		 }
		 return bitmap;
	 }
	 /**
	  * 判断图片是否存在于 Assets的img目录中
	  * @param context
	  * @param fileName
	  * @return
	  */
	 public static  Boolean isExitInAssets(Context context ,String fileName){
		 
		 // The match is exact and case-sensitive; an IOException while listing gives false.
		 Boolean isexit=false;
		 String[]mlist;
		 
			try {
				mlist = context.getAssets().list("img");
				for(String name:mlist){
					 if(name.equals(fileName)){
						 isexit=true;
					 }
				 }
				return isexit;
			} catch (IOException e1) {
				e1.printStackTrace();				
			}
			return isexit;

	 }
	 /**
	  * 图片处理，从指定位置读取图片
	  * @param filePath
	  * @return
	  */
	 public static Bitmap getBitmap(String filePath) {
		 // inSampleSize comes from the file size: over 2 MB gives 8, over 1 MB gives 5, over 512
		 // KB gives 2, otherwise 1; e.g. a 600 KB file decodes at half width and height.
		 Bitmap bitmap = null;
		 File initialFile = new File(filePath);
		 if (initialFile == null || !initialFile.exists() || initialFile.isDirectory()) {
			 return null;
		 }
		 BitmapFactory.Options options = new BitmapFactory.Options();
		 if (initialFile.length() > 2 * 1024 * 1024) {
			 options.inSampleSize = 8;
			 Log.w("倍率","8");
		 }else if (initialFile.length() > 1 * 1024 * 1024) {
			 options.inSampleSize = 5;
			 Log.w("倍率","5");
		 }else if (initialFile.length() > 512 * 1024) {
			 options.inSampleSize = 2;
			 Log.w("倍率","2");
		 }else{
			 options.inSampleSize = 1;
			 Log.w("倍率","1");
		 }	
		 bitmap = BitmapFactory.decodeFile(initialFile.getAbsolutePath(),options);
		 return bitmap;
	 }
	 /**
	  * 图片转换，从Bitmap转换成 Drawable
	  * @param bitmap
	  * @return
	  */
	 public static Drawable bitmapToDrawable(Bitmap bitmap){
		 Drawable d = new BitmapDrawable(bitmap);
		 return d;
	 }
	
	 /**
	  * 图片转换，从 Drawable转换成Bitmap
	  * @param drawable
	  * @return
	  */
	
	 public static Bitmap drawableToBitmap(Drawable drawable){
		 // Works only for a BitmapDrawable; any other Drawable throws ClassCastException.
		 BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
		 Bitmap bitmap = bitmapDrawable.getBitmap();
		 return bitmap;
	 }
	 
	 
	 /**
	  * 内存释放，释放Bitmap的内存
	  * @param bitmap
	  */
	 public static void releaseBitmap(Bitmap bitmap)
	 {
	   // Null and already recycled bitmaps are ignored; a recycled bitmap must not be drawn
	   // afterwards.
	   if (bitmap != null && !bitmap.isRecycled())
	     bitmap.recycle();   
	 }
	
	 /**
	  * 图片处理，从InputStream中获取图片
	  * @param is
	  * @return
	  */
	 public static Bitmap inputStreamToBitmap(InputStream is) {
		 // decodeStream returns null when the data is not a decodable image.
		 Bitmap bitmap = BitmapFactory.decodeStream(is);
		 return bitmap;
	 }

	  /**
	   * 从Assets中取图片
	   * @param context
	   * @param fileName
	   * @return
	   */
	 public static Drawable getDrawableFromAssets(Context context ,String fileName){
		 InputStream is = null;
		 Drawable d = null;
		 try{
			 is =context.getAssets().open(fileName);
			 d = new BitmapDrawable(is);
		 }catch(IOException e ){
			 e.printStackTrace();
			 return null;
		 }finally{
			 if (is != null) {
				 try {
					 is.close();
				} catch (IOException e) {
					 e.printStackTrace();
				}
			 }
		 }
		 return d;
	 }
	 
	
}
