package com.ixvelor.android.leziyou_res.common;

import cn.net.torsalix.android.api.common.BaseFileUtil;

/**
 * 文件工具,同 BaseFileUtil
 */
public class FileUtil extends BaseFileUtil {
}
