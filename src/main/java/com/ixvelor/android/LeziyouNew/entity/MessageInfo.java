/*
 * Holds one message as three public strings: title, content and addtime.
 */
package com.ixvelor.android.LeziyouNew.entity;

public class MessageInfo {
	public String title;
    
    public String content;
    
    public String addtime;
}
