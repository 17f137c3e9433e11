/*
 * Represents one travel route in two roles at once: the fields marked @DatabaseField are columns
 * that ORMLite stores in table TB_TRAVELLINE, while the unannotated fields live only in memory and
 * are filled when fastjson parses server JSON through the setters. The accessors only read or
 * write their field, with no checks, so every boxed value may be null. Because the class is
 * Serializable, a whole instance goes through Java serialization, including the map of
 * HotspotDayLine values; that fails at runtime if the map holds values that are not themselves
 * Serializable.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ixvelor.android.LeziyouNew.daoimpl.TravelLineDaoImpl;
import com.ixvelor.android.leziyou_res.domain.HotspotDayLine;

import java.io.Serializable;
import java.util.Map;

/**
 * ORMLite builds the DAO for this table from TravelLineDaoImpl, and since no field names a column,
 * each column takes its field's name.
 */
@DatabaseTable(tableName = "TB_TRAVELLINE", daoClass = TravelLineDaoImpl.class)
public class TravelLine implements Serializable {
    /**
     * Changing this value makes instances serialized before the change fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 111l;
    /**
     * Server-side id kept as an ordinary column, not the primary key; the schema adds no unique
     * constraint, so the same id can be stored in more than one row.
     */
    @DatabaseField
    private Long id;
    @DatabaseField
    private String thumbImg;
    @DatabaseField
    private String pic;
    @DatabaseField
    private String valid;
    @DatabaseField
    private String lineName;
    @DatabaseField
    private String engName;
    @DatabaseField
    private String travelService;
    @DatabaseField
    private String signupTel;
    @DatabaseField
    private String lineDes;
    @DatabaseField
    private String intro;
    /**
     * Integer and Long columns are boxed, so a missing value reads back as null, and unboxing it
     * into int or long throws NullPointerException.
     */
    @DatabaseField
    private Integer imgCount;
    @DatabaseField
    private String isPublish;
    @DatabaseField
    private String engIntro;
    /**
     * engPublish is an Integer while isPublish and valid are Strings, so comparisons have to use
     * the type of the field in question.
     */
    @DatabaseField
    private Integer engPublish;
    @DatabaseField
    private Integer star;
    /**
     * staMonth and endMonth are stored as plain Integers with no range check here, so any value
     * passes.
     */
    @DatabaseField
    private Integer staMonth;
    @DatabaseField
    private Integer endMonth;
    @DatabaseField
    private String type;
    @DatabaseField
    private Integer days;
    /**
     * Price is kept as text; nothing here parses it as a number.
     */
    @DatabaseField
    private String linePrice;
    @DatabaseField
    private String attention;
    @DatabaseField
    private String districtId;
    @DatabaseField
    private Long memberId;
    @DatabaseField
    private Integer lineType;
    @DatabaseField
    private String memberName;
    @DatabaseField
    private Long bid;
    /**
     * Primary key assigned by the database on insert; ORMLite writes the generated value back into
     * this field after a create, so it stays null on objects that were never saved.
     */
    @DatabaseField(generatedId = true)
    private Integer auto_id;
    /**
     * Tags are held in one string column; this class does no splitting.
     */
    @DatabaseField
    private String tags;
    private String startTime;
    private String title;
    private String desc;
    /**
     * releaseDate and startTime are kept as raw strings; no date parsing or format check happens
     * in this class.
     */
    private String releaseDate;
    private String titleImg;
    private String typeImg;
    private String contentImg;
    private String link;
    /**
     * Coordinates as boxed Double, null when the JSON carries no value.
     */
    private Double lng;
    private Double lat;
    private Long channelId;
    // 读取json用
    private Long modelId;
    private String modelName;
    private Long subCount;
    private String txt;
    /**
     * cityId and clickCount are stored columns, although they are declared among the JSON-only
     * fields.
     */
    @DatabaseField
    private Long cityId;
    @DatabaseField
    private Long clickCount;
    /**
     * Day lines keyed by string; this is not a column, so only JSON parsing or setMap fills it,
     * and it is null otherwise.
     */
    private Map<String, HotspotDayLine> map;

    public Map<String, HotspotDayLine> getMap()
    {
        return map;
    }

    public void setMap(Map<String, HotspotDayLine> map)
    {
        this.map = map;
    }

    public void setThumbImg(String thumbImg) {
        this.thumbImg = thumbImg;
    }

