/*
 * Implemented by MongoOverDestinationblacklistDAO, whose insert returns the received list and
 * deleteFull empties its table; both may throw SQLException.
 */
package com.brarovio.qaselenium.datos;

import com.brarovio.qaselenium.dto.MongoOverDestinationblacklistDTO;

import java.sql.SQLException;
import java.util.List;

public interface IMongoOverDestinationblacklistDAO {
	List<MongoOverDestinationblacklistDTO> insert(List<MongoOverDestinationblacklistDTO> datosMongodb) throws SQLException;
	void deleteFull() throws SQLException;
}
