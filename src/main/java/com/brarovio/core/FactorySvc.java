/*
 * Lazily creates and caches one DatosService, one NoSqlService and one LogService in static
 * fields. It also caches one Properties set, loaded from resources/config.properties and then
 * overlaid with every environment variable. The data services read their connection settings
 * through Prop(), so all callers share this configuration.
 */
package com.brarovio.core;

import com.brarovio.core.datos.DatosService;
import com.brarovio.core.datos.NoSqlService;
import com.brarovio.core.log.LogService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FactorySvc {
	static final String PROP_SVC = "resources/config.properties"; 
	private static volatile FactorySvc m_instance = null;
	private static Lock m_syncRoot = new ReentrantLock();
	private static Date dateModify = new Date();
	
	private static DatosService m_Datos;
	private static NoSqlService m_NoSql;
	private static LogService m_log;
	private static Properties m_Prop;
	
	private FactorySvc(){}
	private static FactorySvc getInstance(){
		m_syncRoot.lock();
		try {
			if (m_instance == null){
				m_instance = new FactorySvc();
			}
		} finally {
			m_syncRoot.unlock();
		}
		return m_instance;
	}
	/**
	 * Returns the cached instance for this key, so repeated calls with the same key reuse one
	 * connection.
	 */
	public static DatosService ServicioDatos(String dataBase){
		if(m_instance == null) m_instance = getInstance();
		if(m_Datos == null){
			m_Datos = new DatosService();
		}
		return m_Datos.getInstance(dataBase);
		
	}
	public static NoSqlService ServicioDatosNoSql(String dataBase){
		if(m_instance == null) m_instance = getInstance();
		if(m_NoSql== null){
			m_NoSql = new NoSqlService();
		}
		return m_NoSql.getInstance(dataBase);
		
	}
	/**
	 * Only the first caller's class reaches the log service; later calls get the same LogService
	 * whatever class they pass.
	 */
	public static LogService Log(Class clazz){
		if(m_instance == null) m_instance = getInstance();
		if(m_log == null){
			m_log = new LogService();
			m_log.getInstance(clazz);
		}
		return m_log;
		
	}
	public static Properties Prop(){
		try{
			if(m_instance == null) m_instance = getInstance();
			if(m_Prop == null){
				m_Prop = new Properties();
			    // A missing file is not an error: the properties then come only from the
			    // environment.
			    if(new File(PROP_SVC).exists()){
			    	try(FileInputStream in = new FileInputStream(PROP_SVC)){
			    		m_Prop.load(in);
			    	}
			    }
			    // Environment variables override values from the properties file
			    Map<String, String> map = System.getenv();
			    for (Map.Entry<String, String> entry : map.entrySet()) {
			    	m_Prop.put(entry.getKey(), entry.getValue());
			     }
			}
		}catch (IOException ioe){
			// On a read failure the partly filled Properties stays cached without the environment
			// overlay, and later calls return it without retrying.
			System.out.println("Error al cargar archivo de propiedades"+ioe);
		}
		return m_Prop;
	}
}
