/*
 * Serializable data holder for one scenic area's details: text fields, two Double coordinates and
 * an int line count, read and written through plain getters and setters. Most setters also write
 * an info log under the tag "输出" that names the setter. setFullSight and setAudio also log the
 * value, setLinkKey logs under another tag, and setTicket, setPhone, setHotelType and setOrderUrl
 * log nothing. getFullHotline is the one derived value.
 */
package com.ixvelor.android.leziyou_res.domain;

import android.util.Log;

import java.io.Serializable;

/**
 * 景区实体类
 *
 */
public class Attr implements Serializable{
	
	/**
	 * Fixes the serialized form's version; changing it makes Attr objects serialized before the
	 * change fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 8772570690696878419L;
	/**
	 * Prefixed to each setter's log text, for example "Attr：setHonor"; the colon is the full-width
	 * form.
	 */
	private static final String TAG = "Attr：";

	/**
	 * These three have no initializer, so they are null until set, unlike most string fields here.
	 */
	private String ticket;
	private String phone;
	private String hotelType;

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getHotelType() {
		return hotelType;
	}

	public void setHotelType(String hotelType) {
		this.hotelType = hotelType;
	}
	/**
	 * Starts as "", so a fresh object returns an empty string, but the setter stores null as
	 * given.
	 */
	private String honor="";



	public String getHonor() {
		return honor;
	}

	public void setHonor(String honor) {
		this.honor = honor;
		// Only the setter name is logged, not the value.
		Log.i("输出", TAG+"setHonor");
	}



	private String titleImgTouchscreen="";

	public String getTitleImgTouchscreen() {
		return titleImgTouchscreen;
	}

	public void setTitleImgTouchscreen(String titleImgTouchscreen) {
		this.titleImgTouchscreen = titleImgTouchscreen;
		Log.i("输出", TAG+"setTitleImgTouchscreen");
	}

	private String qrImg="";

	public String getQrImg() {
		return qrImg;
	}

	public void setQrImg(String qrImg) {
		this.qrImg = qrImg;
		Log.i("输出", TAG+"setQrImg");
	}


	/**景区结束贴士*/
	private String tieshi="";
	public String getTieshi() {
		return tieshi;
	}

	public void setTieshi(String tieshi) {
		this.tieshi = tieshi;
		Log.i("输出", TAG+"setTieshi");
	}


	private int lines = 0;
	public int getLines() {
		return lines;
	}

	/**
	 * Any int is stored as given; no range is checked.
	 */
	public void setLines(int lines) {
		this.lines = lines;
		Log.i("输出", TAG+"setLines");
	}

	/**
	 * Static accessor for the serialization constant; it does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * The String fields from appUrl down to orderPhone start as empty strings, so their getters
	 * return "" on a fresh object; lng, lat, linkKey and orderUrl have no initializer and start
	 * null.
	 */
	private  String appUrl="";
	/**微信qrcode图片*/
	private String weixinQrImg="";
	/**景区的appstore链接*/
	private String webStore="";
	/**全景图*/
	private String fullSight="";
	/**投诉电话*/
	private String cmplPhone="";

