/*
 * Empty serializable type with only a version id; it holds no data.
 */
package com.ixvelor.android.LeziyouNew.daoimpl;

import java.io.Serializable;

/**
 * 微信模式的内容详情
 */
public class WeiXinMode implements Serializable {

	private static final long serialVersionUID = 1L;
}
