/*
 * Pairs a name with an image source that is a file path, a drawable resource id or nothing, with
 * imgLoadType recording which one applies. Each convenience constructor sets imgLoadType to match
 * the value it receives, while the full constructors take it as given. Static factories build a
 * fresh list on each call for the sort, distance and day choices, all using drawable resources.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.ixvelor.android.leziyou_res.R;

import java.util.ArrayList;
import java.util.List;

public class SelectItem {
	private Long idLong;
	private String imgPath;
	private int resId;
	private String name;
	private int imgLoadType; //者两个字段决定用哪一个
	private String anotherValue; //常做排序的键值对使用
	/**
	 * Values for imgLoadType: 0 means no picture, 1 means a resource id held in resId, and 2 means
	 * a path held in imgPath.
	 */
	public static final int IMG_LOAD_NO_PIC = 0;
	public static final int IMG_LOAD_RES = 1;
	public static final int IMG_LOAD_SD = 2;
	//自定义提示
	public final static String NORMAL_SORT = "默认排序"; //默认排序
	public final static String PINYIN_DOWN = "拼音"; //拼音
	public final static String LEV_DOWN = "评价"; //评价
	public final static String DISTANCE = "距离"; //距离
	public final static String PRICE_UP = "价格低到高"; //价格低到高
	public final static String PRICE_DOWN = "价格高到低"; //价格高到低
	
	

	public SelectItem() {
		super();
	}

	/**
	 * Takes imgLoadType as given, with no check that it matches the supplied path or resource id.
	 */
	public SelectItem(String imgPath, int resId, int imgLoadType, String name) {
		super();
		this.imgLoadType = imgLoadType;
		this.imgPath = imgPath;
		this.resId = resId;
		this.name = name;
	}
	
	/**
	 * Path-based entry, so imgLoadType becomes IMG_LOAD_SD and resId stays 0.
	 */
	public SelectItem(String imgPath, String name) {
		super();
		this.imgPath = imgPath;
		this.name = name;
		this.imgLoadType = IMG_LOAD_SD;
	}
	
	

	/**
	 * Resource-based entry: imgLoadType becomes IMG_LOAD_RES and imgPath stays null.
	 */
	public SelectItem(int resId, String name) {
		super();
		this.resId = resId;
		this.name = name;
		this.imgLoadType = IMG_LOAD_RES;
	}

	/**
	 * Name-only entry with IMG_LOAD_NO_PIC; imgPath and resId both keep their defaults.
	 */
	public SelectItem(String name) {
		super();
		this.imgLoadType = IMG_LOAD_NO_PIC;
		this.name = name;
	}
	
	/**
	 * Same as the four-argument constructor plus anotherValue, which no other constructor sets.
	 */
	public SelectItem(String imgPath, int resId, int imgLoadType, String name,String anotherValue) {
		super();
		this.imgLoadType = imgLoadType;
		this.imgPath = imgPath;
		this.resId = resId;
		this.name = name;
		this.anotherValue = anotherValue;
	}

	/**
	 * 提供可选择的排序字段
	 */
	public static List<SelectItem> getSortSelectList(String classification) {
		List<SelectItem> selectItems = new ArrayList<SelectItem>();
		// Yields the same three resource-icon entries, in the order NORMAL_SORT, DISTANCE,
		// LEV_DOWN, whether classification is "GW", another value or null. The null check keeps
		// equals from being called on null.
		if(classification!=null && classification.equals("GW")){
			selectItems.add(new SelectItem(null,R.drawable.sort_pinyin,IMG_LOAD_RES,NORMAL_SORT));
			selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,DISTANCE));
			selectItems.add(new SelectItem(null,R.drawable.sort_recommend,IMG_LOAD_RES,LEV_DOWN));
		}else{
			selectItems.add(new SelectItem(null,R.drawable.sort_pinyin,IMG_LOAD_RES,NORMAL_SORT));
			selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,DISTANCE));
			selectItems.add(new SelectItem(null,R.drawable.sort_recommend,IMG_LOAD_RES,LEV_DOWN));
		}
		return selectItems;
	}
	
	/**
	 * GW分类的排序方式
	 */
	public static List<SelectItem> getGWSortSelectList() {
		List<SelectItem> selectItems = new ArrayList<SelectItem>();
		return selectItems;
	}

	/**
	 * 距离的排序依据
	 */
	public static List<SelectItem> getDistanceSelectList() {
		// Five resource entries that share the sort_distance icon, with "全部" first. The list is
		// new on each call, so callers may change it.
		List<SelectItem> selectItems = new ArrayList<SelectItem>();
		selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,"全部"));
		selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,"1tian"));
		selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,"1公里"));
		selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,"2公里"));
		selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,"5公里"));
		return selectItems;
	}
	/**
	 * 天数的排序依据
	 */
	public static List<SelectItem> getDateSelectList() {
		// Six entries, "全部" followed by five day labels, all using the sort_distance icon.
		List<SelectItem> selectItems = new ArrayList<SelectItem>();
		selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,"全部"));
		selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,"1天"));
		selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,"2天"));
		selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,"3天"));
		selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,"4天"));
		selectItems.add(new SelectItem(null,R.drawable.sort_distance,IMG_LOAD_RES,"5天"));
		return selectItems;
	}


	public Long getIdLong() {
		return idLong;
	}

	public void setIdLong(Long idLong) {
		this.idLong = idLong;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public int getImgLoadType() {
		return imgLoadType;
	}

	public void setImgLoadType(int imgLoadType) {
		this.imgLoadType = imgLoadType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAnotherValue() {
		return anotherValue;
	}

	public void setAnotherValue(String anotherValue) {
		this.anotherValue = anotherValue;
	}
	
}
