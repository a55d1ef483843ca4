/*
 * Declares one no-argument query returning an OverDTO list, possibly throwing SQLException.
 */
package com.brarovio.qaselenium.datos;

import com.brarovio.qaselenium.dto.OverDTO;

import java.sql.SQLException;
import java.util.List;

public interface IOverDAO {
	List<OverDTO> findOverAll() throws SQLException;
}
