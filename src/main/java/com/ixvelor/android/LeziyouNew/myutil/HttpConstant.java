/*
 * Declares HttpConstant as an interface with no members.
 */
package com.ixvelor.android.LeziyouNew.myutil;

public interface HttpConstant {
}
