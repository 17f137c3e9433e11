/*
 * Stand-in for the Baidu map SDK's MapViewLayoutParams: places a child of MapView at a point of the
 * map (mapMode), aligned by align(x, y).
 */
package com.baidu.mapapi.map;

import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

public class MapViewLayoutParams extends ViewGroup.LayoutParams {

	/** align 的取值: 水平居中于该点 / 底边在该点; 其他值: 左边 / 顶边在该点 */
	public static final int ALIGN_CENTER_HORIZONTAL = 4, ALIGN_BOTTOM = 16;

	final LatLng position;
	final int alignX, alignY, yOffset;

	MapViewLayoutParams(LatLng position, int alignX, int alignY, int yOffset) {
		super(WRAP_CONTENT, WRAP_CONTENT);
		this.position = position;
		this.alignX = alignX;
		this.alignY = alignY;
		this.yOffset = yOffset;
	}

	public enum ELayoutMode {
		mapMode
	}

	public static class Builder {
		private int width = WRAP_CONTENT, height = WRAP_CONTENT, alignX, alignY;
		private LatLng position;

		public Builder width(int width) {
			this.width = width;
			return this;
		}

		public Builder height(int height) {
			this.height = height;
			return this;
		}

		public Builder align(int alignX, int alignY) {
			this.alignX = alignX;
			this.alignY = alignY;
			return this;
		}

		/** 只有 mapMode: 按 position 摆放 */
		public Builder layoutMode(ELayoutMode mode) {
			return this;
		}

		public Builder position(LatLng position) {
			this.position = position;
			return this;
		}

		public MapViewLayoutParams build() {
			MapViewLayoutParams lp = new MapViewLayoutParams(position, alignX, alignY, 0);
			lp.width = width;
			lp.height = height;
			return lp;
		}
	}
}
