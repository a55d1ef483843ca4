/*
 * Holds one document of the over collection as filled by OverDAO.findOverAll: an int id and five
 * string lists. Any list is null when the document lacks that field. The setters keep the given
 * list object itself, so later changes made through the caller's reference show in the getters.
 */
package com.brarovio.qaselenium.dto;

import com.brarovio.core.base.BaseDTO;

import java.util.List;

public class OverDTO extends BaseDTO {
	/**
	 * An int rather than Integer, so an unset id reads as 0, and OverDAO cannot store a missing id
	 * here.
	 */
	private int id;
	private List<String> destinationBlackList;
	private List<String> destinationWhiteList;
	private List<String> cabinTypeBlackList;
	private List<String> cabinTypeWhiteList;
	private List<String> passengerTypeList;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public List<String> getDestinationBlackList() {
		return destinationBlackList;
	}
	public void setDestinationBlackList(List<String> destinationBlackList) {
		this.destinationBlackList = destinationBlackList;
	}

	public List<String> getDestinationWhiteList() {
		return destinationWhiteList;
	}
	public void setDestinationWhiteList(List<String> destinationWhiteList) {
		this.destinationWhiteList = destinationWhiteList;
	}

	public List<String> getCabinTypeBlackList() {
		return cabinTypeBlackList;
	}
	public void setCabinTypeBlackList(List<String> cabinTypeBlackList) {
		this.cabinTypeBlackList = cabinTypeBlackList;
	}

	public List<String> getCabinTypeWhiteList() {
		return cabinTypeWhiteList;
	}
	public void setCabinTypeWhiteList(List<String> cabinTypeWhiteList) {
		this.cabinTypeWhiteList = cabinTypeWhiteList;
	}

	public List<String> getPassengerTypeList() {
		return passengerTypeList;
	}
	public void setPassengerTypeList(List<String> passengerTypeList) {
		this.passengerTypeList = passengerTypeList;
	}
}
