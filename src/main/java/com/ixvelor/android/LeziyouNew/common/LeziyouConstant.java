/*
 * Holds static lookup tables filled once in the class initializer. opMap links the JINGDIAN and
 * ZHUSU channel codes to their tag type id, hotspot code and display name. hotMap gets no entries
 * here.
 */
package com.ixvelor.android.LeziyouNew.common;

import com.ixvelor.android.leziyou_res.domain.HotspotOperoterType;
import com.ixvelor.android.leziyou_res.domain.HotspotTypeMap;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量与对照表
 */
public class LeziyouConstant {
	/** 推荐线路的标签类型 id(景点 2、酒店 6 之外) */
	public static final int TRAVELLINE = 9;

	/**
	 * 栏目 operateCode(大写)对应的热点类型:tagTypeId 为 HotspotService.getHotspotsByUrl 的类型
	 * (2 景点,6 酒店),hotspotCode 为热点的 type 字段
	 */
	public static final Map<String, HotspotOperoterType> opMap = new HashMap<String, HotspotOperoterType>();

	/** 栏目编码对应的热点大类(地图图标);未配置的编码由调用处取默认图标 */
	public static final Map<String, HotspotTypeMap> hotMap = new HashMap<String, HotspotTypeMap>();

	static {
		// get on these HashMaps returns null for any code not put here, so callers must handle
		// unknown channels.
		opMap.put("JINGDIAN", new HotspotOperoterType().setTagTypeId(2L).setHotspotCode("JD").setTypeName("景点"));
		opMap.put("ZHUSU", new HotspotOperoterType().setTagTypeId(6L).setHotspotCode("ZS").setTypeName("住宿"));
	}
}
