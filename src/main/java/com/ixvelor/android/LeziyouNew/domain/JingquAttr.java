/*
 * Holds one record's worth of text attributes as a plain serializable bean: every field is a
 * String, and each is read and written only through its own getter and setter, with no checks,
 * parsing or defaults. Instances come from either the 36-argument constructor, which fills every
 * field except telephone and linkaddress, or the no-argument constructor followed by setters. No
 * method reads another field or depends on call order, so each setter affects only its own getter.
 * Coordinates, prices and times stay as raw text, so callers do any conversion themselves.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/** 
 * 景区属性实体
 */
public class JingquAttr implements Serializable{
	/**
	 * The fixed serialVersionUID ties serialized instances to this class shape; changing it makes
	 * data serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = -9221559917203889521L;
	
	private String appUrl;
	/**
	 * Capitalized field name; its accessors are getEnd and setEnd, so bean tools that derive
	 * property names from getters see the property "end".
	 */
	private String End;
	private String fullSight;
	private String webStore;
	private String weixinQrImg;
	private String cmplPhone;
	/**
	 * Like End, capitalized and exposed through getStart and setStart.
	 */
	private String Start;
	private String qrImg;
	/**
	 * Longitude is kept as text, like lat below; nothing here checks that it is numeric, so
	 * callers must parse it and handle null or bad input.
	 */
	private String lng;
	private String addr;
	private String nameStd;
	private String siteUrl;
	private String adminOffice;
	private String free;
	private String area;
	private String weixin;
	private String weiboUrl;
	private String grade;
	private String lat;
	private String audio;
	private String hotline;
	private String honor;
	private String weiboQrImg;
	private String titleImgTouchscreen;
	private String visitTime;
	private String app2Url;
	private String titleImgWap;
	private String reception;
	private String price;
	private String traffic;
	private String wapUrl;
	private String selfTour;
	private String service;
	private String lines;
	private String logoImg;
	private String titleImgApp;
	/**
	 * Not a parameter of the full constructor, so it stays null unless setTelephone is called; it
	 * is separate from hotline and cmplPhone.
	 */
	private String telephone;
	
