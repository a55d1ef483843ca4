/*
 * Reads every document of the collection over, from the MongoDB source TRAVEL_MONGODB, into one
 * OverDTO each, holding the integer id and five string lists. No filter or sort is applied, so the
 * list follows the order in which the server returns the documents.
 */
package com.brarovio.qaselenium.datos.impl;

import com.brarovio.core.FactorySvc;
import com.brarovio.qaselenium.datos.IOverDAO;
import com.brarovio.qaselenium.dto.OverDTO;
import com.mongodb.client.MongoCollection;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bson.Document;

public class OverDAO implements IOverDAO {

	@Override
	public List<OverDTO> findOverAll() throws SQLException {
		MongoCollection<Document> coleccion = FactorySvc.ServicioDatosNoSql("TRAVEL_MONGODB").getCollectionDB("TRAVEL_MONGODB", "over");
		List<OverDTO> dtos = new ArrayList<OverDTO>();
		for (Document doc : coleccion.find()) {
			OverDTO dto = new OverDTO();
			// getInteger gives null for a document without id, and unboxing that into the int
			// setter throws NullPointerException.
			dto.setId(doc.getInteger("id"));
			// getList gives null for a missing field, which leaves that list null in the DTO. It
			// throws ClassCastException if an element is not a String.
			dto.setDestinationBlackList(doc.getList("destinationBlackList", String.class));
			dto.setDestinationWhiteList(doc.getList("destinationWhiteList", String.class));
			dto.setCabinTypeBlackList(doc.getList("cabinTypeBlackList", String.class));
			dto.setCabinTypeWhiteList(doc.getList("cabinTypeWhiteList", String.class));
			dto.setPassengerTypeList(doc.getList("passengerTypeList", String.class));
			dtos.add(dto);
		}
		return dtos;
	}
}
