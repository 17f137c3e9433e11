/*
 * Maps the tb_img table through ORMLite, using each annotated field name as its column and id as
 * the primary key, and also serves as a Serializable image record. A second group of key fields
 * (titleKey, imgKey, linkKey, modelId, modelName) plus homeAttr is kept only in memory. Two of
 * their setters write through to stored columns: setImgKey copies into titleImg, and setLinkKey
 * parses an id out of the link. Several setters log the new value under the "输出" tag with the Img:
 * prefix. Objects come from the ORM, the JSON constructor or the id-based constructors.
 */
package com.ixvelor.android.leziyou_res.domain;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_img")
public class Img implements Serializable {

	private static final long serialVersionUID = 2969071902834215211L;
	/**
	 * Prefix for the log lines written by the logging setters; getTag exposes it.
	 */
	private static final String TAG = "Img:";
	@DatabaseField
	private String bigImg;
	@DatabaseField
	private String createDate;
	@DatabaseField
	private String createUserId;
	@DatabaseField
	private Integer curPage;
	@DatabaseField
	private String fileName;
	@DatabaseField
	private String fileSize;
	/**
	 * Primary key, set directly, by the id constructors, or indirectly through setLinkKey.
	 */
	@DatabaseField(id=true)
	private Long id;
	@DatabaseField
	private String intro;
	@DatabaseField
	private String midImg;
	@DatabaseField
	private String name;
	@DatabaseField
	private Integer orderId;
	@DatabaseField
	private String pagination;
	@DatabaseField
	private Integer shownum;
	@DatabaseField
	private String smaImg;
	@DatabaseField
	private Integer type;
	@DatabaseField
	private String updateDate;
	@DatabaseField
	private String updateUserId;
	@DatabaseField
	private String valid;
	@DatabaseField
	private String titleImg;
	@DatabaseField
	private String title;
	@DatabaseField
	private String imgPath;
	@DatabaseField
	private String desc;

	private HomeAttr homeAttr;
	
	private String titleKey;
	
	public String getTitleKey() {
		return titleKey;
	}

	public void setTitleKey(String titleKey) {
		this.titleKey = titleKey;
		Log.i("输出", TAG+"setTitleKey:"+titleKey);
	}

	public String getImgKey() {
		return imgKey;
	}

	public void setImgKey(String imgKey) {
		this.imgKey = imgKey;
		// Keeps the stored titleImg column in step with imgKey, so an object filled through these
		// setters persists the image key.
		setTitleImg(imgKey);
	}

	public String getLinkKey() {
		return linkKey;
	}

	public void setLinkKey(String linkKey) {
		this.linkKey = linkKey;
		// the id is the file name between the last '/' and the last '.'
		int index_link1 =  linkKey.lastIndexOf('/');
		int index_link2 = linkKey.lastIndexOf('.');
		// For example, "/a/b/123.jpg" gives indexes 4 and 8, substring(5, 8) is "123", and the id
		// becomes 123. A null key throws at lastIndexOf. A key without a '.' throws from
		// substring, and a non-numeric name throws from parseLong. In each of these cases linkKey
		// has already been assigned and the id is left unchanged.
		long linkKeyId =Long.parseLong(linkKey.substring(index_link1+1, index_link2));
		setId(linkKeyId);
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
		Log.i("输出", TAG+"setModelId:"+modelId);
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
		Log.i("输出", TAG+"setModelName:"+modelName);
	}

	private String imgKey;
	private String linkKey;
	private String modelId;
	private String modelName;
	
	public static String getTag() {
		return TAG;
	}

	public Img() {
	}

	/**
	 * Reads titleKey, imgKey and modelName straight into title, titleImg and name, bypassing the
	 * setters. As a result nothing is logged, the titleKey, imgKey and modelName fields themselves
	 * stay null, and id stays null too.
	 */
	public Img(JSONObject json) {
		this.title = json.getString("titleKey");
		this.titleImg = json.getString("imgKey");
		this.name = json.getString("modelName");
	}

	
	public Img(Long id, String name, String midImg) {
		this.id = id;
		this.name = name;
		this.midImg = midImg;
	}

	public Img(Long id) {
		this.id = id;
	}

	public String getBigImg() {
		return bigImg;
	}

	public void setBigImg(String bigImg) {
		this.bigImg = bigImg;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCreateUserId() {
		return createUserId;
	}

	public void setCreateUserId(String createUserId) {
		this.createUserId = createUserId;
	}

	public Integer getCurPage() {
		return curPage;
	}

	public void setCurPage(Integer curPage) {
		this.curPage = curPage;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
		// Logs every id change, including the one made by setLinkKey.
		Log.i("输出", TAG+"setId:"+id);
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getMidImg() {
		return midImg;
	}

	public void setMidImg(String midImg) {
		this.midImg = midImg;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public String getPagination() {
		return pagination;
	}

	public void setPagination(String pagination) {
		this.pagination = pagination;
	}

	public Integer getShownum() {
		return shownum;
	}

	public void setShownum(Integer shownum) {
		this.shownum = shownum;
	}

	public String getSmaImg() {
		return smaImg;
	}

	public void setSmaImg(String smaImg) {
		this.smaImg = smaImg;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getUpdateUserId() {
		return updateUserId;
	}

	public void setUpdateUserId(String updateUserId) {
		this.updateUserId = updateUserId;
	}

	public String getValid() {
		return valid;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}

	public String getTitleImg() {
		return titleImg;
	}

	public void setTitleImg(String titleImg) {
		this.titleImg = titleImg;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		Log.i("输出", TAG+"setTitle:"+title);
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
		Log.i("输出", TAG+"setImgPath");
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
		Log.i("输出", TAG+"setDesc");
	}

	public HomeAttr getHomeAttr() {
		return homeAttr;
	}

	public void setHomeAttr(HomeAttr homeAttr) {
		this.homeAttr = homeAttr;
	}

	

}
