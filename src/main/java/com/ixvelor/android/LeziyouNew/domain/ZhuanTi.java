/*
 * Describes one topic by id, full and short name, and title and content image references, and is
 * Serializable with version 3. Each setter stores its value and then logs it at info level under
 * the tag 输出, prefixed with TAG. The five-argument constructor assigns fields directly and logs
 * nothing.
 */
package com.ixvelor.android.LeziyouNew.domain;

import android.util.Log;

import java.io.Serializable;

/**
 * 专题
 */
public class ZhuanTi implements Serializable {
    private static final long serialVersionUID = 3L;
    /**
     * Static but not final, so reassigning it changes the prefix of every later log line from any
     * instance.
     */
    private static String TAG = "ZhuanTi:";
    /* 编号 */
    private String id;
    /* 专题名称 */
    private String name;
    /* 专题简称 */
    private String shortName;
    /* 专题标题图片 */
    private String titleImg;
    /* 专题内容图片 */
    private String contentImg;

    public ZhuanTi() {

    }

    public ZhuanTi(String id, String name, String shortName, String titleImg,
	    String contentImg) {
	this.id = id;
	this.name = name;
	this.shortName = shortName;
	this.titleImg = titleImg;
	this.contentImg = contentImg;
    }

    public String getId() {
	return id;
    }

    public void setId(String id) {
	this.id = id;
	Log.i("输出", TAG + "setId:" + id);
    }

    public String getName() {
	return name;
    }

    public void setName(String name) {
	this.name = name;
	Log.i("输出", TAG + "setName:" + name);
    }

    public String getShortName() {
	return shortName;
    }

    public void setShortName(String shortName) {
	this.shortName = shortName;
	Log.i("输出", TAG + "setShortName:" + shortName);
    }

    public String getTitleImg() {
	return titleImg;
    }

    public void setTitleImg(String titleImg) {
	this.titleImg = titleImg;
	// setTitleImg logs two lines, a fixed marker line and then the value.
	Log.i("输出", "111111111111111111111111111111111");
	Log.i("输出", TAG + "setTitleImg:" + titleImg);
    }

    public String getContentImg() {
	return contentImg;
    }

    public void setContentImg(String contentImg) {
	this.contentImg = contentImg;
	Log.i("输出", TAG + "setContentImg:" + contentImg);
    }

}
