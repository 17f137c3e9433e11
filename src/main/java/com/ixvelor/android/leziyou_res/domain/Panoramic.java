/*
 * Holds one image entry built from a JSON object, with an optional list of sub-images and a
 * full-view value taken from a nested attr object. The JSON constructor does all the parsing; the
 * rest of the class is plain getters and setters.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "SM_T_HOTSPOT")
public class Panoramic implements Serializable {
	
	/**
	 * 图片主键
	 */
	private String id;

	/**
	 * 图片标题
	 */
	private String title;
	
	/**
	 * 图片描述
	 */
	private String desc;
	
	/**
	 * 热点标题图片
	 */
	private String titleImg;
	
	/**
	 * 内容图片路径
	 */
	private String contentImg;
	
	/**
	 * 全景图description
	 */
	private String fullSight;
	
	/**
	 * 多图
	 */
	private List<Panoramic> panoramics;
	
	

	public Panoramic() {
	}
	
	/**
	 * Keys missing from the object come back null from fastjson's getString, so the matching
	 * fields stay null.
	 */
	public Panoramic(JSONObject json){
		this.id=json.getString("id");
		this.title=json.getString("title");
		this.desc=json.getString("desc");
		this.titleImg=json.getString("titleImg");
		this.contentImg=json.getString("contentImg");
		JSONArray jsonArray;
		// When pictures is absent, panoramics stays null rather than empty. Otherwise each array
		// element becomes a child, in array order, whose contentImg is that element's imgPath and
		// whose desc is the parent object's desc.
		jsonArray = json.getJSONArray("pictures");
		if (jsonArray!=null) {
			this.panoramics = new ArrayList<Panoramic>();
			for(int j=0;j<jsonArray.size();j++){
				Panoramic panoramic = new Panoramic();
				panoramic.setContentImg(jsonArray.getJSONObject(j).getString("imgPath"));
				panoramic.setDesc(json.getString("desc"));
				this.panoramics.add(panoramic);
			}
		}
		// A missing attr object leaves fullSight null.
		JSONObject attr = json.getJSONObject("attr");
		if(attr!=null){
			this.fullSight=attr.getString("fullSight");
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTitleImg() {
		return titleImg;
	}

	public void setTitleImg(String titleImg) {
		this.titleImg = titleImg;
	}

	public String getContentImg() {
		return contentImg;
	}

	public void setContentImg(String contentImg) {
		this.contentImg = contentImg;
	}

	public List<Panoramic> getPanoramics() {
		return panoramics;
	}

	public void setPanoramics(List<Panoramic> panoramics) {
		this.panoramics = panoramics;
	}

	public String getFullSight() {
		return fullSight;
	}

	public void setFullSight(String fullSight) {
		this.fullSight = fullSight;
	}
	
	

}
