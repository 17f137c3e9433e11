/*
 * Holds one row of search data behind getter/setter pairs, filled through one of two constructors
 * that each set a different subset of the fields.
 */
package com.ixvelor.android.leziyou_res.search;

public class SearchItem {
	private long id;
	private String imgURL;
	private int starNum;
	private String locatial;
	private String telnum;
	/**
	 * Kept as a String, so any unit or formatting comes from the caller.
	 */
	private String distense;
	private String address;
	private String beizhu;
	private String modelId;
	
	public String getModelId() {
		return modelId;
	}
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}
	/**
	 * Sets id through setId and sets modelId, but leaves beizhu null.
	 */
	public SearchItem(long id, String imgURL, int starNum, String locatial,
			String telnum, String distense, String address, String modelId) {
		super();
		this.setId(id);
		this.imgURL = imgURL;
		this.starNum = starNum;
		this.locatial = locatial;
		this.telnum = telnum;
		this.distense = distense;
		this.address = address;
		this.modelId = modelId;
	}
	/**
	 * Sets beizhu instead, while id stays 0 and modelId stays null, so callers of this constructor
	 * must not rely on either of those.
	 */
	public SearchItem(String imgURL, int starNum, String locatial,
			String telnum, String distense, String address,String beizhu) {
		super();
		this.imgURL = imgURL;
		this.starNum = starNum;
		this.locatial = locatial;
		this.telnum = telnum;
		this.distense = distense;
		this.address = address;
		this.beizhu=beizhu;
	}
	public String getImgURL() {
		return imgURL;
	}
	public void setImgURL(String imgURL) {
		this.imgURL = imgURL;
	}
	public int getStarNum() {
		return starNum;
	}
	public void setStarNum(int starNum) {
		this.starNum = starNum;
	}
	public String getLocatial() {
		return locatial;
	}
	public void setLocatial(String locatial) {
		this.locatial = locatial;
	}
	public String getTelnum() {
		return telnum;
	}
	public void setTelnum(String telnum) {
		this.telnum = telnum;
	}
	public String getDistense() {
		return distense;
	}
	public void setDistense(String distense) {
		this.distense = distense;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getBeizhu() {
		return beizhu;
	}
	public void setBeizhu(String beizhu) {
		this.beizhu = beizhu;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	
	
}