    public String getThumbImg() {
        return thumbImg;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * @return the clickCount
     */
    public Long getClickCount()
    {
        return clickCount;
    }

    /**
     * @param clickCount the clickCount to set
     */
    public void setClickCount(Long clickCount)
    {
        this.clickCount = clickCount;
    }

    /**
     * @return the cityId
     */
    public Long getCityId()
    {
        return cityId;
    }

    /**
     * @param cityId the cityId to set
     */
    @JSONField(name = "areaId")
    public void setCityId(Long cityId)
    {
        // Because of @JSONField(name = "areaId") on this setter, fastjson feeds it the areaId
        // value from JSON, while the stored column is still named cityId.
        this.cityId = cityId;
    }

    /**
     * Static accessor returning the constant 111 used for serialization compatibility.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public String getTravelService() {
        return travelService;
    }

    public void setTravelService(String travelService) {
        this.travelService = travelService;
    }

    public String getSignupTel() {
        return signupTel;
    }

    public void setSignupTel(String signupTel) {
        this.signupTel = signupTel;
    }

    public String getLineDes() {
        return lineDes;
    }

    public void setLineDes(String lineDes) {
        this.lineDes = lineDes;
    }

    public String getEngDes() {
        return engDes;
    }

    public void setEngDes(String engDes) {
        this.engDes = engDes;
    }

    /**
     * Declared after its accessors but still a persisted column like the others; field position in
     * the class does not affect that.
     */
    @DatabaseField
    private String engDes;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Integer getImgCount() {
        return imgCount;
    }

    public void setImgCount(Integer imgCount) {
        this.imgCount = imgCount;
    }

    public String getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(String isPublish) {
        this.isPublish = isPublish;
    }

    public String getEngIntro() {
        return engIntro;
    }

    public void setEngIntro(String engIntro) {
        this.engIntro = engIntro;
    }

    public void setEngPublish(Integer engPublish) {
        this.engPublish = engPublish;
    }

    public Integer getEngPublish() {
        return engPublish;
    }

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public Integer getStaMonth() {
        return staMonth;
    }

    public void setStaMonth(Integer staMonth) {
        this.staMonth = staMonth;
    }

    public Integer getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(Integer endMonth) {
        this.endMonth = endMonth;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public String getLinePrice() {
        return linePrice;
    }

    public void setLinePrice(String linePrice) {
        this.linePrice = linePrice;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }


    /**
     * @param districtId the districtId to set
     */
    public void setDistrictId(String districtId)
    {
        this.districtId = districtId;
    }


    /**
     * @return the districtId
     */
    public String getDistrictId()
    {
        return districtId;
    }


    /**
     * @param memberId the memberId to set
     */
    public void setMemberId(Long memberId)
    {
        this.memberId = memberId;
    }


    /**
     * @return the memberId
     */
    public Long getMemberId()
    {
        return memberId;
    }


    /**
     * @param lineType the lineType to set
     */
    public void setLineType(Integer lineType)
    {
        this.lineType = lineType;
    }


    /**
     * @return the lineType
     */
    public Integer getLineType()
    {
        return lineType;
    }


    /**
     * @param memberName the memberName to set
     */
    public void setMemberName(String memberName)
    {
        this.memberName = memberName;
    }


    /**
     * @return the memberName
     */
    public String getMemberName()
    {
        return memberName;
    }


    /**
     * @param bid the bid to set
     */
    public void setBid(Long bid)
    {
        this.bid = bid;
    }


    /**
     * @return the bid
     */
    public Long getBid()
    {
        return bid;
    }

    /**
     * @param auto_id the auto_id to set
     */
    @JSONField(deserialize = true)
    public void setAuto_id(Integer auto_id)
    {
        // deserialize = true is fastjson's default, so a JSON key auto_id overwrites the generated
        // key; ORMLite then uses that value to identify the row in updates and deletes by id.
        this.auto_id = auto_id;
    }


    /**
     * @return the auto_id
     */
    public Integer getAuto_id()
    {
        return auto_id;
    }

    /**
     * @return the tags
     */
    public String getTags()
    {
        return tags;
    }

    /**
     * @param tags the tags to set
     */
    public void setTags(String tags)
    {
        this.tags = tags;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    public Long getModelId() {
        return modelId;
    }

    public void setModelId(Long modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public Long getSubCount() {
        return subCount;
    }

    public void setSubCount(Long subCount) {
        this.subCount = subCount;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

}
