/*
 * Declares only a serialization version, so instances carry no data.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;

/**
 * 航线
 */
public class FlightRoute implements Serializable {

	private static final long serialVersionUID = 1L;
}
