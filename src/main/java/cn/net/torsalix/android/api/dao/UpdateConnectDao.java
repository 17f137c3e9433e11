package cn.net.torsalix.android.api.dao;

import cn.net.torsalix.android.api.domain.UpdateConnect;

/********************************************
 * @description: 更新数据接口
 *******************************************/
public interface UpdateConnectDao extends TeemaxBaseDao<UpdateConnect, Integer>{

}
