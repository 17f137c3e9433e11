/*
 * Member message list that reuses MessageAdapter's rows for domain.Message items.
 */
package com.ixvelor.android.LeziyouNew.adapter;

import com.ixvelor.android.LeziyouNew.activity.MemberMessageActivity;
import com.ixvelor.android.LeziyouNew.domain.Message;
import com.ixvelor.android.LeziyouNew.entity.MessageInfo;

import java.util.Collections;
import java.util.List;

/**
 * 会员消息列表:与推送消息同样的行(标题、内容、时间)。domain.Message 是 MessageInfo 的子类。
 */
public class MemberMsgAdapter extends MessageAdapter {

	public MemberMsgAdapter(MemberMessageActivity activity, List<Message> data) {
		// unmodifiableList accepts a list of any subtype, which lets List<Message> be passed on as
		// List<MessageInfo> without copying. The view still reflects in-place changes to data, but
		// any attempt to change it through the adapter throws UnsupportedOperationException.
		super(activity, Collections.<MessageInfo>unmodifiableList(data));
	}
}
