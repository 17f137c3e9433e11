/*
 * Adds no members to MessageInfo; it only gives the inherited message fields a serializable type
 * in this package.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.ixvelor.android.LeziyouNew.entity.MessageInfo;

import java.io.Serializable;

/**
 * 会员消息（标题、内容、时间）
 */
public class Message extends MessageInfo implements Serializable {

	private static final long serialVersionUID = 1L;
}
