/*
 * Declares only a serialization version, so instances carry no data.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 会员
 */
public class Member implements Serializable {

	private static final long serialVersionUID = 1L;
}
