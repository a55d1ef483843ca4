/*
 * One row of mongo_over_destinationblacklist: an int id and a single destination string.
 * MariaDbDAOTest expects a 256-character destination to be refused, with its id set to 0.
 */
package com.brarovio.qaselenium.dto;

import com.brarovio.core.base.BaseDTO;

public class MongoOverDestinationblacklistDTO extends BaseDTO {
	private int id;
	private String destinationBlackList;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getDestinationBlackList() {
		return destinationBlackList;
	}
	public void setDestinationBlackList(String destinationBlackList) {
		this.destinationBlackList = destinationBlackList;
	}
}
