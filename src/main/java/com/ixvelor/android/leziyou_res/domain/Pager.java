/*
 * Plain holder of paging numbers with no persistence and no logic: totalPage is not computed from
 * totalCount and pageSize here, so the four values are only as consistent as the code that sets
 * them.
 */
package com.ixvelor.android.leziyou_res.domain;

import java.io.Serializable;

/**
 * 分页信息（pager）
 */
public class Pager implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer pageNo;
	private Integer pageSize;
	private Integer totalCount;
	private Integer totalPage;

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}
}
