/*
 * One row of mongo_over_cabintypewhitelist: an int id, set to 0 by insert if the row is not
 * stored, and one cabin-type string.
 */
package com.brarovio.qaselenium.dto;

import com.brarovio.core.base.BaseDTO;

public class MongoOverCabintypewhitelistDTO extends BaseDTO {
	private int id;
	private String cabinTypeWhiteList;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getCabinTypeWhiteList() {
		return cabinTypeWhiteList;
	}
	public void setCabinTypeWhiteList(String cabinTypeWhiteList) {
		this.cabinTypeWhiteList = cabinTypeWhiteList;
	}
}
