/*
 * Declares an insert taking and returning a list of MongoOverDestinationwhitelistDTO, plus a
 * no-argument deleteFull; both may throw SQLException.
 */
package com.brarovio.qaselenium.datos;

import com.brarovio.qaselenium.dto.MongoOverDestinationwhitelistDTO;

import java.sql.SQLException;
import java.util.List;

public interface IMongoOverDestinationwhitelistDAO {
	List<MongoOverDestinationwhitelistDTO> insert(List<MongoOverDestinationwhitelistDTO> datosMongodb) throws SQLException;
	void deleteFull() throws SQLException;
}
