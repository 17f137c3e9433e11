/*
 * Marks a favorite of the spot kind; it adds nothing to MemberFavorite.
 */
package com.ixvelor.android.LeziyouNew.entity;

public class SpotFavorite extends MemberFavorite {

}
