/*
 * Adds nothing to Panoramic; its JSONObject constructor hands the fastjson object straight to the
 * Panoramic constructor.
 */
package com.ixvelor.android.leziyou_res.domain;

import com.alibaba.fastjson.JSONObject;

/**
 * 景区的全景图条目
 */
public class PanomicItem extends Panoramic {

	private static final long serialVersionUID = 1L;

	public PanomicItem() {
	}

	public PanomicItem(JSONObject json) {
		super(json);
	}
}
