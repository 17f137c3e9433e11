/*
 * Lists statuses with author, text, a relative age such as "3小时前", and a thumbnail. Thumbnails are
 * matched to rows through the ImageView tag: getView tags the view with the status id, and the
 * async callback finds the view in the ListView by that tag, so a recycled row that no longer
 * carries the id is skipped. Tapping the image opens the original picture from a local file, first
 * downloading it on a background thread when it is missing and returning to the adapter's
 * construction thread through handler.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.ixvelor.android.LeziyouNew.domain.WeiboStatus;
import com.ixvelor.android.leziyou_res.common.AsyncImageLoader;
import com.ixvelor.android.leziyou_res.common.PathManager;
import com.ixvelor.android.wenzhou.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WeiboStatusAdapter extends BaseAdapter {

	static class ViewHolder {
		public TextView wTitle;
		public TextView wTime;
		public TextView wConetent;
		public ImageView wImge;
	}

	private LayoutInflater mInflater;
	private List<WeiboStatus> sList;
	private Date date = null;
	/**
	 * The Handler is bound to the looper of the thread that constructs the adapter; the download
	 * results are posted there.
	 */
	private Handler handler = new Handler();
	public Activity context;
	private View progressBar;
	private ListView listView;
	private AsyncImageLoader asyncImageLoader ;

	public WeiboStatusAdapter(List<WeiboStatus> resList, Activity c,
			ListView listView,View progressBar) {
		sList = resList;
		context = c;
		this.listView = listView;
		this.progressBar = progressBar;
		asyncImageLoader = new AsyncImageLoader(c,false);
		// Ages are measured from this single construction-time instant, so the "x minutes ago"
		// labels do not advance until a new adapter is built.
		date = new Date();
	}

	public Object getItem(int position) {
		return sList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.weibo_status_item, null);
			holder = new ViewHolder();
			holder.wTitle = (TextView) convertView.findViewById(R.id.weibo_id);
			holder.wTime = (TextView) convertView
					.findViewById(R.id.weibo_time);
			holder.wConetent = (TextView) convertView
					.findViewById(R.id.weibo_content);
			holder.wImge = (ImageView) convertView.findViewById(R.id.weibo_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

			final WeiboStatus weiboModel = sList.get(position);
			// Appending "" turns a null text or name into the literal string "null" instead of
			// throwing.
			holder.wConetent.setText(weiboModel.getText() + "");
			holder.wTitle.setText(weiboModel.getSname() + "");
			holder.wTime.setText(getShowDistanceDate(weiboModel.getCreatedAt()
					+ ""));
			// The listener keeps only the position and reads sList when clicked, so the list must
			// still have an entry at that index.
			holder.wImge.setOnClickListener(new ViewImgListener(position,
					context));

			// Whether an image exists is decided by the middle-size picture field, while the URL
			// actually loaded is the thumbnail.
			if (!AppMethod.isEmpty(weiboModel.getBmiddle_pic())) {
				holder.wImge.setTag(weiboModel.getId());
				Bitmap b = asyncImageLoader.loadWeiboDrawable(weiboModel
								.getThumbnail_pic(), new AsyncImageLoader.ImageCallback() {

							public void imageLoaded(Bitmap bitmap,
									String imageUrl) {
								// A null result means no on-screen view carries this status id any
								// more, so the bitmap is dropped.
								ImageView iv = (ImageView) listView
										.findViewWithTag(weiboModel.getId());
								if (iv != null && bitmap != null)
									iv.setImageBitmap(bitmap);
							}
						});
				if (b != null)
					holder.wImge.setImageBitmap(b);
				else
					holder.wImge.setImageBitmap(null);
			} else {
				// Removing the tag stops pending callbacks from matching this view, and removing
				// the listener stops a tap from starting a download.
				holder.wImge.setTag(null);
				holder.wImge.setImageBitmap(null);
				holder.wImge.setOnClickListener(null);
			}
		return convertView;

	}

	/**
	 * 
	 *时间运算
	 */
	private String getShowDistanceDate(String dString) {
		// Formats the stored instant and the status time in the same pattern and passes both to
		// AppMethod.getDistanceTimes. The first non-zero unit among days, hours, minutes and
		// seconds is used: times {0, 2, 15, 0} gives "2小时前". If all four are zero, the result is
		// an empty string.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		long[] times = AppMethod.getDistanceTimes(simpleDateFormat
				.format(date), dString.replace("T", " "));
		String resString = "";
		if (times[0] != 0)
			resString = times[0] + "天前";
		else if (times[1] != 0)
			resString = times[1] + "小时前";
		else if (times[2] != 0)
			resString = times[2] + "分钟前";
		else if (times[3] != 0)
			resString = times[3] + "秒前";
		return resString;
	}

	/**
	 * 
	 * 监听图片内容
	 */
	class ViewImgListener implements View.OnClickListener {
		private int position;
		private Activity activity;

		public ViewImgListener(int position, Activity activity) {
			this.position = position;
			this.activity = activity;

		}

		public void onClick(View v) {
			// The status is read at click time, so the list must still have an entry at this
			// position.
			final WeiboStatus status = sList.get(position);
			final File file = new File(PathManager
					.getImgLocalPath(status.getOriginal_pic()));
			// A file already cached at the path derived by PathManager is opened directly, with no
			// network access.
			if (file.exists() && file.isFile()) {
				StartSystemActivity.startImgBrowse(file.getAbsolutePath(),
						activity);
			} else {
				// The progress bar is shown before the thread starts and is hidden in the success
				// path's posted runnable.
				progressBar.setVisibility(View.VISIBLE);
				new Thread() {
					public void run() {
						try {
							// The download URL is the fixed admin host plus "dest/" followed by
							// the original picture path.
							String url = "http://admin.tourism.example/dest/"
									+ status.getOriginal_pic();
							FileUtil.download(url, file.getAbsolutePath());
							// The file is checked again after the download, on the handler thread,
							// so an empty or missing result shows the failure toast instead of
							// opening a browser.
							handler.postDelayed(new Runnable() {
								public void run() {
									progressBar.setVisibility(View.GONE);
									if (file.exists() && file.isFile()) {
										StartSystemActivity.startImgBrowse(file
												.getAbsolutePath(), activity);
									} else {
										Toast.makeText(context, "文件下载失败！",
												Toast.LENGTH_LONG).show();
									}
								}
							}, 100);
						} catch (IOException e) {
							e.printStackTrace();
							handler.post(new Runnable() {
								public void run() {
									Toast.makeText(context, "文件下载失败！",
											Toast.LENGTH_LONG).show();
								}
							});
						}
						// The anonymous Thread was created without a Runnable target, so
						// Thread.run does nothing here.
						super.run();
					}

				}.start();

			}

		}

	}

	public int getCount() {
		return sList.size();
	}

}
