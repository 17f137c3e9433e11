/*
 * Holds the views of one download row together with its state, so the row also serves as the
 * shared flag between the UI and a worker. setStatus stores the code before it relabels the
 * button. Both state fields are volatile, so a write on one thread is seen by reads on another.
 */
package com.ixvelor.android.LeziyouNew.itemView;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.net.torsalix.android.api.view.AbItemView;

import com.ixvelor.android.wenzhou.R;

/**
 * 离线包下载行(download_item)。状态:-1 未下载,1 下载中,0 暂停,2 下载完成,5 解压中,3 已安装;
 * 按钮文字随状态变化。下载线程读取 getStatus()/isStop() 决定是否继续。
 */
public class DownloadItemView extends AbItemView {
	private TextView size, downloadSize, tvProgress;
	private ProgressBar progressBar;
	private TextView btnDownload;
	/**
	 * Starts at -1, the not-downloaded code, which matches the default button label.
	 */
	private volatile int status = -1;
	private volatile boolean stop;

	public DownloadItemView(View view) {
		super(view);
		initView(view);
	}

	@Override
	public void initView(View view) {
		title = (TextView) view.findViewById(R.id.off_name);
		size = (TextView) view.findViewById(R.id.off_size);
		progressBar = (ProgressBar) view.findViewById(R.id.offline_progressBar);
		downloadSize = (TextView) view.findViewById(R.id.tv_download_size);
		tvProgress = (TextView) view.findViewById(R.id.tv_progress);
		btnDownload = (TextView) view.findViewById(R.id.btn_download);
	}

	/**
	 * Changes the button view, so call it on the main thread; other threads see the stored value
	 * as soon as it is written.
	 */
	public void setStatus(int status) {
		this.status = status;
		switch (status) {
		case 1:
			btnDownload.setText("暂停");
			break;
		case 0:
			btnDownload.setText("继续");
			break;
		case 2:
			btnDownload.setText("下载完成");
			break;
		case 5:
			btnDownload.setText("解压中");
			break;
		case 3:
			btnDownload.setText("已安装");
			break;
		// Any code not listed, including -1, falls back to the plain download label.
		default:
			btnDownload.setText("下载");
		}
	}

	public int getStatus() {
		return status;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}

	public boolean isStop() {
		return stop;
	}

	public TextView getTvName() {
		return title;
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public TextView getSize() {
		return size;
	}

	public TextView getDownloadSize() {
		return downloadSize;
	}

	public TextView getTvProgress() {
		return tvProgress;
	}

	public View getBtnDownload() {
		return btnDownload;
	}
}
