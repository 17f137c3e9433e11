/*
 * Stand-in for the Baidu map SDK's PoiDetailResult. The code asks for no details, so none is made.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
