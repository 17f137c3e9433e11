/*
 * Maps one row of the SM_T_TAG table to an ORMLite entity. It also holds fixed id and label
 * constants that group tags into types, zones and trip lengths, and each Long id pairs with the
 * _STR label of the same stem. Persisted fields carry their column names. ryIds is the one
 * instance field with no annotation, so it lives only in memory and in serialized copies.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * tableName binds the entity to SM_T_TAG, so every columnName below must match that table's
 * schema.
 */
@DatabaseTable(tableName = "SM_T_TAG")
public class Tag implements Serializable {
	/**	 *  Tag type id **/
	public static final Long AAAAA = 1L;
	public static final Long AAAA = 2L;
	public static final Long AAA = 3L;
	public static final Long AA = 4L;
	public static final Long A = 5L;

	public static final String AAAAA_STR = "AAAAA";
	public static final String AAAA_STR = "AAAA";
	public static final String AAA_STR = "AAA";
	public static final String AA_STR = "AA";
	public static final String A_STR = "A";

	/**	 *  zone id **/
	public static final Long LUCHENG = 6L;
	public static final Long OUHAI = 7L;
	public static final Long LONGWAN = 8L;
	public static final Long PINGYANG = 9L;
	public static final Long RUIAN = 10L;
	public static final Long CANGNAN = 11L;
	public static final Long DONGTOU = 12L;
	public static final Long WENCHENG = 13L;
	public static final Long YONGJIA = 14L;
	public static final Long TAISHUN = 15L;

	public static final String LUCHENG_STR = "鹿城区";
	public static final String OUHAI_STR = "瓯海区";
	public static final String LONGWAN_STR = "龙湾区";
	public static final String PINGYANG_STR = "平阳县";
	public static final String RUIAN_STR = "瑞安县";
	public static final String CANGNAN_STR = "苍南县";
	public static final String DONGTOU_STR = "洞头县";
	public static final String WENCHENG_STR = "文成县";
	public static final String YONGJIA_STR = "永嘉县";
	public static final String TAISHUN_STR = "泰顺县";


	/**
	 * Tag type id 
	 **/
	public static final Long QINGZI = 16L;
	public static final Long XIUXIAN = 17L;
	public static final Long ZIJIAYOU = 18L;
	public static final Long LAONIAN = 19L;
	public static final Long TUBU = 20L;
	
	public static final String QINGZI_STR = "亲子游";
	public static final String XIUXIAN_STR = "休闲游";
	public static final String ZIJIAYOU_STR = "自驾游";
	public static final String LAONIAN_STR = "老年游";	
	public static final String TUBU_STR = "徒步游";
	
	
	/**
	 * 行程长度 的type_id
	 * **/
	public static final Long ONE_DATE=20L;
	public static final Long TWO_DATE=21L;
	public static final Long MORE_DATE=22L;
	
	public static final String ONE_DATE_STR="一日游";
	public static final String TWO_DATE_STR="两日游";
	public static final String MORE_DATE_STR="三日以上";
	

	/**
	 * A fixed value keeps serialized Tag instances readable as long as the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = -4314874488907844231L;

	/**
	 * id = true makes ID the primary key without generating it, so the caller must set id before
	 * the row is created.
	 */
	@DatabaseField(columnName = "ID", id = true)
	private Long id;

	@DatabaseField(columnName = "TAGTYPEID")
	private Long tagTypeId;

	@DatabaseField(columnName = "AREAID")
	private Long areaId;

	@DatabaseField(columnName = "TAG_NAME")
	private String tagName;

	@DatabaseField(columnName = "APPID")
	private Long appId;

	@DatabaseField(columnName = "ICON")
	private String icon;

	/**
	 * With no columnName given, ORMLite uses the field name as the column name.
	 */
	@DatabaseField
	private String name;

	@DatabaseField(columnName = "ISVALID")
	private String isValid;

	@DatabaseField(columnName = "NEARTYPE")
	private String nearType;
	
	/**
	 * ORMLite neither stores nor loads this field, but Java serialization still carries it because
	 * it is not transient.
	 */
	private String ryIds;
	
	

	/** @return the ryIds **/
	public String getRyIds() {
		return ryIds;
	}

	/**
	 * @param ryIds the ryIds to set
	 */
	public void setRyIds(String ryIds) {
		this.ryIds = ryIds;
	}

	/**
	 * ORMLite needs a no-argument constructor to build instances when it reads rows.
	 */
	public Tag() {
		super();
	}

	/**
	 * Sets only the key; every other field stays null.
	 */
	public Tag(Long id) {
		super();
		this.id = id;
	}

	public Tag(Long id, Long tagTypeId, Long areaId, String tagName) {
		super();
		this.id = id;
		this.tagTypeId = tagTypeId;
		this.areaId = areaId;
		this.tagName = tagName;
	}

	/**
	 * @return the isValid
	 */
	public String getIsValid() {
		return isValid;
	}

	/**
	 * @param isValid
	 *            the isValid to set
	 */
	public void setIsValid(String isValid) {
		this.isValid = isValid;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getTagTypeId() {
		return tagTypeId;
	}

	public void setTagTypeId(Long tagTypeId) {
		this.tagTypeId = tagTypeId;
	}

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	@Override
	public String toString() {
		// Any view that renders a Tag through toString shows tagName, and it gets null when no
		// name has been set.
		return tagName;
	}

	/** @return the name **/
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	public String getNearType() {
		return nearType;
	}

	public void setNearType(String nearType) {
		this.nearType = nearType;
	}

}
