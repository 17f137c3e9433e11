/*
 * Describes one option in a filter or sort menu: a display name, an optional id and extra value,
 * and how its icon is loaded. The icon mode is coded in imgLoadType as a drawable resource id, an
 * image path, or no picture. The short constructors set that code from the icon data they receive,
 * while the longer ones take it as passed. The static factories build a new list on each call, so
 * callers may change the returned list freely.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.ixvelor.android.wenzhou.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛查item对象
 *
 */
public class SelectItem {
	/**
	 * The sort factory stores these labels as the option names, so changing one changes the text
	 * of the matching sort option.
	 */
	public final static String LEV_DOWN="推荐";
	public final static String  PRICE_UP="价格低到高";
	public final static String PRICE_DOWN="价格高到低";
	public final static String PINYIN_DOWN="拼音";
	public final static String  DISTANCE="距离";
	/**
	 * Values held in imgLoadType: 1 means resId holds a drawable, 2 means imgPath holds a path,
	 * and 0 means no icon, which the name-only constructor picks.
	 */
	public final static int IMG_LOAD_RES=1;
	public final static int IMG_LOAD_SD=2;
	public final static int IMG_LOAD_NO_PIC=0;
	private int imgLoadType;
    private String imgPath;
    private int resId;
    private String name;
    private Long idLong;//菜单选项 的id
    private String anotherValue;
    
	public SelectItem() {
		super();
	}
	/**
	 * Takes the load type as passed without matching it to the data, so the factories can pair
	 * IMG_LOAD_RES with a null path.
	 */
	public SelectItem( String imgPath, int resId, int imgLoadType,
			String name) {
		super();
		this.imgLoadType = imgLoadType;
		this.imgPath = imgPath;
		this.resId = resId;
		this.name = name;
	}
	
	/**
	 * Marks the item as path-loaded; resId keeps its default of 0.
	 */
	public SelectItem(String imgPath, String name) {
		super();
		this.imgPath = imgPath;
		this.name = name;
		imgLoadType=IMG_LOAD_SD;
	}
	/**
	 * Marks the item as resource-loaded; imgPath stays null.
	 */
	public SelectItem(int resId, String name) {
		super();
		this.resId = resId;
		this.name = name;
		imgLoadType=IMG_LOAD_RES;
	}
	public SelectItem(String name) {
		super();
		imgLoadType=IMG_LOAD_NO_PIC;
		this.name = name;
	}
	/**
	 * Same as the four-argument form plus anotherValue, and the only constructor that sets it.
	 * idLong is set only through its setter.
	 */
	public SelectItem( String imgPath, int resId, int imgLoadType,
			String name,String anotherValue) {
		super();
		this.imgLoadType = imgLoadType;
		this.imgPath = imgPath;
		this.resId = resId;
		this.name = name;
		this.anotherValue = anotherValue;
	}
	
	
	/**
	 * Picks the option set by type. Exactly "GW" gives three options: recommend, pinyin and
	 * distance. Null or any other value, including "gw" since equals is case-sensitive, gives five
	 * options, with the two price orders placed between recommend and pinyin. Every option is
	 * resource-loaded with a null path.
	 */
	public static List<SelectItem> getSortSelectList(String type){
		List<SelectItem> list=new ArrayList<SelectItem>();
		if(type!=null&&type.equals("GW")){
			list.add(new SelectItem(null, R.drawable.sort_recommend, SelectItem.IMG_LOAD_RES, SelectItem.LEV_DOWN));
			list.add(new SelectItem(null, R.drawable.sort_pinyin, SelectItem.IMG_LOAD_RES, SelectItem.PINYIN_DOWN));//拼音排序
			list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, SelectItem.DISTANCE));
		}else{
			list.add(new SelectItem(null, R.drawable.sort_recommend, SelectItem.IMG_LOAD_RES, SelectItem.LEV_DOWN));
			list.add(new SelectItem(null, R.drawable.sort_price_up, SelectItem.IMG_LOAD_RES, SelectItem.PRICE_UP));
			list.add(new SelectItem(null, R.drawable.sort_price_down, SelectItem.IMG_LOAD_RES, SelectItem.PRICE_DOWN));
			list.add(new SelectItem(null, R.drawable.sort_pinyin, SelectItem.IMG_LOAD_RES, SelectItem.PINYIN_DOWN));//拼音排序
			list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, SelectItem.DISTANCE));
		}
		return list;
	}
	
	/**
	 * 公务的排序筛选方式
	 * @return
	 */
	public static List<SelectItem> getGWSortSelectList(){
		List<SelectItem> list=new ArrayList<SelectItem>();
		return list;
	}
	
	/**
	 * 距离筛选
	 * @return
	 */
	public static List<SelectItem> getDistanceSelectList(){
		// Five resource-loaded options that all share the distance drawable. The 全部 entry comes
		// first, followed by the single choices in list order.
		List<SelectItem> list=new ArrayList<SelectItem>();
		list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, "全部"));
		list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, "1tian"));
		list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, "1公里"));
		list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, "2公里"));
		list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, "5公里"));
		return list;
	}
	
	/**
	 * 日期筛选
	 * @return
	 */
	public static List<SelectItem> getDateSelectList(){
		// Six options using the same drawable as the distance list: the 全部 entry followed by one
		// to five days in ascending order.
		List<SelectItem> list=new ArrayList<SelectItem>();
		list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, "全部"));
		list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, "1天"));
		list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, "2天"));
		list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, "3天"));
		list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, "4天"));
		list.add(new SelectItem(null, R.drawable.sort_distance, SelectItem.IMG_LOAD_RES, "5天"));
		return list;
	}
	
	/**
	 * id
	 * @return
	 */
	public Long getIdLong() {
		return idLong;
	}
    
	/**
     * id
     * @param idLong
     */
	public void setIdLong(Long idLong) {
		this.idLong = idLong;
	}
    
    /**
     * 图片地址
     * @return
     */
	public String getImgPath() {
		return imgPath;
	}
   
	/**
     * 图片地址
     * @param imgPath
     */
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
   
	/**
     * 资源id
     * @return
     */
	public int getResId() {
		return resId;
	}

	/**
     * 资源id
     * @param resId
     */
	public void setResId(int resId) {
		this.resId = resId;
	}

	/**
     * 图片加载的类型
     * @return
     */
	public int getImgLoadType() {
		return imgLoadType;
	}
    
	/**
     * 图片加载的类型
     * @param imgLoadType
     */
	public void setImgLoadType(int imgLoadType) {
		this.imgLoadType = imgLoadType;
	}
    
	/**
     * 名称
     * @return
     */
	public String getName() {
		return name;
	}

	/**
     * 名称
     * @param name
     */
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
