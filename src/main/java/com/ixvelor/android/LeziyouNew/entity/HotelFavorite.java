/*
 * Marks a favorite of the hotel kind; it adds nothing to MemberFavorite.
 */
package com.ixvelor.android.LeziyouNew.entity;

public class HotelFavorite extends MemberFavorite {

}
