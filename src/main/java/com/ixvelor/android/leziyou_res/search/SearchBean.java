package com.ixvelor.android.leziyou_res.search;

import java.io.Serializable;

/**
 * 关键字搜索结果条目(SearchService.searchByKey 由 JSON "list" 逐条转成)。
 * 目前没有代码读取它的属性。
 */
public class SearchBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
