/*
 * Declares a public class named Base64 that has no members.
 */
package com.ixvelor.android.LeziyouNew.myutil;

public class Base64 {
}
