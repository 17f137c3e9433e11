/*
 * Holds a bus line as an id, a name, an info string and its stops in stats, which use the same
 * BusStation type as BusLine.
 */
package com.ixvelor.android.LeziyouNew.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 公交线路
 */
public class BusLineNew implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The accessors keep the underscore: get_id and set_id.
	 */
	private String _id;
	private String name;
	private String info;
	private List<BusStation> stats;

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public List<BusStation> getStats() {
		return stats;
	}

	public void setStats(List<BusStation> stats) {
		this.stats = stats;
	}
}
