/*
 * Wraps a list of MessageInfo entries; the list stays null until something assigns it.
 */
package com.ixvelor.android.LeziyouNew.entity;

import java.util.ArrayList;

public class Message {
	public ArrayList<MessageInfo> list;
}
