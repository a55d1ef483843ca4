/*
 * Writes passenger-type DTOs into mongo_over_passengertypelist through the TRAVEL_MYSQL data
 * service, and can empty that table. insert prepares one statement and rebinds both parameters for
 * each DTO before executing it. It returns the same list it received, in order, with any row whose
 * execution reported zero affected rows marked by an id of 0.
 */
package com.brarovio.qaselenium.datos.impl;

import com.brarovio.core.FactorySvc;
import com.brarovio.core.datos.DatosService;
import com.brarovio.qaselenium.datos.IMongoOverPassengertypelistDAO;
import com.brarovio.qaselenium.dto.MongoOverPassengertypelistDTO;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class MongoOverPassengertypelistDAO implements IMongoOverPassengertypelistDAO {
	@Override
	public List<MongoOverPassengertypelistDTO> insert(List<MongoOverPassengertypelistDTO> dtos) throws SQLException {
		DatosService servicio = FactorySvc.ServicioDatos("TRAVEL_MYSQL");
		String sql = "INSERT INTO mongo_over_passengertypelist (ID,passengerTypeList) VALUES (?,?)";
		PreparedStatement pst= servicio.getPreparedStatement(sql);
		for (MongoOverPassengertypelistDTO dto : dtos) {
			pst.setInt(1, dto.getId());
			pst.setString(2, dto.getPassengerTypeList());

			int rstdo = servicio.ExecuteNonQuery(pst);
			// Example: if the first of two DTOs reports 0 rows, the returned ids read (0, second).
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

		// With no WHERE clause, every row of the table is removed.
		String sql = "DELETE FROM mongo_over_passengertypelist ";

		PreparedStatement pst= servicio.getPreparedStatement(sql);

		servicio.ExecuteNonQuery(pst);
	}
}
