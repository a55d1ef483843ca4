/*
 * Holds only the int id of one mongo_over row.
 */
package com.brarovio.qaselenium.dto;

import com.brarovio.core.base.BaseDTO;

public class MongoOverDTO extends BaseDTO {
	private int id;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
}
