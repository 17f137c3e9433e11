/*
 * Carries the parameters of a domestic flight search: search type, ticket delivery city, booking
 * date, a sort field with its direction, and the list of routes. Each setter stores the given
 * reference, so later changes to the passed Date or list show through the getters.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.util.Date;
import java.util.List;

/**
 *  国内机票查询请求
 *
 */
public class FlightSearchRequest {
	
	
	
	private String SearchType;
	
	private String sendTicketCity;
	
	private Date bookDate;
	
	/**  排序字段，与direction配合使用 */
	private String orderBy;
	
	/**  排序方向，与orderBy配合使用 */
	private String direction;
	
	/** 航程列表  */
	private List<FlightRoute> routes;

	public String getSearchType() {
		return SearchType;
	}

	/**
	 * The field is spelled SearchType, so the bare assignment reaches it; renaming the parameter
	 * to SearchType would shadow the field and turn this line into a no-op.
	 */
	public void setSearchType(String searchType) {
		SearchType = searchType;
	}

	public String getSendTicketCity() {
		return sendTicketCity;
	}

	public void setSendTicketCity(String sendTicketCity) {
		this.sendTicketCity = sendTicketCity;
	}

	public Date getBookDate() {
		return bookDate;
	}

	public void setBookDate(Date bookDate) {
		this.bookDate = bookDate;
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public List<FlightRoute> getRoutes() {
		return routes;
	}

	public void setRoutes(List<FlightRoute> routes) {
		this.routes = routes;
	}

	
}
