/*
 * Holds one point of interest as stored in TB_HOTSPOT: plain columns map one-to-one through
 * ORMLite, while attr and location are each written as a serialized object in a single column. The
 * fields after location carry no @DatabaseField, so they live only in memory: distance, image
 * lists, tag objects and nested hotspots must be filled in by whoever builds the object, and after
 * a database read they are null, or 0 for strokeLinesSize.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * 热点（景点、酒店等），tagIds存于tags列供标签过滤；tags为详情中的标签对象
 */
@DatabaseTable(tableName = "TB_HOTSPOT")
public class Hotspot implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primary key set by the caller (id = true), not generated by the database, so inserting a
	 * second row with an existing id conflicts with the first.
	 */
	@DatabaseField(id = true)
	private Long id;
	@DatabaseField
	private String type;
	@DatabaseField
	private Integer typeId;
	@DatabaseField
	private Long modelId;
	@DatabaseField
	private String valid;
	@DatabaseField
	private Integer pub;
	@DatabaseField
	private Long cityId;
	@DatabaseField
	private Long districtId;
	/**
	 * Queries that filter on this value must use the column name "tags", not "tagIds"; the
	 * in-memory tags list below shares that name but is not a column.
	 */
	@DatabaseField(columnName = "tags")
	private String tagIds;
	@DatabaseField
	private String name;
	@DatabaseField
	private String title;
	@DatabaseField
	private String hotspotName;
	@DatabaseField
	private String thumbPic;
	@DatabaseField
	private String titleImg;
	@DatabaseField
	private String intro;
	@DatabaseField
	private String price;
	@DatabaseField
	private String star;
	@DatabaseField
	private Integer lev;
	@DatabaseField
	private Integer isMust;
	@DatabaseField
	private Integer recommendIndex;
	@DatabaseField
	private Integer orderId;
	@DatabaseField
	private Integer category;
	@DatabaseField
	private Integer certifyStatus;
	@DatabaseField
	private String address;
	@DatabaseField
	private String linkTel;
	/**
	 * Nullable wrapper types: a row with no coordinate reads back as null, so callers must check
	 * before unboxing into double arithmetic.
	 */
	@DatabaseField
	private Double lat;
	@DatabaseField
	private Double lng;
	@DatabaseField
	private Double lagoff;
	@DatabaseField
	private Double lngoff;
	@DatabaseField
	private Long vspotId;
	@DatabaseField
	private String note;
	@DatabaseField
	private String txt;
	@DatabaseField
	private String txt1;
	@DatabaseField
	private String txt3;
	@DatabaseField
	private String txtex;
	@DatabaseField
	private String audio;
	@DatabaseField
	private String mediaPath;
	@DatabaseField
	private String fullSight;
	/**
	 * DataType.SERIALIZABLE writes the whole Attr object as Java-serialized bytes in one column,
	 * so Attr has to be Serializable and its contents cannot be queried in SQL; changing Attr's
	 * class can make older stored bytes fail to deserialize.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private Attr attr;
	/**
	 * Stored the same way as attr, as one serialized location object; the separate lat and lng
	 * columns above are independent of it and this class does not keep them in sync.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	private location location;
	private String channelCode;
	/**
	 * A nullable Double, so a Hotspot whose distance was never set reads null rather than 0.
	 */
	private Double distance;
	/**
	 * A primitive int, so it defaults to 0 rather than null when never set.
	 */
	private int strokeLinesSize;
	private List<Img> imgs;
	private List<Tag> tags;
	/**
	 * Lets one Hotspot carry child Hotspots in memory; since it is not a column, saving the parent
	 * through ORMLite does not save them.
	 */
	private List<Hotspot> hotspots;

	/**
	 * ORMLite needs this no-argument constructor to create instances when it reads rows.
	 */
	public Hotspot() {
	}

	/**
	 * Creates a key-only instance with every other field null, enough for a foreign reference such
	 * as Fav.hotspot where only the id is stored.
	 */
	public Hotspot(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public Long getModelId() {
		return modelId;
	}

	public void setModelId(Long modelId) {
		this.modelId = modelId;
	}

	public String getValid() {
		return valid;
	}

	public void setValid(String valid) {
		this.valid = valid;
	}

	public Integer getPub() {
		return pub;
	}

	public void setPub(Integer pub) {
		this.pub = pub;
	}

	public Long getCityId() {
		return cityId;
	}

	public void setCityId(Long cityId) {
		this.cityId = cityId;
	}

	public Long getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Long districtId) {
		this.districtId = districtId;
	}

	/**
	 * Returns the raw value of the tags column exactly as stored, or null when nothing was saved.
	 */
	public String getTagIds() {
		return tagIds;
	}

	public void setTagIds(String tagIds) {
		this.tagIds = tagIds;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getHotspotName() {
		return hotspotName;
	}

	public void setHotspotName(String hotspotName) {
		this.hotspotName = hotspotName;
	}

	public String getThumbPic() {
		return thumbPic;
	}

	public void setThumbPic(String thumbPic) {
		this.thumbPic = thumbPic;
	}

	public String getTitleImg() {
		return titleImg;
	}

	public void setTitleImg(String titleImg) {
		this.titleImg = titleImg;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public Integer getLev() {
		return lev;
	}

	public void setLev(Integer lev) {
		this.lev = lev;
	}

	public Integer getIsMust() {
		return isMust;
	}

	public void setIsMust(Integer isMust) {
		this.isMust = isMust;
	}

	public Integer getRecommendIndex() {
		return recommendIndex;
	}

	public void setRecommendIndex(Integer recommendIndex) {
		this.recommendIndex = recommendIndex;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Integer getCategory() {
		return category;
	}

	public void setCategory(Integer category) {
		this.category = category;
	}

	public Integer getCertifyStatus() {
		return certifyStatus;
	}

	public void setCertifyStatus(Integer certifyStatus) {
		this.certifyStatus = certifyStatus;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLinkTel() {
		return linkTel;
	}

	public void setLinkTel(String linkTel) {
		this.linkTel = linkTel;
	}

	public Double getLat() {
		return lat;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public Double getLng() {
		return lng;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public Double getLagoff() {
		return lagoff;
	}

	public void setLagoff(Double lagoff) {
		this.lagoff = lagoff;
	}

	public Double getLngoff() {
		return lngoff;
	}

	public void setLngoff(Double lngoff) {
		this.lngoff = lngoff;
	}

	public Long getVspotId() {
		return vspotId;
	}

	public void setVspotId(Long vspotId) {
		this.vspotId = vspotId;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public String getTxt1() {
		return txt1;
	}

	public void setTxt1(String txt1) {
		this.txt1 = txt1;
	}

	public String getTxt3() {
		return txt3;
	}

	public void setTxt3(String txt3) {
		this.txt3 = txt3;
	}

	public String getTxtex() {
		return txtex;
	}

	public void setTxtex(String txtex) {
		this.txtex = txtex;
	}

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getMediaPath() {
		return mediaPath;
	}

	public void setMediaPath(String mediaPath) {
		this.mediaPath = mediaPath;
	}

	public String getFullSight() {
		return fullSight;
	}

	public void setFullSight(String fullSight) {
		this.fullSight = fullSight;
	}

	public Attr getAttr() {
		return attr;
	}

	public void setAttr(Attr attr) {
		this.attr = attr;
	}

	public location getLocation() {
		return location;
	}

	public void setLocation(location location) {
		this.location = location;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Double getDistance() {
		return distance;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public int getStrokeLinesSize() {
		return strokeLinesSize;
	}

	public void setStrokeLinesSize(int strokeLinesSize) {
		this.strokeLinesSize = strokeLinesSize;
	}

	public List<Img> getImgs() {
		return imgs;
	}

	public void setImgs(List<Img> imgs) {
		this.imgs = imgs;
	}

	/**
	 * Tag objects set in memory; they are independent of getTagIds(), so setting one does not
	 * update the other.
	 */
	public List<Tag> getTags() {
		return tags;
	}

	public void setTags(List<Tag> tags) {
		this.tags = tags;
	}

	public List<Hotspot> getHotspots() {
		return hotspots;
	}

	public void setHotspots(List<Hotspot> hotspots) {
		this.hotspots = hotspots;
	}
}
