/*
 * Constants shared across the app: two type codes, user-facing result messages and activity
 * request codes.
 */
package com.ixvelor.android.LeziyouNew.util;

public interface MyConstant {
	public final static int DOW_TYPE=101;
	public final static int DEL_TYPE=102;
	
	public final static String MSG_LOGIN_SUCCEED="登录成功!";
	public final static String MSG_REGIST_SUCCEED="注册成功!";
	public final static String MSG_CHANGE_PASSWORD_SUCCEED="修改成功!";
	public final static String MSG_FEEDBACK_SUCCEED="反馈成功!";
	public final static String MSG_FAILED="暂无数据!";
	public final static String MSG_COLLECTION_SUCCEED="收藏成功!";
	public final static String MSG_UNCOLLECTION_SUCCEED="取消收藏成功!";
	
	
	/**
	 * Request codes for starting the register and login screens for a result.
	 */
	public final static int REQUEST_CODE_REGIST=1001;
	public final static int REQUEST_CODE_LOGIN=1002;
	
	
}
