/*
 * Stand-in for the Baidu map SDK's MKOfflineMapListener.
 */
package com.baidu.mapapi.map.offline;

public interface MKOfflineMapListener {

	/** type 为 TYPE_DOWNLOAD_UPDATE 时 state 是城市 id */
	void onGetOfflineMapState(int type, int state);
}
