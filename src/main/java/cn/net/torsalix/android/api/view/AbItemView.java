/*
 * Base for item views holding a View and a title TextView set by subclasses. The no-argument
 * constructor leaves view null.
 */
package cn.net.torsalix.android.api.view;

import android.view.View;
import android.widget.TextView;

public abstract class AbItemView{
	protected TextView title;
	protected View view;
	
	/**
	 * 初始化View
	 */
	public abstract void initView(View view);
	
	public AbItemView() {	
	}

	public AbItemView(View view) {
		this.view = view;
	}
	
	/**
	 * 获得标题
	 */
	public TextView getTitle() {
		return title;
	}
}
