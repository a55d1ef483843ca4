/*
 * Keeps a static table of JDBC connections keyed by a database name. Each is opened on first
 * request from the properties '<name>.driverClassName', '.url', '.user' and '.password'. The
 * instance built by FactorySvc acts only as the front to this table. getInstance returns a
 * separate per-name instance whose connection backs the statement builders and the Execute
 * helpers. Execute methods catch SQLException, log it through HandlerErrorDB, and return null or 0
 * instead.
 */
package com.brarovio.core.datos;

import com.brarovio.core.FactorySvc;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

public class DatosService {
	static final String DRIVER_CLASS_NAME = "driverClassName"; 
	static final String URL_DB  ="url"; 
	static final String USR_DB = "user"; 
	static final String PASS_DB = "password";
	private Connection m_factory;
	/**
	 * Shared by every instance and created by the first constructor call, so each database name
	 * maps to a single instance.
	 */
	private static Hashtable<String,DatosService> m_proveedores;
	
	public DatosService(){
		if(m_proveedores == null){
			m_proveedores = new Hashtable<String,DatosService>();
		}
	}
	public DatosService getInstance(String dataBase){
		DatosService instancia = m_proveedores.get(dataBase);
		if(instancia == null){
			instancia = new DatosService();
			// The connection is opened before the instance is stored, so a failed attempt is
			// cached as an instance with a null connection and is not retried for that name.
			instancia.m_factory = instancia.getFactory(dataBase);
			m_proveedores.put(dataBase, instancia);
		}
		return (instancia);
	}
	
	private Connection getFactory(String dataBase) {
	    try {
	    	if(dataBase !=null){
	    		// A missing driver key makes getProperty return null, and Class.forName then
	    		// throws NullPointerException, which the catch below handles.
	    		Class.forName(FactorySvc.Prop().getProperty(dataBase+"."+DRIVER_CLASS_NAME));
	    		String url = FactorySvc.Prop().getProperty(dataBase+"."+URL_DB),
	    				user = FactorySvc.Prop().getProperty(dataBase+"."+USR_DB),
	    				pass = FactorySvc.Prop().getProperty(dataBase+"."+PASS_DB);
		    	m_factory = DriverManager.getConnection(url, user, pass);
		    	FactorySvc.Log(getClass()).Info("Conexion OK");
	    	}
	    } catch (ClassNotFoundException | SQLException | NullPointerException e) {
	    	System.out.println("error de conexion"+e);
	    	// After a failure the method returns whatever m_factory holds, which is null for a
	    	// fresh instance.
	    	FactorySvc.Log(getClass()).Info("Error al intentar conectar BD",e);
	    }
	    return m_factory;
	}
	/**
	 * Builds JDBC escape syntax with one placeholder per parameter: name pkg.proc with cntParam 3
	 * gives {call pkg.proc(?,?,?)}, and cntParam 0 gives {call pkg.proc()}.
	 */
	public CallableStatement getCallableStatement(String nameProcPkg, int cntParam) throws SQLException {
		StringBuilder callProcPkg = new StringBuilder();
        callProcPkg.append("{call ");
        callProcPkg.append(nameProcPkg);
        callProcPkg.append("(");
        for(int i = 0; i < cntParam;i++ ){
            callProcPkg.append("?");
            // Skipping the comma after the last placeholder leaves exactly cntParam-1 separators.
            if(i < (cntParam-1)){
                callProcPkg.append(",");
            }
        }
        callProcPkg.append(")}");
        // Needs an instance obtained from getInstance whose connection opened; the front instance
        // holds no connection.
        return  m_factory.prepareCall(callProcPkg.toString());
    }
	public PreparedStatement getPreparedStatement(String sentenceSql) throws SQLException {
        return m_factory.prepareStatement(sentenceSql);
    }
	
	/**
	 * Returns null when the query fails, so callers must check before reading rows.
	 */
	public ResultSet ExecuteReader(CallableStatement callProcPkg){
        ResultSet reader = null;
        try {
        	reader = callProcPkg.executeQuery();
        } catch (SQLException ex) {
            HandlerErrorDB(ex);
        }
        return reader;
    }
	public ResultSet ExecuteReader(PreparedStatement preparedSql){
    	ResultSet reader = null;
        try {
        	reader = preparedSql.executeQuery();
        } catch (SQLException ex) {
            HandlerErrorDB(ex);
        }
        return reader;
    }
	/**
	 * Returns 0 on failure, the same value as an update that touched no rows.
	 */
	public int ExecuteNonQuery(CallableStatement callProcPkg){
        int result = 0;
        try {
            result = callProcPkg.executeUpdate();
        } catch (SQLException ex) {
            HandlerErrorDB(ex);
        }
        return result;
    }	
	
	public int ExecuteNonQuery(PreparedStatement preparedSql) {
        int result = 0;
        try {
            result = preparedSql.executeUpdate();
        } catch (SQLException ex) {
            HandlerErrorDB(ex);
        }
        return result;
    }
	
	/**
	 * Joins the exception class, localized message, vendor error code and message without
	 * separators, and logs them at Error level.
	 */
	private void HandlerErrorDB(SQLException ex){
	    StringBuilder message =  new StringBuilder();
	    message.append(String.format("GetType: %s", ex.getClass()));
	    message.append(String.format("Source: %s", ex.getLocalizedMessage()));
	    message.append(String.format("ErrorCode: %s", ex.getErrorCode()));
	    message.append(String.format("Message: %s", ex.getMessage()));
	    FactorySvc.Log(getClass()).Error("ERROR_COMMAND_SQL"+message.toString());
	}
	
	
	
}
