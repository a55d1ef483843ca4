/*
 * Copies integer IDs into and out of the table control_ejecucion_calculo_segmentado through the
 * data service named TRAVEL_MYSQL. insert writes one row per DTO, obtenerDatosEjecutar reads every
 * ID back, and deleteFull empties the table. Rows are written from ControlEjecucionCalculoDTO
 * objects but read back as ControlEjecucionCalculoSegmentadoDTO objects.
 */
package com.brarovio.qaselenium.datos.impl;

import com.brarovio.core.FactorySvc;
import com.brarovio.core.datos.DatosService;
import com.brarovio.qaselenium.datos.IControlEjecucionCalculoSegmentadoDAO;
import com.brarovio.qaselenium.dto.ControlEjecucionCalculoDTO;
import com.brarovio.qaselenium.dto.ControlEjecucionCalculoSegmentadoDTO;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ControlEjecucionCalculoSegmentadoDAO implements IControlEjecucionCalculoSegmentadoDAO {

	@Override
	public List<ControlEjecucionCalculoDTO> insert(List<ControlEjecucionCalculoDTO> dtos) throws SQLException {
		DatosService servicio = FactorySvc.ServicioDatos("TRAVEL_MYSQL");
		String sql = "INSERT INTO control_ejecucion_calculo_segmentado (ID) VALUES (?)";
		// One prepared statement is reused for every DTO. Each pass overwrites parameter 1 before
		// executing, so rows go in one at a time in list order.
		PreparedStatement pst= servicio.getPreparedStatement(sql);
		for (ControlEjecucionCalculoDTO dto : dtos) {
			pst.setInt(1, dto.getId());

			int rstdo = servicio.ExecuteNonQuery(pst);
			// A result of 0 means no row went in; FactorySvcTest expects 0 from a failing
			// statement too. The DTO's id is then set to 0 so the caller can spot it in the
			// returned list, and the loop goes on. An empty list executes nothing.
			if(rstdo==0){
				dto.setId(0);
			}
		}
		return dtos;
	}

	@Override
	public List<ControlEjecucionCalculoSegmentadoDTO> obtenerDatosEjecutar() throws SQLException {
		DatosService servicio = FactorySvc.ServicioDatos("TRAVEL_MYSQL");
		String sql = "SELECT ID FROM control_ejecucion_calculo_segmentado";
		PreparedStatement pst= servicio.getPreparedStatement(sql);
		List<ControlEjecucionCalculoSegmentadoDTO> dtos = new ArrayList<ControlEjecucionCalculoSegmentadoDTO>();
		ResultSet rs = servicio.ExecuteReader(pst);
		// ExecuteReader gives null when the query fails, so an unreadable table yields an empty
		// list rather than an exception.
		while (rs != null && rs.next()) {
			ControlEjecucionCalculoSegmentadoDTO dto = new ControlEjecucionCalculoSegmentadoDTO();
			dto.setId(rs.getInt("ID"));
			dtos.add(dto);
		}
		return dtos;
	}

	@Override
	public void deleteFull() throws SQLException
	{
		DatosService servicio = FactorySvc.ServicioDatos("TRAVEL_MYSQL");

		String sql = "DELETE FROM control_ejecucion_calculo_segmentado ";

		PreparedStatement pst= servicio.getPreparedStatement(sql);

		servicio.ExecuteNonQuery(pst);
	}
}