	/**
	 * Also outside the full constructor and set only through setLinkaddress.
	 */
	private String linkaddress;
	
	
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getLinkaddress() {
		return linkaddress;
	}
	public void setLinkaddress(String linkaddress) {
		this.linkaddress = linkaddress;
	}
	/**
	 * Arguments are positional and all of type String, so a swap such as passing start in the end
	 * slot compiles without error; end is the 2nd argument and start the 7th.
	 */
	public JingquAttr(String appUrl, String end, String fullSight,
			String webStore, String weixinQrImg, String cmplPhone,
			String start, String qrImg, String lng, String addr,
			String nameStd, String siteUrl, String adminOffice, String free,
			String area, String weixin, String weiboUrl, String grade,
			String lat, String audio, String hotline, String honor,
			String weiboQrImg, String titleImgTouchscreen, String visitTime,
			String app2Url, String titleImgWap, String reception, String price,
			String traffic, String wapUrl, String selfTour, String service,
			String lines, String logoImg, String titleImgApp) {
		this.appUrl = appUrl;
		// Assigns without this. because the field End and the parameter end differ in case, so
		// there is no shadowing.
		End = end;
		this.fullSight = fullSight;
		this.webStore = webStore;
		this.weixinQrImg = weixinQrImg;
		this.cmplPhone = cmplPhone;
		Start = start;
		this.qrImg = qrImg;
		this.lng = lng;
		this.addr = addr;
		this.nameStd = nameStd;
		this.siteUrl = siteUrl;
		this.adminOffice = adminOffice;
		this.free = free;
		this.area = area;
		this.weixin = weixin;
		this.weiboUrl = weiboUrl;
		this.grade = grade;
		this.lat = lat;
		this.audio = audio;
		this.hotline = hotline;
		this.honor = honor;
		this.weiboQrImg = weiboQrImg;
		this.titleImgTouchscreen = titleImgTouchscreen;
		this.visitTime = visitTime;
		this.app2Url = app2Url;
		this.titleImgWap = titleImgWap;
		this.reception = reception;
		this.price = price;
		this.traffic = traffic;
		this.wapUrl = wapUrl;
		this.selfTour = selfTour;
		this.service = service;
		this.lines = lines;
		this.logoImg = logoImg;
		this.titleImgApp = titleImgApp;
	}
	/**
	 * Leaves all 38 fields null until setters are called.
	 */
	public JingquAttr() {
		super();
	}
	public String getAppUrl() {
		return appUrl;
	}
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	/**
	 * Returns the End field; null if neither the constructor nor setEnd supplied it.
	 */
	public String getEnd() {
		return End;
	}
	public void setEnd(String end) {
		End = end;
	}
	public String getFullSight() {
		return fullSight;
	}
	public void setFullSight(String fullSight) {
		this.fullSight = fullSight;
	}
	public String getWebStore() {
		return webStore;
	}
	public void setWebStore(String webStore) {
		this.webStore = webStore;
	}
	public String getWeixinQrImg() {
		return weixinQrImg;
	}
	public void setWeixinQrImg(String weixinQrImg) {
		this.weixinQrImg = weixinQrImg;
	}
	public String getCmplPhone() {
		return cmplPhone;
	}
	public void setCmplPhone(String cmplPhone) {
		this.cmplPhone = cmplPhone;
	}
	/**
	 * Returns the Start field, which is independent of End; nothing checks the order of the two
	 * values.
	 */
	public String getStart() {
		return Start;
	}
	public void setStart(String start) {
		Start = start;
	}
	public String getQrImg() {
		return qrImg;
	}
	public void setQrImg(String qrImg) {
		this.qrImg = qrImg;
	}
	public String getLng() {
		return lng;
	}
	public void setLng(String lng) {
		this.lng = lng;
	}
	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public String getNameStd() {
		return nameStd;
	}
	public void setNameStd(String nameStd) {
		this.nameStd = nameStd;
	}
	public String getSiteUrl() {
		return siteUrl;
	}
	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}
	public String getAdminOffice() {
		return adminOffice;
	}
	public void setAdminOffice(String adminOffice) {
		this.adminOffice = adminOffice;
	}
	/**
	 * Returns the stored text unchanged; no boolean is derived from it.
	 */
	public String getFree() {
		return free;
	}
	public void setFree(String free) {
		this.free = free;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getWeixin() {
		return weixin;
	}
	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
	public String getWeiboUrl() {
		return weiboUrl;
	}
	public void setWeiboUrl(String weiboUrl) {
		this.weiboUrl = weiboUrl;
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getAudio() {
		return audio;
	}
	public void setAudio(String audio) {
		this.audio = audio;
	}
	public String getHotline() {
		return hotline;
	}
	public void setHotline(String hotline) {
		this.hotline = hotline;
	}
	public String getHonor() {
		return honor;
	}
	public void setHonor(String honor) {
		this.honor = honor;
	}
	public String getWeiboQrImg() {
		return weiboQrImg;
	}
	public void setWeiboQrImg(String weiboQrImg) {
		this.weiboQrImg = weiboQrImg;
	}
	public String getTitleImgTouchscreen() {
		return titleImgTouchscreen;
	}
	public void setTitleImgTouchscreen(String titleImgTouchscreen) {
		this.titleImgTouchscreen = titleImgTouchscreen;
	}
	public String getVisitTime() {
		return visitTime;
	}
	public void setVisitTime(String visitTime) {
		this.visitTime = visitTime;
	}
	public String getApp2Url() {
		return app2Url;
	}
	public void setApp2Url(String app2Url) {
		this.app2Url = app2Url;
	}
	public String getTitleImgWap() {
		return titleImgWap;
	}
	public void setTitleImgWap(String titleImgWap) {
		this.titleImgWap = titleImgWap;
	}
	public String getReception() {
		return reception;
	}
	public void setReception(String reception) {
		this.reception = reception;
	}
	/**
	 * Price is text, so arithmetic needs parsing first, with null and non-numeric values handled
	 * by the caller.
	 */
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getTraffic() {
		return traffic;
	}
	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}
	public String getWapUrl() {
		return wapUrl;
	}
	public void setWapUrl(String wapUrl) {
		this.wapUrl = wapUrl;
	}
	public String getSelfTour() {
		return selfTour;
	}
	public void setSelfTour(String selfTour) {
		this.selfTour = selfTour;
	}
	public String getService() {
		return service;
	}
	public void setService(String service) {
		this.service = service;
	}
	public String getLines() {
		return lines;
	}
	public void setLines(String lines) {
		this.lines = lines;
	}
	public String getLogoImg() {
		return logoImg;
	}
	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
	}
	/**
	 * Last accessor; titleImgApp sits beside titleImgWap and titleImgTouchscreen, and each of the
	 * three is set on its own.
	 */
	public String getTitleImgApp() {
		return titleImgApp;
	}
	public void setTitleImgApp(String titleImgApp) {
		this.titleImgApp = titleImgApp;
	}

}
