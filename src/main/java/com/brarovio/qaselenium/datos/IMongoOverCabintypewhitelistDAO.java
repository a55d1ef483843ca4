/*
 * Declares an insert taking and returning a list of MongoOverCabintypewhitelistDTO, plus a
 * no-argument deleteFull; both may throw SQLException.
 */
package com.brarovio.qaselenium.datos;

import com.brarovio.qaselenium.dto.MongoOverCabintypewhitelistDTO;

import java.sql.SQLException;
import java.util.List;

public interface IMongoOverCabintypewhitelistDAO {
	List<MongoOverCabintypewhitelistDTO> insert(List<MongoOverCabintypewhitelistDTO> datosMongodb) throws SQLException;
	void deleteFull() throws SQLException;
}
