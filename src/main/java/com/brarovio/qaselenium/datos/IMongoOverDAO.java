/*
 * Declares an insert taking and returning a MongoOverDTO list, plus deleteFull; both may throw
 * SQLException.
 */
package com.brarovio.qaselenium.datos;

import com.brarovio.qaselenium.dto.MongoOverDTO;

import java.sql.SQLException;
import java.util.List;

public interface IMongoOverDAO {
	List<MongoOverDTO> insert(List<MongoOverDTO> datosMongodb) throws SQLException;
	void deleteFull() throws SQLException;
}
