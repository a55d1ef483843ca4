/*
 * One row of mongo_over_passengertypelist, pairing an int id with a single passenger-type string
 * such as the ADT used in MariaDbDAOTest.
 */
package com.brarovio.qaselenium.dto;

import com.brarovio.core.base.BaseDTO;

public class MongoOverPassengertypelistDTO extends BaseDTO {
	private int id;
	private String passengerTypeList;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getPassengerTypeList() {
		return passengerTypeList;
	}
	public void setPassengerTypeList(String passengerTypeList) {
		this.passengerTypeList = passengerTypeList;
	}
}
