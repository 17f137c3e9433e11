/*
 * Binds a list of Status posts to ListView rows, filling the member name, text, time and source
 * and loading a head icon and an optional picture through AsyncImageLoader. Row views are cached
 * in a ViewHolder kept as the row's tag. Image callbacks find their target by looking up a tag in
 * the ListView: the status id for the head icon, "img" plus the id for the picture. A recycled row
 * now showing another status therefore does not receive the wrong image. Tapping the picture opens
 * a local copy in an image browser, downloading it first on a background thread while the shared
 * progress view is shown.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.torsalix.android.api.common.StartSystemActivity;

import com.ixvelor.android.LeziyouNew.common.AppMethod;
import com.ixvelor.android.LeziyouNew.common.FileUtil;
import com.ixvelor.android.LeziyouNew.domain.Status;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class StatusAdapter extends BaseAdapter {
	private List<Status> data;
	private ListView listView;
	private Activity activity;
	private AsyncImageLoader imageLoader;
	private View progressbar;
	/**
	 * Created with no Looper argument, so it posts to the thread that built the adapter. The
	 * download thread sends its progress and result updates here, which requires the adapter to be
	 * constructed on the UI thread.
	 */
	private Handler handler = new Handler();

	public StatusAdapter(List<Status> data, ListView listView, Activity context, View progressbar) {
		this.data = data;
		this.listView = listView;
		this.activity = context;
		this.progressbar = progressbar;
		imageLoader = new AsyncImageLoader(context, false);
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// A new row is inflated only when the ListView supplies no recycled view; otherwise the
		// holder from the recycled row's tag is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = activity.getLayoutInflater().inflate(R.layout.interaction_item, null);
			holder.imgHead = (ImageView) convertView.findViewById(R.id.head_icon);
			holder.img = (ImageView) convertView.findViewById(R.id.weibo_img);
			holder.source = (TextView) convertView.findViewById(R.id.weibo_source);
			holder.sTime = (TextView) convertView.findViewById(R.id.weibo_date);
			holder.memName = (TextView) convertView.findViewById(R.id.weibo_screen_name);
			holder.content = (TextView) convertView.findViewById(R.id.weibo_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Status status = data.get(position);
		// For a name that AppMethod.isPhoneNum accepts, every character after index 6 becomes '*'.
		// An 11-character value keeps its first 7 characters and ends in 4 asterisks.
		if (AppMethod.isPhoneNum(status.getMemberName())) {
			char[] arr = status.getMemberName().toCharArray();
			for (int i = 0; i < arr.length; i++) {
				if(i>6){
					arr[i] = '*';
				}
			}
			holder.memName.setText(new String(arr));
		} else if (!AppMethod.isEmpty(status.getMemberName())) {
			holder.memName.setText(status.getMemberName());
		} else {
			// Used when the member name is empty; a fixed label is shown instead.
			holder.memName.setText("乐自游会员");
		}
		// Empty fields are set to "" explicitly so that a recycled row does not keep the previous
		// status's text.
		if (!AppMethod.isEmpty(status.getText())) {
			holder.content.setText(status.getText());
		} else {
			holder.content.setText("");
		}
		if (!AppMethod.isEmpty(status.getCreatedAtStr())) {
			holder.sTime.setText(status.getCreatedAtStr());
		} else {
			holder.sTime.setText("");
		}
		if (!AppMethod.isEmpty(status.getSource())) {
			// The source string is appended after a fixed black prefix, and the whole string is
			// parsed as HTML.
			holder.source.setText(Html.fromHtml("<font color='black'>来自：</font>" + status.getSource()));
		} else {
			holder.source.setText(Html.fromHtml("<font color='black'>来自：</font>乐自游"));
		}


		if(!AppMethod.isEmpty(status.getProfileImageUrl())&&status.getId()!=null){
			// The tag is set before the load starts so that the callback can find this view with
			// findViewWithTag, which compares tags with equals.
			holder.imgHead.setTag(status.getId());
			Bitmap bitmap = imageLoader.loadDrawable(getHeadImgSrc(status),
					new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
							ImageView img = (ImageView) listView
									.findViewWithTag(status.getId());
							if (imageDrawable != null && img!= null) {
								img.setImageBitmap(imageDrawable);
							}
						}
					});
			// A non-null result is an image the loader already had; otherwise the default icon
			// shows until the callback replaces it.
			if (bitmap != null) {
				holder.imgHead.setImageBitmap(bitmap);
			} else {
				holder.imgHead.setImageResource(R.drawable.icon_head);
			}
		}else{
			// Clearing the tag stops a pending callback for the row's previous status from finding
			// and overwriting this recycled view.
			holder.imgHead.setTag(null);
			holder.imgHead.setImageResource(R.drawable.icon_head);

		}
		if (!AppMethod.isEmpty(status.getOriginal_pic())&&status.getId()!=null) {
			holder.img.setVisibility(View.VISIBLE);
			// The "img" prefix keeps the picture's tag distinct from the head icon's tag for the
			// same id. findViewWithTag returns the first match, so a shared tag could send the
			// picture to the head icon.
			holder.img.setTag("img" + status.getId());
			Bitmap bitmap = imageLoader.loadDrawable(getMidImgSrc(status),
					new AsyncImageLoader.ImageCallback() {
						@Override
						public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
							ImageView img = (ImageView) listView
									.findViewWithTag("img" + status.getId());
							if (img!= null && imageDrawable != null ) {

								img.setImageBitmap(imageDrawable);
							}
						}
					});
			// Otherwise the view is cleared until the callback sets the new one.
			if (bitmap != null) {
				holder.img.setImageBitmap(bitmap);
			} else {
				holder.img.setImageDrawable(null);
			}
		} else {
			holder.img.setVisibility(View.GONE);
		}
		// A new listener is attached on every bind, so a recycled row always carries its current
		// position.
		holder.img.setOnClickListener(new ViewImgListener(position,activity));
		return convertView;
	}

	/**
	 * Resolves the head image address. When fromType is "3", the stored value is treated as a
	 * relative path and the fixed media host prefix is added; otherwise it is returned unchanged.
	 * The result is null when the status or its profile URL is empty. getFromType must be non-null
	 * whenever the URL is non-empty.
	 */
	private String getHeadImgSrc(Status status) {
		if (status != null && !AppMethod.isEmpty(status.getProfileImageUrl())) {
			if(status.getFromType().equals("3")){
				return "http://media.tourism-board.example/files/"+ status.getProfileImageUrl();
			}
			return status.getProfileImageUrl();
		}
		return null;
	}

	/**
	 * Resolves the picture address with the same rule as getHeadImgSrc. It is used both for the
	 * row image and for the click-time download.
	 */
	private String getMidImgSrc(Status status) {
		if (status != null && !AppMethod.isEmpty(status.getOriginal_pic())) {
			if(status.getFromType().equals("3")){
				return "http://media.tourism-board.example/files/"+ status.getOriginal_pic();
			}
			return status.getOriginal_pic();
		}
		return null;
	}

	static class ViewHolder {
		ImageView imgHead;
		ImageView img;
		TextView memName;
		TextView sTime;
		TextView source;
		TextView content;
	}
	/**
	 * Holds only a position; the Status is read from data when the click happens, not when the row
	 * was bound.
	 */
	class ViewImgListener implements View.OnClickListener {
		 private int position;
		 private Activity activity;
		 public ViewImgListener(int pos,Activity activity) {
		  position = pos;
		  this.activity=activity;
		 }
	  @Override
	  public void onClick(View v) {
		  final Status status=data.get(position);
		  // The local path is derived from the raw original_pic value, not from the resolved URL.
		  // The same picture always maps to the same file, so a second tap opens it without
		  // downloading.
		  final File file= new File(PathManager.getImgLocalPath(status.getOriginal_pic()));
		  if(file.exists()&&file.isFile()){
			  StartSystemActivity.startImgBrowse(file.getAbsolutePath(), activity);

		  }else {
			  // The progress view is shown before the thread starts; both completion paths below
			  // hide it on the handler's thread.
			  progressbar.setVisibility(View.VISIBLE);
			  Thread thread =new Thread(){
				  @Override
				  public void run() {
					  try {
						  // This blocks the background thread until the download finishes or
						  // throws.
						  FileUtil.download(getMidImgSrc(status), file.getAbsolutePath());
						// After a normal return, existence is checked again on the UI thread after
						// 100 ms. A download that produced no file still ends with the failure
						// toast.
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								progressbar.setVisibility(View.GONE);
								if(file.exists()&&file.isFile()){
									StartSystemActivity.startImgBrowse(file.getAbsolutePath(), activity);

								}else{
									Toast.makeText(activity,"文件下载失败！" , Toast.LENGTH_LONG).show();

								}
							}
						}, 100);

					} catch (IOException e) {
						e.printStackTrace();
						 // An IOException skips the existence check and goes straight to hiding
						 // the progress view and showing the failure toast.
						 handler.post(new Runnable() {
							 @Override
							 public void run() {
								 progressbar.setVisibility(View.GONE);
								 Toast.makeText(activity,"文件下载失败！" , Toast.LENGTH_LONG).show();

							 }
						 });
					}

					  super.run();
				  }
			  };
			  thread.start();
		  }

	  }
	 }
}
