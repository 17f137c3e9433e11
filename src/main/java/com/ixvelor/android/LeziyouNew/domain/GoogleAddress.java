/*
 * Pulls a structured address out of a geocoding JSON reply parsed with fastjson. The JSONObject
 * constructor takes the first entry of "results" and copies its formatted_address. It then walks
 * that entry's address_components, using queryAddressType to map each component's first type name
 * to one of six int codes, and stores the component's long_name in the matching field.
 * getCurrentAddress and toString then join the stored parts into display strings.
 */
package com.ixvelor.android.LeziyouNew.domain;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class GoogleAddress {

	private String countryName;//国家
	
	private String provinceName;//所在省
	
	private String cityName;//所在市
	
	private String countyName;//所在区县
	
	private String fullAddress;//完整地址
	
	private String routeName;//街路
	
	private String streetNum;//街道编码
	
	public GoogleAddress(){
		
	}
	 
	/**
	 * If "results" is missing or empty, no field is set and all of them stay null. Only the first
	 * result is read; any later results are ignored.
	 */
	public GoogleAddress(JSONObject jObject) throws Exception{
		JSONArray jaArray = jObject.getJSONArray("results");
		
		if( jaArray != null && jaArray.size() > 0){
			JSONObject jObject1 = (JSONObject) jaArray.get(0);
			JSONArray detail = jObject1.getJSONArray("address_components");
			this.setFullAddress(jObject1.getString("formatted_address"));
			/**
			 *  国家		1
			 *  省份		2
			 *  市			3
			 * 	县			4
			 * 	路			5
			 * 	街道编码	6
			 */
			int i = 0;
			for(Object object : detail){
				JSONObject temp = (JSONObject)object;
				JSONArray addressType = temp.getJSONArray("types");
				// Only the first type name decides the field. For example, a component typed
				// ["locality", "political"] gives "locality", queryAddressType returns cityType
				// (3), and its long_name goes to cityName. A later component of the same type
				// overwrites the earlier one.
				String addressTypeString = (String) addressType.get(0);
				System.out.println(addressTypeString);
				switch (this.queryAddressType(addressTypeString)) {
				case countryType:
					this.setCountryName(temp.getString("long_name"));
					break;
				case provinceType:
					this.setProvinceName(temp.getString("long_name"));
					break;
				case cityType:
					this.setCityName(temp.getString("long_name"));
					break;
				case countyType:
					this.setCountyName(temp.getString("long_name"));
					break;
				case routeType:
					this.setRouteName(temp.getString("long_name"));
					break;
				case streetNumType:
					this.setStreetNum(temp.getString("long_name"));
					break;
				// Code 0 from queryAddressType lands here, so components of any other type, such
				// as postal_code, are dropped.
				default:
					break;
				}
				i++;
			}
			
		}
		
	}
	
	private static final int countryType = 1;//国家
	
	private static final int provinceType = 2;//省份
	
	private static final int cityType = 3;//市
	
	private static final int countyType = 4;//县
	
	private static final int routeType = 5;//街路
	
	private static final int streetNumType = 6;//街牌号
	
	/**
	 * Compares exact strings with equals, so addString must not be null. Any name not listed
	 * returns 0, which matches none of the case labels.
	 */
	private int queryAddressType(String addString){
		int i = 0;
		if( addString.equals("sublocality") ){
			i = countyType;
		}else if( addString.equals("locality") ){
			i = cityType;
		}else if(addString.equals("administrative_area_level_1")){
			i = provinceType;
		}else if( addString.equals("country") ){
			i = countryType;
		}else if(addString.equals("route")){
			i = routeType;
		}else if( addString.equals("street_number") ){
			i= streetNumType;
		}
		return i;
	}
	
	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getCountyName() {
		return countyName;
	}

	public void setCountyName(String countyName) {
		this.countyName = countyName;
	}

	public String getFullAddress() {
		return fullAddress;
	}

	public void setFullAddress(String fullAddress) {
		this.fullAddress = fullAddress;
	}
	
	/**
	 * Joins province, city, county, route and street number with no separators; Java string
	 * concatenation writes a field that was never set as the text null.
	 */
	public String getCurrentAddress(){
		return this.getProvinceName() + this.getCityName() + this.getCountyName() + this.getRouteName() + this.getStreetNum();
	}

	public String getRouteName() {
		return routeName;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public String getStreetNum() {
		return streetNum;
	}

	public void setStreetNum(String streetNum) {
		this.streetNum = streetNum;
	}

	@Override
	public String toString() {
		String toString = "-"+this.countryName + "-" + this.getProvinceName() + "-"
				+ this.getCityName() + "-" + this.getCountyName() + "-" + this.getFullAddress();
		return toString;
	}

	
	
}
