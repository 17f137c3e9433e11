/*
 * Holds one search result as a flat serializable bean of String fields. The first 36 fields match
 * JingquAttr in name and constructor position. The remaining 12 (opening times, hotline prefix,
 * hotspot id, line fields, phone, address, location, territorial and shop contact) let the same
 * type carry other kinds of results. Fields are filled either by the 48-argument constructor or by
 * the no-argument constructor plus setters, and each getter returns its field exactly as stored,
 * with no parsing or checks. Fields that appear to overlap, such as addr and address, are stored
 * on their own, so setting one never fills the other.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/** 
 * 搜索属性实体
 */
public class SearchAttr implements Serializable{
	/**
	 * A fixed serialVersionUID, separate from JingquAttr's; the two classes are not
	 * interchangeable when serialized even though they share fields.
	 */
	private static final long serialVersionUID = -6856560210655571346L;
	
	private String appUrl;
	/**
	 * Capitalized like JingquAttr's End and reached through getEnd and setEnd; it is unrelated to
	 * openTimeEnd.
	 */
	private String End;
	private String fullSight;
	private String webStore;
	private String weixinQrImg;
	private String cmplPhone;
	private String Start;
	private String qrImg;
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
	 * A separate field from End; getEnd never returns this value, so code that reads an end time
	 * must pick the field its data actually fills.
	 */
	private String openTimeEnd;
	/**
	 * Its underscore name carries into the accessors getHotline_prefix and setHotline_prefix, so a
	 * bean mapper keyed on getter names must use that exact spelling.
	 */
	private String hotline_prefix;
	private String openTimeStart;
	
	
	/**
	 * Kept as a String here, while News and Panorama use Long, so matching against them needs
	 * Long.valueOf or a string comparison, with null and non-numeric values handled.
	 */
	private String hotspotId;
	private String lineType;
	/**
	 * Separate from hotline, cmplPhone and shopTel; each is filled only through its own
	 * constructor slot or setter.
	 */
	private String phone;
	/**
	 * Independent of addr and shopAddr, so any of the three can be null while the others hold
	 * text.
	 */
	private String address;
	private String location;
	private String lineName;
	private String territorial;
	private String shopAddr;
	private String shopTel;

	
	
	/**
	 * 48 positional String arguments: the first 36 follow JingquAttr's constructor order, then
	 * openTimeEnd, hotline_prefix and openTimeStart, then hotspotId through shopTel. Because every
	 * parameter is a String, an argument shifted by one slot still compiles and lands its value in
	 * the wrong field.
	 */
	public SearchAttr(String appUrl, String end, String fullSight,
			String webStore, String weixinQrImg, String cmplPhone,
			String start, String qrImg, String lng, String addr,
			String nameStd, String siteUrl, String adminOffice, String free,
			String area, String weixin, String weiboUrl, String grade,
			String lat, String audio, String hotline, String honor,
			String weiboQrImg, String titleImgTouchscreen, String visitTime,
			String app2Url, String titleImgWap, String reception, String price,
			String traffic, String wapUrl, String selfTour, String service,
			String lines, String logoImg, String titleImgApp,
			String openTimeEnd, String hotline_prefix, String openTimeStart,String hotspotId,
			String lineType, String phone, String address, String location,
			String lineName, String territorial, String shopAddr,
			String shopTel) {
		this.appUrl = appUrl;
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
		this.openTimeEnd = openTimeEnd;
		this.hotline_prefix = hotline_prefix;
		this.openTimeStart = openTimeStart;
		// Stores the hotspot id as given; no numeric check takes place.
		this.hotspotId=hotspotId;
		this.lineType = lineType;
		this.phone = phone;
		this.address = address;
		this.location = location;
		this.lineName = lineName;
		this.territorial = territorial;
		this.shopAddr = shopAddr;
		this.shopTel = shopTel;
	}
	/**
	 * Leaves all 48 fields null until setters are called.
	 */
	public SearchAttr() {
		super();
	}
	public String getAppUrl() {
		return appUrl;
	}
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	/**
	 * Returns End, not openTimeEnd.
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
	public String getTitleImgApp() {
		return titleImgApp;
	}
	public void setTitleImgApp(String titleImgApp) {
		this.titleImgApp = titleImgApp;
	}
	public String getOpenTimeEnd() {
		return openTimeEnd;
	}
	public void setOpenTimeEnd(String openTimeEnd) {
		this.openTimeEnd = openTimeEnd;
	}
	/**
	 * Returns the stored prefix on its own; no method joins it with hotline, so any number built
	 * from the two is left to the caller.
	 */
	public String getHotline_prefix() {
		return hotline_prefix;
	}
	public void setHotline_prefix(String hotline_prefix) {
		this.hotline_prefix = hotline_prefix;
	}
	public String getOpenTimeStart() {
		return openTimeStart;
	}
	public void setOpenTimeStart(String openTimeStart) {
		this.openTimeStart = openTimeStart;
	}
	/**
	 * Returns the text form; callers that need a number must convert it.
	 */
	public String getHotspotId() {
		return hotspotId;
	}
	public void setHotspotId(String hotspotId) {
		this.hotspotId = hotspotId;
	}
	public String getLineType() {
		return lineType;
	}
	public void setLineType(String lineType) {
		this.lineType = lineType;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getLineName() {
		return lineName;
	}
	public void setLineName(String lineName) {
		this.lineName = lineName;
	}
	public String getTerritorial() {
		return territorial;
	}
	public void setTerritorial(String territorial) {
		this.territorial = territorial;
	}
	public String getShopAddr() {
		return shopAddr;
	}
	public void setShopAddr(String shopAddr) {
		this.shopAddr = shopAddr;
	}
	/**
	 * Last accessor; returns the stored shop number, which is independent of phone.
	 */
	public String getShopTel() {
		return shopTel;
	}
	public void setShopTel(String shopTel) {
		this.shopTel = shopTel;
	}


}
