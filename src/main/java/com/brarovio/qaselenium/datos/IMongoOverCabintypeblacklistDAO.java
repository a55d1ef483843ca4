/*
 * Declares an insert taking and returning a list of MongoOverCabintypeblacklistDTO, plus a
 * no-argument deleteFull; both may throw SQLException.
 */
package com.brarovio.qaselenium.datos;

import com.brarovio.qaselenium.dto.MongoOverCabintypeblacklistDTO;

import java.sql.SQLException;
import java.util.List;

public interface IMongoOverCabintypeblacklistDAO {
	List<MongoOverCabintypeblacklistDTO> insert(List<MongoOverCabintypeblacklistDTO> datosMongodb) throws SQLException;
	void deleteFull() throws SQLException;
}
