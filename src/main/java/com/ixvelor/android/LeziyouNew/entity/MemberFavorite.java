/*
 * Empty base type that HotelFavorite and SpotFavorite extend; it holds no fields or behavior.
 */
package com.ixvelor.android.LeziyouNew.entity;

public class MemberFavorite {

}
