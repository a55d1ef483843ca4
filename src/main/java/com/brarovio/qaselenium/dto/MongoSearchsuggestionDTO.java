/*
 * One row of mongo_searchsuggestion, with an int id and the suggestion text. BaseDTOTest merges it
 * into a SuggestionDTO with the same fields.
 */
package com.brarovio.qaselenium.dto;

import com.brarovio.core.base.BaseDTO;

public class MongoSearchsuggestionDTO extends BaseDTO {
	private int id;
	private String searchSuggestion;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getSearchSuggestion() {
		return searchSuggestion;
	}
	public void setSearchSuggestion(String searchSuggestion) {
		this.searchSuggestion = searchSuggestion;
	}
}
