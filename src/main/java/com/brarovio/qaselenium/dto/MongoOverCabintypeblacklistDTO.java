/*
 * One row of mongo_over_cabintypeblacklist: an int id, which insert resets to 0 when the row
 * fails, and one cabin-type string.
 */
package com.brarovio.qaselenium.dto;

import com.brarovio.core.base.BaseDTO;

public class MongoOverCabintypeblacklistDTO extends BaseDTO {
	private int id;
	private String cabinTypeBlackList;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getCabinTypeBlackList() {
		return cabinTypeBlackList;
	}
	public void setCabinTypeBlackList(String cabinTypeBlackList) {
		this.cabinTypeBlackList = cabinTypeBlackList;
	}
}