	/**经度*/
	private Double lng;
	/**纬度*/
	private Double lat;
	/**景区地址*/
	private String addr="";
	/**景区英文名称*/
	private String nameStd="";
	/**景区网址*/
	private String siteUrl="";
	/**景区管理单位*/
	private String adminOffice="";
	/**景区是否免费*/
	private String free="";
	/**景区结束开放时间*/
	private String openTimeEnd="";
	private String area="";
	/**微信公众号*/
	private String weixin="";
	/**评级*/
	private String grade="";
	/**景区前缀*/
	private String hotline_prefix="";
	/**景区特色*/
	private String jingquFea="";
	/**景区导览音频*/
	private String audio="";
	/**景区热线*/
	private String hotline="";
	/**景区开始开放时间*/
	private String openTimeStart="";
	/**景区新浪微博qrcode图片*/
	private String weiboQrImg="";
	/**景区参观时间*/
	private String visitTime="";
	/**景区接待容量*/
	private String reception="";
	/**景区交通指南 */
	private String traffic="";
	private String price="";
	/**景区自助导览*/
	private String selfTour="";
	/**景区旅游服务*/
	private String service="";
	/**景区logoimg*/
	private String logoImg="";
	/**景区首页top*/
	private String titleImgApp="";
	/**订购电话*/
	private String orderPhone="";
	/**接入方标记*/
	private String linkKey;
	/**订票链接*/
	private String orderUrl;
	/**
	 * Getters return the stored reference with no defaulting on read, so a field set to null reads
	 * back as null even if it started as "".
	 */
	public String getWeixinQrImg() {
		return weixinQrImg;
	}
	public void setWeixinQrImg(String weixinQrImg) {
		this.weixinQrImg = weixinQrImg;
		Log.i("输出", TAG+"setWeixinQrImg");
	}
	public String getWebStore() {
		return webStore;
	}
	public void setWebStore(String webStore) {
		this.webStore = webStore;
		Log.i("输出", TAG+"setWebStore");
	}
	public String getFullSight() {
		return fullSight;
	}
	/**
	 * The value itself is logged as the message, through String.valueOf, so a null
	 * argument logs as the text "null" and does not throw.
	 */
	public void setFullSight(String fullSight) {
		this.fullSight = fullSight;
		Log.i("输出", TAG+"setFullSight");
		Log.i("输出", String.valueOf(fullSight));
	}
	public String getCmplPhone() {
		return cmplPhone;
	}
	public void setCmplPhone(String cmplPhone) {
		this.cmplPhone = cmplPhone;
		Log.i("输出", TAG+"setCmplPhone");
	}
	/**
	 * Returns null until setLng is called; unboxing that into a double throws
	 * NullPointerException.
	 */
	public Double getLng() {
		return lng;
	}
	public void setLng(Double lng) {
		this.lng = lng;
		Log.i("输出", TAG+"setLng");
	}
	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
		Log.i("输出", TAG+"setLat");
	}
	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
		Log.i("输出", TAG+"setAddr");
	}
	public String getNameStd() {
		return nameStd;
	}
	public void setNameStd(String nameStd) {
		this.nameStd = nameStd;
		Log.i("输出", TAG+"setNameStd");
	}
	public String getSiteUrl() {
		return siteUrl;
	}
	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
		Log.i("输出", TAG+"setSiteUrl");
	}
	public String getAdminOffice() {
		return adminOffice;
	}
	public void setAdminOffice(String adminOffice) {
		this.adminOffice = adminOffice;
		Log.i("输出", TAG+"setAdminOffice");
	}
	public String getFree() {
		return free;
	}
	/**
	 * Kept as text; this class never parses it as a boolean.
	 */
	public void setFree(String free) {
		this.free = free;
		Log.i("输出", TAG+"setFree");
	}
	public String getOpenTimeEnd() {
		return openTimeEnd;
	}
	public void setOpenTimeEnd(String openTimeEnd) {
		this.openTimeEnd = openTimeEnd;
		Log.i("输出", TAG+"setOpenTimeEnd");
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
		Log.i("输出", TAG+"setArea");
	}
	public String getWeixin() {
		return weixin;
	}
	public void setWeixin(String weixin) {
		this.weixin = weixin;
		Log.i("输出", TAG+"setWeixin");
	}
	public String getGrade() {
		return grade;
	}
	public void setGrade(String grade) {
		this.grade = grade;
		Log.i("输出", TAG+"setGrade");
	}
	public String getHotline_prefix() {
		return hotline_prefix;
	}
	public void setHotline_prefix(String hotline_prefix) {
		this.hotline_prefix = hotline_prefix;
		Log.i("输出", TAG+"setHotline_prefix");
	}
	public String getJingquFea() {
		return jingquFea;
	}
	public void setJingquFea(String jingquFea) {
		this.jingquFea = jingquFea;
		Log.i("输出", TAG+"setJingquFea");
	}
	public String getAudio() {
		return audio;
	}
	/**
	 * Like setFullSight, the raw value is logged, so a null audio logs as the text "null".
	 */
	public void setAudio(String audio) {
		this.audio = audio;
		Log.i("输出", TAG+"setAudio");
		Log.i("输出", String.valueOf(audio));
	}
	public String getHotline() {
		return hotline;
	}
	/** Hotline prefix and hotline joined; a missing part counts as empty. */
	public String getFullHotline() {
		// With hotline_prefix "12" and hotline null the result is "12"; with both null it is ""
		// rather than null. The parts are neither trimmed nor separated.
		return (hotline_prefix == null ? "" : hotline_prefix) + (hotline == null ? "" : hotline);
	}
	public void setHotline(String hotline) {
		this.hotline = hotline;
		Log.i("输出", TAG+"setHotline");
	}
	/**
	 * Opening times are stored as text and are never parsed or compared in this class.
	 */
	public String getOpenTimeStart() {
		return openTimeStart;
	}
	public void setOpenTimeStart(String openTimeStart) {
		this.openTimeStart = openTimeStart;
		Log.i("输出", TAG+"setOpenTimeStart");
	}
	public String getWeiboQrImg() {
		return weiboQrImg;
	}
	public void setWeiboQrImg(String weiboQrImg) {
		this.weiboQrImg = weiboQrImg;
		Log.i("输出", TAG+"setWeiboQrImg");
	}
	public String getVisitTime() {
		return visitTime;
	}
	public void setVisitTime(String visitTime) {
		this.visitTime = visitTime;
		Log.i("输出", TAG+"setVisitTime");
	}
	public String getReception() {
		return reception;
	}
	public void setReception(String reception) {
		this.reception = reception;
		Log.i("输出", TAG+"setReception");
	}
	public String getTraffic() {
		return traffic;
	}
	public void setTraffic(String traffic) {
		this.traffic = traffic;
		Log.i("输出", TAG+"setTraffic");
	}
	/**
	 * Stored as text; no numeric parsing happens here.
	 */
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
		Log.i("输出", TAG+"setPrice");
	}
	public String getSelfTour() {
		return selfTour;
	}
	public void setSelfTour(String selfTour) {
		this.selfTour = selfTour;
		Log.i("输出", TAG+"setSelfTour");
	}
	public String getService() {
		return service;
	}
	public void setService(String service) {
		this.service = service;
		Log.i("输出", TAG+"setService");
	}
	public String getLogoImg() {
		return logoImg;
	}
	public void setLogoImg(String logoImg) {
		this.logoImg = logoImg;
		Log.i("输出", TAG+"setLogoImg");
	}
	public String getTitleImgApp() {
		return titleImgApp;
	}
	public void setTitleImgApp(String titleImgApp) {
		this.titleImgApp = titleImgApp;
		Log.i("输出", TAG+"setTitleImgApp");
	}
	public String getOrderPhone() {
		return orderPhone;
	}
	public void setOrderPhone(String orderPhone) {
		this.orderPhone = orderPhone;
		Log.i("输出", TAG+"setOrderPhone");
	}
	public String getLinkKey() {
		return linkKey;
	}
	public void setLinkKey(String linkKey) {
		// Logs under the tag "ylq" before assigning, with the value appended to the text, so null
		// logs as "setLinkKeynull".
		Log.i("ylq", "setLinkKey"+linkKey);
		this.linkKey = linkKey;
	}
	public String getOrderUrl() {
		return orderUrl;
	}
	public void setOrderUrl(String orderUrl) {
		// Stores the value without logging.
		this.orderUrl = orderUrl;
	}
	public String getAppUrl() {
		return appUrl;
	}
	/**
	 * Logs only the setter name, the same pattern as most setters above.
	 */
	public void setAppUrl(String appUrl) {
		this.appUrl = appUrl;
		Log.i("输出", TAG+"setAppUrl");
	}
	
}
