/*
 * Reads every document of the collection suggestion, from the MongoDB source TRAVEL_MONGODB, into
 * a SuggestionDTO holding its id and searchSuggestion.
 */
package com.brarovio.qaselenium.datos.impl;

import com.brarovio.core.FactorySvc;
import com.brarovio.qaselenium.datos.ISuggestionDAO;
import com.brarovio.qaselenium.dto.SuggestionDTO;
import com.mongodb.client.MongoCollection;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bson.Document;

public class SuggestionDAO implements ISuggestionDAO {

	@Override
	public List<SuggestionDTO> findSuggestionAll() throws SQLException {
		MongoCollection<Document> coleccion = FactorySvc.ServicioDatosNoSql("TRAVEL_MONGODB").getCollectionDB("TRAVEL_MONGODB", "suggestion");
		List<SuggestionDTO> dtos = new ArrayList<SuggestionDTO>();
		for (Document doc : coleccion.find()) {
			SuggestionDTO dto = new SuggestionDTO();
			dto.setId(doc.getInteger("id"));
			// getString gives null when searchSuggestion is absent and throws ClassCastException
			// when it is not a string.
			dto.setSearchSuggestion(doc.getString("searchSuggestion"));
			dtos.add(dto);
		}
		return dtos;
	}
}
