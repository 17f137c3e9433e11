/*
 * Declares an empty class with no fields or methods.
 */
package com.ixvelor.android.leziyou_res.domain;

public class MemberMessage {

}
