/*
 * Writes the bare integer IDs of MongoOverDTO objects into the table mongo_over, one row each,
 * through the TRAVEL_MYSQL data service. deleteFull empties that table.
 */
package com.brarovio.qaselenium.datos.impl;

import com.brarovio.core.FactorySvc;
import com.brarovio.core.datos.DatosService;
import com.brarovio.qaselenium.datos.IMongoOverDAO;
import com.brarovio.qaselenium.dto.MongoOverDTO;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class MongoOverDAO implements IMongoOverDAO {

	@Override
	public List<MongoOverDTO> insert(List<MongoOverDTO> dtos) throws SQLException {
		DatosService servicio = FactorySvc.ServicioDatos("TRAVEL_MYSQL");
		String sql = "INSERT INTO mongo_over (ID) VALUES (?)";
		PreparedStatement pst= servicio.getPreparedStatement(sql);
		for (MongoOverDTO dto : dtos) {
			pst.setInt(1, dto.getId());

			int rstdo = servicio.ExecuteNonQuery(pst);
			// A zero result, from a failed or rejected insert, resets that DTO's id to 0 in the
			// list handed back. The statement object is shared by all passes.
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

		String sql = "DELETE FROM mongo_over ";

		PreparedStatement pst= servicio.getPreparedStatement(sql);

		servicio.ExecuteNonQuery(pst);
	}
}
