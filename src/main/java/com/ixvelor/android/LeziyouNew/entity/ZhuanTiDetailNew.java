/*
 * Holds a topic page as a list of column names and a list of TopicList entries.
 */
package com.ixvelor.android.LeziyouNew.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 专题详情：栏目及各栏目的内容
 */
public class ZhuanTiDetailNew implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Nothing ties the lengths of columes and list_topicList together, so pairing them by index
	 * needs a size check.
	 */
	private List<String> columes;
	private List<TopicList> list_topicList;

	public List<String> getColumes() {
		return columes;
	}

	public void setColumes(List<String> columes) {
		this.columes = columes;
	}

	public List<TopicList> getList_topicList() {
		return list_topicList;
	}

	public void setList_topicList(List<TopicList> list_topicList) {
		this.list_topicList = list_topicList;
	}
}
