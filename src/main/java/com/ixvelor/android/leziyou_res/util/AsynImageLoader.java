package com.ixvelor.android.leziyou_res.util;

/**
 * 异步加载网络图片到 ImageView,同 LeziyouNew.myutil.AsynImageLoader
 */
public class AsynImageLoader extends com.ixvelor.android.LeziyouNew.myutil.AsynImageLoader {
}
