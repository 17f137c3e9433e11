/*
 * Serializable pairing of a colume string with a list of TopicDetail. setList keeps the caller's
 * list reference itself, so later changes to that list show through getList. Each setter logs the
 * value it was given.
 */
package com.ixvelor.android.LeziyouNew.entity;

import android.util.Log;

import java.io.Serializable;
import java.util.List;

/**
 * 专题列表
 * 
 */
public class TopicList implements Serializable {
	private static final String Tag = "TopicList:";

	/**
	 * Changing this version breaks deserializing TopicList objects stored under the old value.
	 */
	private static final long serialVersionUID = 11L;
	private String colume;
	private List<TopicDetail> list;

	public String getColume() {
		return colume;
	}

	public void setColume(String colume) {
		this.colume = colume;
		Log.i("输出", Tag + "setColume:" + colume);
	}

	public List<TopicDetail> getList() {
		return list;
	}

	public void setList(List<TopicDetail> list) {
		this.list = list;
		Log.i("输出", Tag + "setList:" + list);
	}

}
