/*
 * Inserts cabin-type whitelist values into mongo_over_cabintypewhitelist via the TRAVEL_MYSQL data
 * service, one (ID, cabinTypeWhiteList) row per DTO. deleteFull removes every row there.
 */
package com.brarovio.qaselenium.datos.impl;

import com.brarovio.core.FactorySvc;
import com.brarovio.core.datos.DatosService;
import com.brarovio.qaselenium.datos.IMongoOverCabintypewhitelistDAO;
import com.brarovio.qaselenium.dto.MongoOverCabintypewhitelistDTO;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;

public class MongoOverCabintypewhitelistDAO implements IMongoOverCabintypewhitelistDAO {

	@Override
	public List<MongoOverCabintypewhitelistDTO> insert(List<MongoOverCabintypewhitelistDTO> dtos) throws SQLException {
		DatosService servicio = FactorySvc.ServicioDatos("TRAVEL_MYSQL");
		String sql = "INSERT INTO mongo_over_cabintypewhitelist (ID,cabinTypeWhiteList) VALUES (?,?)";
		PreparedStatement pst= servicio.getPreparedStatement(sql);
		for (MongoOverCabintypewhitelistDTO dto : dtos) {
			pst.setInt(1, dto.getId());
			pst.setString(2, dto.getCabinTypeWhiteList());

			int rstdo = servicio.ExecuteNonQuery(pst);
			// When ExecuteNonQuery reports 0 rows, only that DTO gets id 0 and the remaining DTOs
			// are still inserted. The caller reads the outcome from the returned list.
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

		String sql = "DELETE FROM mongo_over_cabintypewhitelist ";

		PreparedStatement pst= servicio.getPreparedStatement(sql);

		servicio.ExecuteNonQuery(pst);
	}
}
