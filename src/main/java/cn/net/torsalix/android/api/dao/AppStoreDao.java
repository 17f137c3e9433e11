/*
 * Data access interface for AppStore entities keyed by an Integer id.
 */
package cn.net.torsalix.android.api.dao;

import cn.net.torsalix.android.api.domain.AppStore;

public interface AppStoreDao extends TeemaxBaseDao<AppStore, Integer>{

}
