/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.ixvelor.android.leziyou_res.domain;

import java.io.Serializable;

/**
 * 官方微博账号信息
 */
public class WeiboInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
