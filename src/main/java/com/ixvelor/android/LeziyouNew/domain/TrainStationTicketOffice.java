package com.ixvelor.android.LeziyouNew.domain;

import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 火车站售票处
 *
 */
public class TrainStationTicketOffice {

	/**
	 * 区域
	 */
	private String belongDistrict;
	/**
	 * 服务对象
	 */
	private String srvName;
	
	/**
	 * 联系电话
	 */
	private String linktel;
	
	/**
	 * 营业时间
	 */
	private String yinyeHours;
	
	/**
	 * 地址
	 */
	private String address;
	
	/**
	 * ReflectionToStringBuilder reads every field by reflection on each call, so a field added
	 * later appears with no edit here. MULTI_LINE_STYLE puts one field per line, and unset fields
	 * print as <null>.
	 */
	@Override
	public String toString(){
		return ReflectionToStringBuilder.toString(this, ToStringStyle.MULTI_LINE_STYLE);
	}
	
	/**
	 * 区域
	 * @return
	 */
	public String getBelongDistrict() {
		return belongDistrict;
	}
	
	/**
	 * 区域
	 * @param belongDistrict
	 */
	public void setBelongDistrict(String belongDistrict) {
		this.belongDistrict = belongDistrict;
	}
	
	/**
	 * 服务
	 * @return
	 */
	public String getSrvName() {
		return srvName;
	}
	
	/**
	 * 服务
	 * @param srvName
	 */
	public void setSrvName(String srvName) {
		this.srvName = srvName;
	}
	
	/**
	 * 联系电话
	 * @return
	 */
	public String getLinktel() {
		return linktel;
	}
	
	/**
	 * 联系电话
	 * @param linktel
	 */
	public void setLinktel(String linktel) {
		this.linktel = linktel;
	}
	
	/**
	 * 营业时间
	 * @return
	 */
	public String getYinyeHours() {
		return yinyeHours;
	}
	
	/**
	 * 营业时间
	 * @param yinyeHours
	 */
	public void setYinyeHours(String yinyeHours) {
		this.yinyeHours = yinyeHours;
	}
	
	/**
	 * 地址
	 * @return
	 */
	public String getAddress() {
		return address;
	}
	
	/**
	 * 地址
	 * @param address
	 */
	public void setAddress(String address) {
		this.address = address;
	}
}
