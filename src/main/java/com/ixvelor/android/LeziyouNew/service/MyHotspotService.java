/*
 * Declares an empty BaseService subclass with no members of its own.
 */
package com.ixvelor.android.LeziyouNew.service;

import cn.net.torsalix.android.api.service.BaseService;

public class MyHotspotService extends BaseService{
}
