/*
 * Declares an empty class with no fields or methods.
 */
package com.ixvelor.android.LeziyouNew.domain;

public class MemberMessage {

	}
