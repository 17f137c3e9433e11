/*
 * Holds descriptive data for one hotel as plain strings: contact details, addresses, images,
 * links, facility and traffic descriptions, check-in and check-out times, coordinates and grade.
 * It is Serializable, and it offers a no-argument constructor plus a positional constructor that
 * fills every field except telephone and linkaddress. No field is parsed or validated; each getter
 * returns the stored string and each setter replaces it.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

public class HotelAttr implements Serializable {
	/**
	 * A fixed serial version keeps Java serialization treating changed layouts as compatible:
	 * fields added later come back null on reading older data, and removed ones are skipped,
	 * instead of the read failing.
	 */
	private static final long serialVersionUID = 4356093097202409781L;

	/**
	 * Kept apart from phone and orderPhone and not set by the positional constructor; fill it
	 * through setTelephone.
	 */
	private String telephone;
	
	/**
	 * Also outside the positional constructor and separate from addr; only setLinkaddress sets it.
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
	 * Leaves every field null, so callers fill the object through the setters.
	 */
	public HotelAttr() {

	}

	/**
	 * Every parameter is a String assigned to the field of the same name, in field order. Two
	 * swapped arguments therefore still compile and silently store values in the wrong fields.
	 * When adding a field, keep the parameter list, this body and the callers in step.
	 */
	public HotelAttr(String appUrl, String weixinQrImg, String birthday,
			String fullSight, String phone, String chkoutTime, String gymDes,
			String hotelBrand, String addr, String qrImg, String lng,
			String trafficToSZX, String nameStd, String otherFacis,
			String trafficToTSNDCZ, String siteUrl, String chkinTime,
			String area, String weixin, String weiboUrl, String grade,
			String phone_prefix, String hotelType, String lat,
			String lastDeco, String fax, String orderPhone, String audio,
			String roomDes, String orderUrl, String weiboQrImg,
			String titleImgTouchscreen, String paviDes, String foodDes,
			String app2Url, String titleImgWap, String jingquId,
			String traffic, String wapUrl, String trafficToApYQJC,
			String selfTour, String logoImg, String titleImgApp) {
		super();
		this.appUrl = appUrl;
		this.weixinQrImg = weixinQrImg;
		this.birthday = birthday;
		this.fullSight = fullSight;
		this.phone = phone;
		this.chkoutTime = chkoutTime;
		this.gymDes = gymDes;
		this.hotelBrand = hotelBrand;
		this.addr = addr;
		this.qrImg = qrImg;
		// Longitude is the eleventh argument and latitude the twenty-fourth, far apart, so check
		// positions when passing coordinates.
		this.lng = lng;
		this.trafficToSZX = trafficToSZX;
		this.nameStd = nameStd;
		this.otherFacis = otherFacis;
		this.trafficToTSNDCZ = trafficToTSNDCZ;
		this.siteUrl = siteUrl;
		this.chkinTime = chkinTime;
		this.area = area;
		this.weixin = weixin;
		this.weiboUrl = weiboUrl;
		this.grade = grade;
		// The parameter keeps the field's underscore name, and getPhone_prefix and setPhone_prefix
		// follow it.
		this.phone_prefix = phone_prefix;
		this.hotelType = hotelType;
		this.lat = lat;
		this.lastDeco = lastDeco;
		this.fax = fax;
		this.orderPhone = orderPhone;
		this.audio = audio;
		this.roomDes = roomDes;
		this.orderUrl = orderUrl;
		this.weiboQrImg = weiboQrImg;
		this.titleImgTouchscreen = titleImgTouchscreen;
		this.paviDes = paviDes;
		this.foodDes = foodDes;
		this.app2Url = app2Url;
		this.titleImgWap = titleImgWap;
		this.jingquId = jingquId;
		this.traffic = traffic;
		this.wapUrl = wapUrl;
		this.trafficToApYQJC = trafficToApYQJC;
		this.selfTour = selfTour;
		this.logoImg = logoImg;
		this.titleImgApp = titleImgApp;
	}

	// 手机APP地址
	private String appUrl;

	// 微信二维码图片
	private String weixinQrImg;

	// 建成日期
	private String birthday;

	// 详情
	private String fullSight;

	// 电话
	private String phone;

	// 退房时间
	private String chkoutTime;

	// 健身设施描述
	private String gymDes;

	// 品牌
	private String hotelBrand;

	// 地址
	private String addr;

	// 二维码
	private String qrImg;

	// 经度
	private String lng;

	/**
	 * Twelfth constructor argument. Stored exactly as given, like the other traffic fields, with
	 * no format enforced.
	 */
	private String trafficToSZX;

	/**
	 * Thirteenth constructor argument; set only there or through setNameStd, and never derived
	 * from other fields.
	 */
	private String nameStd;

	// 其他设施
	private String otherFacis;

	/**
	 * Fifteenth constructor argument, a separate string from trafficToSZX and traffic, so each
	 * must be passed in its own position.
	 */
	private String trafficToTSNDCZ;

	// 网址
	private String siteUrl;

	// 入住时间
	private String chkinTime;

	// 区域
	private String area;

	// 微信
	private String weixin;

	// 微博
	private String weiboUrl;

	// 等级星级
	private String grade;

	// 电话区号
	private String phone_prefix;

	// 类型
	private String hotelType;

	// 纬度
	private String lat;

	// 最新装修
	private String lastDeco;

	// 传真
	private String fax;

	// 预约电话
	private String orderPhone;

	// 音频
	private String audio;

	// 房间简介
	private String roomDes;

	// 预约连接
	private String orderUrl;

	// 微博二维码图片
	private String weiboQrImg;

	// 触摸屏端图片
	private String titleImgTouchscreen;

	/**
	 * Thirty-third constructor argument, placed between titleImgTouchscreen and foodDes.
	 */
	private String paviDes;

	// 餐饮描述
	private String foodDes;

	/**
	 * Thirty-fifth constructor argument, independent of appUrl, which is the first.
	 */
	private String app2Url;

	// WAP端图片
	private String titleImgWap;

	// 景区ID
	private String jingquId;

	// 交通指南
	private String traffic;

	// WAP端连接
	private String wapUrl;

	/**
	 * Fortieth constructor argument, right after wapUrl.
	 */
	private String trafficToApYQJC;

	/**
	 * Forty-first constructor argument, right before logoImg.
	 */
	private String selfTour;

	// LOGO图片
	private String logoImg;

	// APP端图片
	private String titleImgApp;

	/**
	 * Like every accessor below, returns the stored reference, which is null until a constructor
	 * or setter supplies a value.
	 */
	public String getAppUrl() {
		return appUrl;
	}

	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
	}

	public String getWeixinQrImg() {
		return weixinQrImg;
	}

	public void setWeixinQrImg(String weixinQrImg) {
		this.weixinQrImg = weixinQrImg;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getFullSight() {
		return fullSight;
	}

	public void setFullSight(String fullSight) {
		this.fullSight = fullSight;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getChkoutTime() {
		return chkoutTime;
	}

	public void setChkoutTime(String chkoutTime) {
		this.chkoutTime = chkoutTime;
	}

	public String getGymDes() {
		return gymDes;
	}

	public void setGymDes(String gymDes) {
		this.gymDes = gymDes;
	}

	public String getHotelBrand() {
		return hotelBrand;
	}

	public void setHotelBrand(String hotelBrand) {
		this.hotelBrand = hotelBrand;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public String getQrImg() {
		return qrImg;
	}

	public void setQrImg(String qrImg) {
		this.qrImg = qrImg;
	}

	/**
	 * Longitude is kept as text; callers must parse it themselves, and it is null when never set.
	 */
	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getTrafficToSZX() {
		return trafficToSZX;
	}

	public void setTrafficToSZX(String trafficToSZX) {
		this.trafficToSZX = trafficToSZX;
	}

	public String getNameStd() {
		return nameStd;
	}

	public void setNameStd(String nameStd) {
		this.nameStd = nameStd;
	}

	public String getOtherFacis() {
		return otherFacis;
	}

	public void setOtherFacis(String otherFacis) {
		this.otherFacis = otherFacis;
	}

	public String getTrafficToTSNDCZ() {
		return trafficToTSNDCZ;
	}

	public void setTrafficToTSNDCZ(String trafficToTSNDCZ) {
		this.trafficToTSNDCZ = trafficToTSNDCZ;
	}

	public String getSiteUrl() {
		return siteUrl;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public String getChkinTime() {
		return chkinTime;
	}

	public void setChkinTime(String chkinTime) {
		this.chkinTime = chkinTime;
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

	/**
	 * The bean name keeps the underscore, so tools that map by JavaBeans property name see
	 * phone_prefix rather than phonePrefix.
	 */
	public String getPhone_prefix() {
		return phone_prefix;
	}

	public void setPhone_prefix(String phone_prefix) {
		this.phone_prefix = phone_prefix;
	}

	public String getHotelType() {
		return hotelType;
	}

	public void setHotelType(String hotelType) {
		this.hotelType = hotelType;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLastDeco() {
		return lastDeco;
	}

	public void setLastDeco(String lastDeco) {
		this.lastDeco = lastDeco;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getOrderPhone() {
		return orderPhone;
	}

	public void setOrderPhone(String orderPhone) {
		this.orderPhone = orderPhone;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getRoomDes() {
		return roomDes;
	}

	public void setRoomDes(String roomDes) {
		this.roomDes = roomDes;
	}

	public String getOrderUrl() {
		return orderUrl;
	}

	public void setOrderUrl(String orderUrl) {
		this.orderUrl = orderUrl;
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

	public String getPaviDes() {
		return paviDes;
	}

	public void setPaviDes(String paviDes) {
		this.paviDes = paviDes;
	}

	public String getFoodDes() {
		return foodDes;
	}

	public void setFoodDes(String foodDes) {
		this.foodDes = foodDes;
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

	public String getJingquId() {
		return jingquId;
	}

	public void setJingquId(String jingquId) {
		this.jingquId = jingquId;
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

	public String getTrafficToApYQJC() {
		return trafficToApYQJC;
	}

	public void setTrafficToApYQJC(String trafficToApYQJC) {
		this.trafficToApYQJC = trafficToApYQJC;
	}

	public String getSelfTour() {
		return selfTour;
	}

	public void setSelfTour(String selfTour) {
		this.selfTour = selfTour;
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

}
