/*
 * Stores search suggestions in mongo_searchsuggestion through the TRAVEL_MYSQL data service,
 * writing the ID and searchSuggestion of each DTO as its own row. deleteFull clears the table.
 */
package com.brarovio.qaselenium.datos.impl;

import com.brarovio.core.FactorySvc;
import com.brarovio.core.datos.DatosService;
import com.brarovio.qaselenium.datos.IMongoSearchsuggestionDAO;
import com.brarovio.qaselenium.dto.MongoSearchsuggestionDTO;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class MongoSearchsuggestionDAO implements IMongoSearchsuggestionDAO {

	@Override
	public List<MongoSearchsuggestionDTO> insert(List<MongoSearchsuggestionDTO> dtos) throws SQLException {
		DatosService servicio = FactorySvc.ServicioDatos("TRAVEL_MYSQL");
		String sql = "INSERT INTO mongo_searchsuggestion (ID,searchSuggestion) VALUES (?,?)";
		PreparedStatement pst= servicio.getPreparedStatement(sql);
		for (MongoSearchsuggestionDTO dto : dtos) {
			// Both parameters are rebound on each pass of the shared statement, so no value
			// carries over from the previous DTO.
			pst.setInt(1, dto.getId());
			pst.setString(2, dto.getSearchSuggestion());

			int rstdo = servicio.ExecuteNonQuery(pst);
			// An id of 0 marks a DTO whose row was not stored, since ExecuteNonQuery gave 0.
			if(rstdo==0){
				dto.setId(0);
			}
		}
		return dtos;
	}

	@Override
	public void deleteFull() throws SQLException
	{
		DatosService servicio = FactorySvc.ServicioDatos("TRAVEL_MYSQL");

		String sql = "DELETE FROM mongo_searchsuggestion ";

		PreparedStatement pst= servicio.getPreparedStatement(sql);

		servicio.ExecuteNonQuery(pst);
	}
}
