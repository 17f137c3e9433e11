/*
 * Stand-in for the Baidu map SDK's SearchResult: the base of every search answer, with its error code.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

	public ERRORNO error;

	public enum ERRORNO {
		NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, AMBIGUOUS_ROURE_ADDR
	}
}
