/*
 * Declares one no-argument query returning a SuggestionDTO list, possibly throwing SQLException.
 */
package com.brarovio.qaselenium.datos;

import com.brarovio.qaselenium.dto.SuggestionDTO;

import java.sql.SQLException;
import java.util.List;

public interface ISuggestionDAO {
	List<SuggestionDTO> findSuggestionAll() throws SQLException;
}
