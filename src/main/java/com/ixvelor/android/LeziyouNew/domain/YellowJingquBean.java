/*
 * Adds nothing to YellowHotelBean and reuses its title and attr.
 */
package com.ixvelor.android.LeziyouNew.domain;

/**
 * 黄页：景区，与酒店条目同形（title、attr）
 */
public class YellowJingquBean extends YellowHotelBean {

	private static final long serialVersionUID = 1L;
}
