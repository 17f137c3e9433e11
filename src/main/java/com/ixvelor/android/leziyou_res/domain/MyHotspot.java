/*
 * Extends HotspotDayDetail with day-order, per-day order, line, price, distance and day-line
 * fields. It overrides the title accessors so the title lives in this class's own field. Instances
 * start empty or are copied from a HotspotDayLine.
 */
package com.ixvelor.android.leziyou_res.domain;

/**
 * 游客自己定义的热点
 */
public class MyHotspot extends HotspotDayDetail{
	private String dayOrder; //天数
	private String title;
	private Long hotOrder; //每天中的热点顺序
	private String intro;
	private Long lineId;
	private String price;
	private Integer dayline_rid;
	private double distance;
	
	public MyHotspot() {
		super();
	}
	
	public Integer getDayline_rid() {
		return dayline_rid;
	}

	public void setDayline_rid(Integer dayline_rid) {
		this.dayline_rid = dayline_rid;
	}

	/**
	 * A null lineSpot leaves every field at its default. Day order and title go through string
	 * concatenation, so a null value becomes the text "null" and day order 2 becomes "2".
	 * hotOrder, price and distance are not copied.
	 */
	public MyHotspot(HotspotDayLine lineSpot) {
		super();
		if(lineSpot!=null){
			this.setDayOrder(lineSpot.getDayOrder()+"");
			this.setTitle(lineSpot.getTitle()+"");
			this.setIntro(lineSpot.getIntro());
			this.setLineId(lineSpot.getLineId());
			this.setDayline_rid(lineSpot.getAuto_id());
		}
		
		
	}

	public String getDayOrder() {
		return dayOrder;
	}

	public void setDayOrder(String dayOrder) {
		this.dayOrder = dayOrder;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void setTitle(String title) {
		this.title = title;
	}

	public Long getHotOrder() {
		return hotOrder;
	}

	public void setHotOrder(Long hotOrder) {
		this.hotOrder = hotOrder;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public Long getLineId() {
		return lineId;
	}

	public void setLineId(Long lineId) {
		this.lineId = lineId;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}
	
	
}
