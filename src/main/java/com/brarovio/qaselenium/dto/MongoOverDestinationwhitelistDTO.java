/*
 * One row of mongo_over_destinationwhitelist: an int id, set to 0 by insert when the row fails,
 * and one destination string.
 */
package com.brarovio.qaselenium.dto;

import com.brarovio.core.base.BaseDTO;

public class MongoOverDestinationwhitelistDTO extends BaseDTO {
	private int id;
	private String destinationWhiteList;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getDestinationWhiteList() {
		return destinationWhiteList;
	}
	public void setDestinationWhiteList(String destinationWhiteList) {
		this.destinationWhiteList = destinationWhiteList;
	}
}
