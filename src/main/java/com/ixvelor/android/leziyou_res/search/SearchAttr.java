/*
 * Holds one search result's attributes as a flat set of String values, set all at once through the
 * all-arguments constructor or one at a time through getter/setter pairs. No method reads or
 * changes more than one field, so nothing keeps related values consistent with each other, such as
 * lat with lng or openTimeStart with openTimeEnd. After the no-argument constructor every field is
 * null and stays null until its setter runs. The class is Serializable, so an instance can be
 * written out and read back whole, with no validation or conversion on either path.
 */
package com.ixvelor.android.leziyou_res.search;

import java.io.Serializable;

/**
 * Every property is a String, including ones that look numeric such as lat, lng, price and grade,
 * so callers parse them themselves and must expect null or text that does not parse.
 */
public class SearchAttr implements Serializable{
	
	/**
	 * Kept constant so Java serialization still accepts data written before fields were added or
	 * removed, with the missing ones coming back null; changing a field's type still breaks
	 * reading that older data.
	 */
	private static final long serialVersionUID = -6856560210655571346L;

	private String appUrl;
	/**
	 * Capitalised, unlike the other fields; getEnd and setEnd still expose it as the bean property
	 * end.
	 */
	private String End;
	private String fullSight;
	private String webStore;
	private String weixinQrImg;
	private String cmplPhone;
	/**
	 * Capitalised like End, and exposed as the bean property start through getStart and setStart.
	 */
	private String Start;
	private String qrImg;
	/**
	 * Stored independently of lat, so setting one leaves the other unchanged; a caller that needs
	 * both as a pair must check each for null.
	 */
	private String lng;
	private String addr;
	private String nameStd;
	private String siteUrl;
	private String adminOffice;
	/**
	 * Kept as text rather than a boolean, so its meaning is whatever string the producer put in.
	 */
	private String free;
	private String area;
	private String weixin;
	private String weiboUrl;
	private String grade;
	/**
	 * Linked to lng by name only; see lng for the null check a pair of them needs.
	 */
	private String lat;
	private String audio;
	private String hotline;
	private String honor;
	private String weiboQrImg;
	/**
	 * titleImgTouchscreen, titleImgWap and titleImgApp are three independent values, and none
	 * falls back to another when it is null.
	 */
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
	 * openTimeStart and openTimeEnd are stored apart from Start and End, and no code compares a
	 * start with its end, so an end earlier than its start is accepted.
	 */
	private String openTimeEnd;
	/**
	 * The underscore carries into the accessor names getHotline_prefix and setHotline_prefix, and
	 * so into the bean property name hotline_prefix.
	 */
	private String hotline_prefix;
	private String openTimeStart;
	/**
	 * Held as a String, unlike the long id that SearchItem uses.
	 */
	private String hotspotId;
	private String lineType;
	private String phone;
	private String address;
	private String location;
	private String lineName;
	private String territorial;
	private String shopAddr;
	private String shopTel;
	
	/**
	 * Leaves every field null, so callers fill them through setters or through deserialization.
	 */
	public SearchAttr() {
		super();
	}
	
	/**
	 * Takes all 48 values by position in field declaration order, every one a String, so swapping
	 * two arguments still compiles and silently stores each value in the wrong field; for example,
	 * passing lat in the ninth slot stores it as lng.
	 */
	public SearchAttr(String appUrl, String end, String fullSight,
			String webStore, String weixinQrImg, String cmplPhone, String start,
			String qrImg, String lng, String addr, String nameStd,
			String siteUrl, String adminOffice, String free, String area,
			String weixin, String weiboUrl, String grade, String lat,
			String audio, String hotline, String honor, String weiboQrImg,
			String titleImgTouchscreen, String visitTime, String app2Url,
			String titleImgWap, String reception, String price, String traffic,
			String wapUrl, String selfTour, String service, String lines,
			String logoImg, String titleImgApp, String openTimeEnd,
			String hotline_prefix, String openTimeStart, String hotspotId,
			String lineType, String phone, String address, String location,
			String lineName, String territorial, String shopAddr,
			String shopTel) {
		super();
		this.appUrl = appUrl;
		// No this prefix is needed here: end and End are distinct identifiers in Java, so this
		// line writes the field.
		End = end;
		this.fullSight = fullSight;
		this.webStore = webStore;
		this.weixinQrImg = weixinQrImg;
		this.cmplPhone = cmplPhone;
		// As with End, the capital-S field is written directly from the lowercase parameter.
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
		this.hotspotId = hotspotId;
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
	 * The accessors below return and store exactly the reference given, with no null checks,
	 * trimming or format checks.
	 */
	public String getAppUrl() {
		return appUrl;
	}
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}
	/**
	 * The bean property end maps onto the capitalised End field.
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
	/**
	 * Returns the raw text, so a caller that needs a number has to parse it and handle null.
	 */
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
	/**
	 * shopAddr and shopTel are separate from addr, address, phone and hotline; no code copies
	 * values between them, so each must be set on its own.
	 */
	public String getShopAddr() {
		return shopAddr;
	}
	public void setShopAddr(String shopAddr) {
		this.shopAddr = shopAddr;
	}
	public String getShopTel() {
		return shopTel;
	}
	public void setShopTel(String shopTel) {
		this.shopTel = shopTel;
	}
	
	
	
}
