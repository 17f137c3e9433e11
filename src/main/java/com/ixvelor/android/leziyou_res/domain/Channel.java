/*
 * Maps one row of the SM_T_CHANNEL table through ORMLite annotations and can also be passed around
 * as a Serializable object. Each stored field names its column explicitly, with ID as the primary
 * key, while two extra fields live only in memory. Objects are filled either by the ORM, through
 * the no-argument constructor and the fields, or by the eleven-argument constructor. After that
 * they are read and changed through plain getters and setters, with no checks or derived values.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "SM_T_CHANNEL")
public class Channel implements Serializable {
	
	
	/**
	 * Keeps serialized Channel objects readable while the field layout stays compatible; changing
	 * the value makes earlier serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 9120841404669712584L;
	/**
	 * Because this is an id column without generation, the caller supplies the value, and ORMLite
	 * uses it to locate the row for updates and deletes.
	 */
	@DatabaseField(id = true, columnName = "ID")
	private Long id ;
	@DatabaseField(columnName = "PID")
	private Long pid ;
	@DatabaseField(columnName = "THEMEID")
	private Long themeId ;
	@DatabaseField(columnName = "CHANNELNAME")
	private String channelName ;
	@DatabaseField(columnName = "CHANNELCODE")
	private String channelCode ;
	@DatabaseField(columnName = "CLIENTICON")
	private String clientIcon ;
	@DatabaseField(columnName = "CLIENTSELICON")
	private String clientSelIcon ;
	@DatabaseField(columnName = "CHANNELTYPE")
	private String channelType ;
	@DatabaseField(columnName = "ORDERID")
	private Integer orderId ;
	@DatabaseField(columnName = "AREAID")
	private Long areaId ;
	@DatabaseField(columnName = "ISPUB")
	private Integer isPub;//是否为公用栏目
	@DatabaseField(columnName = "DOCID")
	private Long docId;//对应图文的id
	@DatabaseField(columnName = "OPERATECODE")
	private String operateCode;
	@DatabaseField(columnName = "ISVALID")
	private Integer isValid;
	private String docIntro;//图文简介/智慧栏目介绍
	private Integer drawableId;//图标id

	/**
	 * ORMLite creates instances through this constructor when it reads rows, then sets the
	 * annotated fields.
	 */
	public Channel() {
	}
	

	/**
	 * Sets eleven fields, drawableId among them, and leaves themeId, clientIcon, clientSelIcon,
	 * docId and docIntro null for later setters. Parameter order differs from field order, so
	 * callers must match arguments by position with care.
	 */
	public Channel(Long id, Long areaId, String channelCode, String channelName,
			String channelType, Integer drawableId, Integer isPub, Integer isValid,String operateCode, Integer orderId,
			Long pid) {
		super();
		this.id = id;
		this.areaId = areaId;
		this.channelCode = channelCode;
		this.channelName = channelName;
		this.channelType = channelType;
		this.drawableId = drawableId;
		this.isPub = isPub;
		this.isValid = isValid;
		this.operateCode = operateCode;
		this.orderId = orderId;
		this.pid = pid;
	}


	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public Long getThemeId() {
		return themeId;
	}

	public void setThemeId(Long themeId) {
		this.themeId = themeId;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getClientIcon() {
		return clientIcon;
	}

	public void setClientIcon(String clientIcon) {
		this.clientIcon = clientIcon;
	}

	public String getClientSelIcon() {
		return clientSelIcon;
	}

	public void setClientSelIcon(String clientSelIcon) {
		this.clientSelIcon = clientSelIcon;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public Integer getIsPub() {
		return isPub;
	}

	public void setIsPub(Integer isPub) {
		this.isPub = isPub;
	}

	public Long getDocId() {
		return docId;
	}

	public void setDocId(Long docId) {
		this.docId = docId;
	}

	public String getOperateCode() {
		return operateCode;
	}

	public void setOperateCode(String operateCode) {
		this.operateCode = operateCode;
	}

	public Integer getIsValid() {
		return isValid;
	}

	public void setIsValid(Integer isValid) {
		this.isValid = isValid;
	}

	public String getDocIntro() {
		return docIntro;
	}

	public void setDocIntro(String docIntro) {
		this.docIntro = docIntro;
	}

	public Integer getDrawableId() {
		return drawableId;
	}

	public void setDrawableId(Integer drawableId) {
		this.drawableId = drawableId;
	}


	
}
