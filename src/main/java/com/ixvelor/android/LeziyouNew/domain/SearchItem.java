/*
 * Holds one search result as plain mutable fields: an id, an image URL, a star count, several text
 * fields, and a model id with a description. Two constructors fill different subsets of these
 * fields. The getters and setters do no checks, so nulls and any star count pass through as given.
 */
package com.ixvelor.android.LeziyouNew.domain;

public class SearchItem{
	private String desc;

	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getModelId() {
		return modelId;
	}
	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	private long id;
	private String imgURL;
	private int starNum;
	private String locatial;
	private String telnum;
	private String distense;
	private String address;
	private String beizhu;
	private String modelId;

	/**
	 * Fills every field except beizhu, which stays null. The id goes through setId rather than a
	 * direct assignment, with the same effect.
	 */
	public SearchItem(long id, String imgURL, int starNum, String locatial,
					  String telnum, String distense, String address, String modelId,String desc) {
		super();
		this.setId(id);
		this.imgURL = imgURL;
		this.starNum = starNum;
		this.locatial = locatial;
		this.telnum = telnum;
		this.distense = distense;
		this.address = address;
		this.modelId = modelId;
		this.desc=desc;
	}

	/**
	 * Fills the display fields and beizhu only, so id stays 0 and modelId and desc stay null until
	 * their setters run.
	 */
	public SearchItem(String imgURL, int starNum, String locatial,
			String telnum, String distense, String address, String beizhu) {
		super();
		this.imgURL = imgURL;
		this.starNum = starNum;
		this.locatial = locatial;
		this.telnum = telnum;
		this.distense = distense;
		this.address = address;
		this.beizhu = beizhu;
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
	/**
	 * Prints only id and address, with two spaces between them. For example, id 7 with address "X"
	 * gives "id:7  address:X", and a null address prints as "null".
	 */
	@Override
	public String toString(){
		return "id:"+id+"  address:"+address;
	}
}
