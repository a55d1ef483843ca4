/*
 * Writes cabin-type blacklist values into mongo_over_cabintypeblacklist over the TRAVEL_MYSQL data
 * service, one row of ID and cabinTypeBlackList per DTO. deleteFull removes every row of that
 * table.
 */
package com.brarovio.qaselenium.datos.impl;

import com.brarovio.core.FactorySvc;
import com.brarovio.core.datos.DatosService;
import com.brarovio.qaselenium.datos.IMongoOverCabintypeblacklistDAO;
import com.brarovio.qaselenium.dto.MongoOverCabintypeblacklistDTO;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class MongoOverCabintypeblacklistDAO implements IMongoOverCabintypeblacklistDAO {

	@Override
	public List<MongoOverCabintypeblacklistDTO> insert(List<MongoOverCabintypeblacklistDTO> dtos) throws SQLException {
		DatosService servicio = FactorySvc.ServicioDatos("TRAVEL_MYSQL");
		String sql = "INSERT INTO mongo_over_cabintypeblacklist (ID,cabinTypeBlackList) VALUES (?,?)";
		PreparedStatement pst= servicio.getPreparedStatement(sql);
		for (MongoOverCabintypeblacklistDTO dto : dtos) {
			// One statement serves the whole list, and its two parameters are set afresh for each
			// DTO before it runs.
			pst.setInt(1, dto.getId());
			pst.setString(2, dto.getCabinTypeBlackList());

			int rstdo = servicio.ExecuteNonQuery(pst);
			// A result of 0 rows means the insert failed or was refused, and the DTO is flagged
			// with id 0. The other DTOs keep their ids.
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

		String sql = "DELETE FROM mongo_over_cabintypeblacklist ";

		PreparedStatement pst= servicio.getPreparedStatement(sql);

		servicio.ExecuteNonQuery(pst);
	}
}
