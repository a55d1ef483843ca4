/*
 * Declares an insert taking and returning a MongoSearchsuggestionDTO list, plus a no-argument
 * deleteFull, both throwing SQLException.
 */
package com.brarovio.qaselenium.datos;

import com.brarovio.qaselenium.dto.MongoSearchsuggestionDTO;

import java.sql.SQLException;
import java.util.List;

public interface IMongoSearchsuggestionDAO {
	List<MongoSearchsuggestionDTO> insert(List<MongoSearchsuggestionDTO> datosMongodb) throws SQLException;
	void deleteFull() throws SQLException;
}
