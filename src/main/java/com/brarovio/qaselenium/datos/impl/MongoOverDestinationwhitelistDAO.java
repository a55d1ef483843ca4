/*
 * Copies destination whitelist entries into mongo_over_destinationwhitelist over the TRAVEL_MYSQL
 * data service, one row of ID and destinationWhiteList per DTO in list order. deleteFull deletes
 * all of that table's rows.
 */
package com.brarovio.qaselenium.datos.impl;

import com.brarovio.core.FactorySvc;
import com.brarovio.core.datos.DatosService;
import com.brarovio.qaselenium.datos.IMongoOverDestinationwhitelistDAO;
import com.brarovio.qaselenium.dto.MongoOverDestinationwhitelistDTO;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class MongoOverDestinationwhitelistDAO implements IMongoOverDestinationwhitelistDAO {

	@Override
	public List<MongoOverDestinationwhitelistDTO> insert(List<MongoOverDestinationwhitelistDTO> dtos) throws SQLException {
		DatosService servicio = FactorySvc.ServicioDatos("TRAVEL_MYSQL");
		String sql = "INSERT INTO mongo_over_destinationwhitelist (ID,destinationWhiteList) VALUES (?,?)";
		PreparedStatement pst= servicio.getPreparedStatement(sql);
		for (MongoOverDestinationwhitelistDTO dto : dtos) {
			pst.setInt(1, dto.getId());
			pst.setString(2, dto.getDestinationWhiteList());

			int rstdo = servicio.ExecuteNonQuery(pst);
			// Rows that did not go in are marked by id 0 in the input DTOs themselves, and the
			// same list is returned. A null list throws NullPointerException at the loop.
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

		String sql = "DELETE FROM mongo_over_destinationwhitelist ";

		PreparedStatement pst= servicio.getPreparedStatement(sql);

		servicio.ExecuteNonQuery(pst);
	}
}
