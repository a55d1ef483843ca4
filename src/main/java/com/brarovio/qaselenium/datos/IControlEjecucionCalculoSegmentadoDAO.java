/*
 * Declares an insert that takes and returns a list of ControlEjecucionCalculoDTO,
 * obtenerDatosEjecutar returning the segmented DTO type, and a no-argument deleteFull, all able to
 * throw SQLException.
 */
package com.brarovio.qaselenium.datos;

import com.brarovio.qaselenium.dto.ControlEjecucionCalculoDTO;
import com.brarovio.qaselenium.dto.ControlEjecucionCalculoSegmentadoDTO;

import java.sql.SQLException;
import java.util.List;

public interface IControlEjecucionCalculoSegmentadoDAO {
	List<ControlEjecucionCalculoDTO> insert(List<ControlEjecucionCalculoDTO> datosMongodb) throws SQLException;
	List<ControlEjecucionCalculoSegmentadoDTO> obtenerDatosEjecutar() throws SQLException;
	void deleteFull() throws SQLException;
}
