/*
 * Implemented by MongoOverPassengertypelistDAO, whose insert returns the received list and
 * deleteFull empties its table; both may throw SQLException.
 */
package com.brarovio.qaselenium.datos;

import com.brarovio.qaselenium.dto.MongoOverPassengertypelistDTO;

import java.sql.SQLException;
import java.util.List;

public interface IMongoOverPassengertypelistDAO {
	List<MongoOverPassengertypelistDTO> insert(List<MongoOverPassengertypelistDTO> datosMongodb) throws SQLException;
	void deleteFull() throws SQLException;
}
