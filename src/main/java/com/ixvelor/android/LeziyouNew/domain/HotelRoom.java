/*
 * Maps one room-rate entry of a hotel to the SM_T_HOTEL table through ORMLite: room and price
 * names, begin date, prices, cancellation and guarantee rules, booking status and the bookable
 * count. Fields without a columnName are stored in columns named after the fields. ORMLite creates
 * instances through the implicit no-argument constructor. hotelId is a plain column, not a foreign
 * reference, so loading a room loads no hotel object.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 *  面对酒店房价列表标签实体到数据库映射
 *
 */
@DatabaseTable(tableName="SM_T_HOTEL")
public class HotelRoom implements Serializable{
	
	/**
	 * Explicit serial version for Java serialization of the entity; getSerialversionuid exposes
	 * the same value, 161.
	 */
	private static final long serialVersionUID = 161L;
	
	/**
	 * generatedId lets the database assign the key on create, so leave id null for new rows;
	 * ORMLite writes the assigned value back into this field.
	 */
	@DatabaseField(generatedId=true)
	private Long id;
	
	/**
	 * Groups rooms by hotel; queries for one hotel's rooms must filter on this column, since no
	 * foreign link exists.
	 */
	@DatabaseField
	private Long hotelId;
	
    /**
    * 开始日期
    * 
    */
	@DatabaseField
    private String beginDate;
	
	/**
	 * Stored as a plain text column; nothing in this class parses or checks it.
	 */
	@DatabaseField
    private String bpd;
	
    /**
    * 取消规则
    * 
    */
	@DatabaseField
    private String cancelRuleInfo;
	
    /**
    * 描述
    * 
    */
	@DatabaseField
    private String desc;
	
    /**
    * 现价
    * 
    */
	@DatabaseField
    private String dp;
	
	@DatabaseField
    private String fajin;
	
    /**
    * 房间名称
    * 
    */
	@DatabaseField
    private String name;
	
    /**
    * 价格名称
    * 
    */
	@DatabaseField
    private String priceName;
	
    /**
    * 能否被取消
    * 
    */
	@DatabaseField
    private Integer resvCanCxl;
	
    /**
    * 房间立即预定状态
    * 
    */
	@DatabaseField
    private String resvStatus;
	
    /**
    * 取消描述
    * 
    */
	@DatabaseField
    private String resvCxlDesc;
	
    /**
    * 取消小时
    * 
    */
	@DatabaseField
    private String resvCxlHour;
	
    /**
    * 保证说明
    * 
    */
	@DatabaseField
    private String resvGuaDesc;
	
    /**
    * 保证类型
    * 
    */
	@DatabaseField
    private String resvGuaType;
	
    /**
    * 销售价
    * 
    */
	@DatabaseField
    private String tp;

    /**
     * 可预订数
     */
	@DatabaseField
    private Integer allowBookCount;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getHotelId() {
		return hotelId;
	}

	public void setHotelId(Long hotelId) {
		this.hotelId = hotelId;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(String beginDate) {
		this.beginDate = beginDate;
	}

	public String getBpd() {
		return bpd;
	}

	public void setBpd(String bpd) {
		this.bpd = bpd;
	}

	public String getCancelRuleInfo() {
		return cancelRuleInfo;
	}

	public void setCancelRuleInfo(String cancelRuleInfo) {
		this.cancelRuleInfo = cancelRuleInfo;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * The current price is kept as text, so parse it before comparing with tp, since string order
	 * differs from numeric order ("99" sorts after "100").
	 */
	public String getDp() {
		return dp;
	}

	public void setDp(String dp) {
		this.dp = dp;
	}

	public String getFajin() {
		return fajin;
	}

	public void setFajin(String fajin) {
		this.fajin = fajin;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPriceName() {
		return priceName;
	}

	public void setPriceName(String priceName) {
		this.priceName = priceName;
	}

	/**
	 * Boxed Integer: null means no value was stored, which is distinct from 0.
	 */
	public Integer getResvCanCxl() {
		return resvCanCxl;
	}

	public void setResvCanCxl(Integer resvCanCxl) {
		this.resvCanCxl = resvCanCxl;
	}

	public String getResvCxlDesc() {
		return resvCxlDesc;
	}

	public void setResvCxlDesc(String resvCxlDesc) {
		this.resvCxlDesc = resvCxlDesc;
	}

	public String getResvCxlHour() {
		return resvCxlHour;
	}

	public void setResvCxlHour(String resvCxlHour) {
		this.resvCxlHour = resvCxlHour;
	}

	public String getResvGuaDesc() {
		return resvGuaDesc;
	}

	public void setResvGuaDesc(String resvGuaDesc) {
		this.resvGuaDesc = resvGuaDesc;
	}

	public String getResvGuaType() {
		return resvGuaType;
	}

	public void setResvGuaType(String resvGuaType) {
		this.resvGuaType = resvGuaType;
	}

	public String getResvStatus() {
		return resvStatus;
	}

	public void setResvStatus(String resvStatus) {
		this.resvStatus = resvStatus;
	}

	public String getTp() {
		return tp;
	}

	public void setTp(String tp) {
		this.tp = tp;
	}
    
    /**
     * May be null when the column was empty; unbox only after a null check.
     */
    public Integer getAllowBookCount() {
        return allowBookCount;
    }
    
    public void setAllowBookCount(Integer allowBookCount) {
        this.allowBookCount = allowBookCount;
    }

	/**
	 * Static helper returning the constant 161; it does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

    
}
