/*
 * Wraps a log4j Logger in Debug, Error and Info methods that each check whether their level is
 * enabled before logging. getInstance must run first: it binds the logger to a class and loads the
 * properties file, and until then the null logger field makes every level method throw
 * NullPointerException.
 */
package com.brarovio.core.log;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class LogService {
	static final String PATH_LOG4J ="resources/log4j.properties";
	static final String NAME_APP ="NAME_APP";
	
	private Logger log; 
	
	@SuppressWarnings("rawtypes")
	public void getInstance(Class clazz){
		log = LogManager.getLogger(clazz);
		// Reloads the configuration on every call, from a relative path resolved against the
		// process working directory.
		PropertyConfigurator.configure(PATH_LOG4J);
	}
	
	public void Debug(String txtMsj) { 
 
	    if (log.isDebugEnabled()) {
	    	log.debug(txtMsj);
	    }
	} 
 
	public void Error(String txtMsj) { 
		 
	    if (log.isEnabledFor(Level.ERROR)) {
	    	log.error(txtMsj);
	    }
	} 
	
	public void Error(String txtMsj, Exception exception) { 
		 
	    if (log.isEnabledFor(Level.ERROR)) {
	    	log.error(txtMsj, exception);
	    }
	} 
	
	public void Info(String txtMsj) { 
		 
	    if (log.isInfoEnabled()) {
	    	log.info(txtMsj);
	    }
	} 
	
	public void Info(String txtMsj, Exception exception) { 
		 
	    if (log.isInfoEnabled()) {
	    	log.info(txtMsj, exception);
	    }
	}
}
