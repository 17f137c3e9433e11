/*
 * Thin wrappers over System.out; the tagged forms print the tag, a comma, then o.toString(), so a
 * null o throws NullPointerException there.
 */
package com.ixvelor.android.leziyou_res.common;

/**
 * 控制台输出类
 */
public class Out {

	private static final boolean isDebug = true;
	
	public static void println(Object o){
		System.out.println(o);
	}
	
	public static void print(Object o){
		System.out.print(o);
	}
	
	public static void println(String Tag, Object o){
		System.out.println(Tag+","+o.toString());
	}
	
	public static void print(String Tag, Object o){
		System.out.print(Tag+","+o.toString());
	}
}
