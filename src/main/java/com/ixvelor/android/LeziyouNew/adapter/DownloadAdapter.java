/*
 * Lists downloadable or already-downloaded packs. Each row shows the pack's total size and, when
 * its file exists locally, the bytes on disk and a percentage. In mode 0 the row button changes an
 * integer status on the row's DownloadItemView and hands the pack to a three-thread pool, which
 * calls FileUtil to transfer it. When the status reaches 2, the worker unpacks the archive, then
 * on the main thread drops the pack from the list and saves it with download tag 1. Mode 1 hides
 * the progress widgets and ignores clicks, and onDestroy sets the stop flag on every row view that
 * was clicked.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.common.FileUtil;
import com.ixvelor.android.LeziyouNew.db.DatabaseHelper;
import com.ixvelor.android.LeziyouNew.domain.Pack;
import com.ixvelor.android.LeziyouNew.itemView.DownloadItemView;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadAdapter extends BaseAdapter {

	private List<Pack> data;
	private Activity activity;
	private LayoutInflater inflater;
	private DecimalFormat decimalFormat;
	private DecimalFormat intDecimalFormat;
	/**
	 * Item views whose button has been clicked, each added once, so onDestroy can set their stop
	 * flag.
	 */
	private List<DownloadItemView> downloadList;
	/**
	 * A fixed pool of three threads, so at most three downloads run at once and further clicks
	 * wait in the pool's queue.
	 */
	private ExecutorService service=Executors.newFixedThreadPool(3);//开启3个线程池,同时执行
	//下载类型0:可下载,1已下载
	private int downType;
	
	
	public DownloadAdapter(Activity activity,List<Pack> data,int downType){
		this.activity=activity;
		this.data=data;
		this.downType=downType;
		inflater=activity.getLayoutInflater();
		decimalFormat=new DecimalFormat("0.0");
		intDecimalFormat=new DecimalFormat("0");
		downloadList=new ArrayList<DownloadItemView>();
	}
	
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadItemView itemView;
		if(convertView==null){
			convertView=inflater.inflate(R.layout.download_item, null);
			itemView=new DownloadItemView(convertView);
			convertView.setTag(itemView);
		}else{
			itemView=(DownloadItemView)convertView.getTag();
		}
		
		Pack item=data.get(position);
		if(!AppMethod.isEmpty(item.getName())){
			itemView.getTvName().setText(item.getName());
		}
		
		// Size text: at least 1048576 bytes shows MB with one decimal (1572864 → 1.5MB), 1025 to
		// 1048575 shows KB (1536 → 1.5KB), and 1024 or less shows raw bytes (1024 → 1024B).
		if(item.getSize()!=null){
			itemView.getProgressBar().setMax(item.getSize().intValue());
			if(item.getSize()>=1024*1024l){
				Double tSize=(item.getSize().longValue()/1024.0)/1024.0;
				itemView.getSize().setText(decimalFormat.format(tSize)+"MB");
			}else if(item.getSize()<1024*1024l&&item.getSize()>1024l){
				Double tSize=(item.getSize().longValue()/1024.0);
				itemView.getSize().setText(decimalFormat.format(tSize)+"KB");
			}else
				itemView.getSize().setText(item.getSize()+"B");
		}
		
		// Progress comes from the length of the local file under the pack path, so it shows
		// whatever has been written so far. Both text fields and the bar are cleared when there is
		// no path, no size or no file, since a recycled row may still show an earlier pack.
		if(!AppMethod.isEmpty(item.getSrcPath())&&item.getSize()!=null){
			File tempFile=new File(PathManager.getPackPath("/"+item.getSrcPath()));
			if(tempFile.exists()){
				Long downSize=tempFile.length();
				itemView.getProgressBar().setProgress(downSize.intValue());
				if(downSize>=1024*1024l){
					Double tSize=(downSize.longValue()/1024.0)/1024.0;
					itemView.getDownloadSize().setText(decimalFormat.format(tSize)+"MB");
				}else if(downSize<1024*1024l&&downSize>1024l){
					Double tSize=(downSize.longValue()/1024.0);
					itemView.getDownloadSize().setText(decimalFormat.format(tSize)+"KB");
				}else
					itemView.getDownloadSize().setText(downSize+"B");
				
				// Fraction of bytes on disk: 512000 of 1024000 gives 0.5, printed as 50% by the
				// whole-number format.
				Double tempProgress=Double.valueOf(""+downSize)/Double.valueOf(item.getSize());
				itemView.getTvProgress().setText(intDecimalFormat.format(tempProgress*100)+"%");

			}else{
				itemView.getDownloadSize().setText("");
				itemView.getTvProgress().setText("");
				itemView.getProgressBar().setProgress(0);
			}
		}else{
			itemView.getDownloadSize().setText("");
			itemView.getTvProgress().setText("");
			itemView.getProgressBar().setProgress(0);
		}
		
		// Status 3 makes the click handler return at once, so downloaded rows do nothing when
		// tapped; every other row is reset to status -1 on each bind.
		if(downType==1){
			itemView.getTvProgress().setVisibility(View.GONE);
			itemView.getDownloadSize().setVisibility(View.GONE);
			itemView.getProgressBar().setVisibility(View.GONE);
			itemView.setStatus(3);
		}else{
			itemView.getTvProgress().setVisibility(View.VISIBLE);
			itemView.getDownloadSize().setVisibility(View.VISIBLE);
			itemView.getProgressBar().setVisibility(View.VISIBLE);
			itemView.setStatus(-1);
		}
		
		// A new listener on each bind ties the button to this position and this item view.
		itemView.getBtnDownload().setOnClickListener(new DownloadListener(position,itemView));
		return convertView;
	}
	
	class DownloadListener implements View.OnClickListener{
		/**
		 * Bound to the main looper so the posted status, list and database steps run on the UI
		 * thread while the download itself runs in the pool.
		 */
		private Handler handler=new Handler(Looper.getMainLooper());
		private int position;
		private DownloadItemView itemView;

		public DownloadListener(int position,DownloadItemView itemView){
			this.position=position;
			this.itemView=itemView;
		}
		
		@Override
		public void onClick(View v) {
			final Pack pack=data.get(position);
			// Statuses 3 and 5 ignore clicks. Otherwise -1 and 0 become 1, 1 becomes 0, and other
			// values stay as they are before the pack is submitted again.
			if(itemView.getStatus()==5||itemView.getStatus()==3)
				return;
			switch (itemView.getStatus()) {
				case -1:
					itemView.setStatus(1);
					break;
				case 1:
					itemView.setStatus(0);
					break;
				case 0:
					itemView.setStatus(1);
					break;
				default:
					break;
			}
			
			if(!downloadList.contains(itemView))
				downloadList.add(itemView);
			// Each click submits a new task. The task goes on to unpacking only if the status is 2
			// one second after the FileUtil call returns.
			service.submit(new Runnable() {
				@Override
				public void run() {
					try{
						FileUtil.downloadForCityContinueOrPause("http://admin.city-tourism.example/packs/"+ pack.getSrcPath(),
								itemView, handler);
						Thread.sleep(1000l);
						
						if (itemView.getStatus() == 2) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									// Status 5 is posted before unzipping starts, so clicks during
									// unpacking are ignored.
									itemView.setStatus(5);
								}
							});
							//1.解压  2.更改下载状态
							FileUtil.unZip(PathManager.getPackPath("http://admin.city-tourism.example/packs/"+ pack.getSrcPath()),
									PathManager.getAppRootPath(),true);
							
							handler.post(new Runnable() {
								@Override
								public void run() {
									// The helper is released in finally, so this acquire is
									// matched even when the save throws.
									DatabaseHelper helper=OpenHelperManager.getHelper(activity,DatabaseHelper.class);
									itemView.setStatus(3);
									// Removing the pack and refreshing drops the row from the
									// list; the pack is then stored with download tag 1.
									data.remove(pack);
									notifyDataSetChanged();
									pack.setDownloadTag(1);
									try {
										helper.getPackDao().createOrUpdate(pack);
									} catch (SQLException e) {
										e.printStackTrace();
									} finally {
										OpenHelperManager.releaseHelper();
									}
								}
							});
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
		}
		
	}
	
	
	/**
	 * Switches between modes 0 and 1 before the redraw, so the next binds use the new mode.
	 */
	public void notifyDataSetChanged(int downType){
		this.downType=downType;
		super.notifyDataSetChanged();
	}
	
	public void onDestroy(){
		if(downloadList!=null&&downloadList.size()>0){
			for(DownloadItemView item:downloadList){
				if(item!=null){
					item.setStop(true);
				}
			}
		}
	}
	
	
	static class ViewHolder{
		TextView tvName;
		TextView size;
		Button btnDownload;
		ProgressBar progressBar;
		TextView tvProgress;
		TextView downloadSize;
	}
}
