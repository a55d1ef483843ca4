/*
 * Keeps a static table of MongoDB clients keyed by a configuration name. Each client is built on
 * first request from '<name>.MongoDB.server', '.puerto' and SCRAM-SHA-1 credential properties. The
 * instance built by FactorySvc is the front to this table, and getInstance returns the cached
 * per-name instance. getCollectionDB opens a collection in the database named by the credential
 * source property.
 */
package com.brarovio.core.datos;

import com.mongodb.MongoClient;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.brarovio.core.FactorySvc;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Hashtable;

import org.bson.Document;

public class NoSqlService {
	static final String MONGODB_SERVER  ="MongoDB.server";
	static final String MONGODB_PUERTO  ="MongoDB.puerto";
	static final String MONGODB_SERVER_CRED_USR  ="MongoDB.Server.Credencial.userName";
	static final String MONGODB_SERVER_CRED_SOURCE  ="MongoDB.Server.Credencial.source";
	static final String MONGODB_SERVER_CRED_PASS  ="MongoDB.Server.Credencial.password";
	
	private MongoClient m_factory;
	private MongoCredential m_credencial;
	private static Hashtable<String,NoSqlService> m_proveedores;
	
	public NoSqlService(){
		if(m_proveedores == null){
			m_proveedores = new Hashtable<String,NoSqlService>();
		}
	}
	public NoSqlService getInstance(String dataBase){
		NoSqlService instancia = m_proveedores.get(dataBase);
		if(instancia == null){
			instancia = new NoSqlService();
			// A failed build is cached as well, leaving that name with a null client that is not
			// rebuilt.
			instancia.m_factory = instancia.getFactory(dataBase);
			m_proveedores.put(dataBase, instancia);
		}
		return (instancia);
	}
	
	private MongoClient getFactory(String dataBase) {
	    try {
	    	if(dataBase !=null){
	    		String server = FactorySvc.Prop().getProperty(dataBase+"."+MONGODB_SERVER),
	    			   puerto = FactorySvc.Prop().getProperty(dataBase+"."+MONGODB_PUERTO),
	    			   credUser = FactorySvc.Prop().getProperty(dataBase+"."+MONGODB_SERVER_CRED_USR),
	    			   credSource = FactorySvc.Prop().getProperty(dataBase+"."+MONGODB_SERVER_CRED_SOURCE),
	    			   credPass = FactorySvc.Prop().getProperty(dataBase+"."+MONGODB_SERVER_CRED_PASS);
	    		// A missing password makes toCharArray throw, and an unparsable port makes
	    		// parseInt throw; both land in the catch below, so the client stays null.
	    		m_credencial = MongoCredential.createScramSha1Credential(credUser, credSource, credPass.toCharArray());
		    	m_factory = new MongoClient(new ServerAddress(server, Integer.parseInt(puerto)),Arrays.asList(m_credencial));
	    	}
	    } catch (Exception e) {
	    	System.out.println("error de conexion MongoDB"+e);
	    	FactorySvc.Log(getClass()).Info(e.getMessage());
	    }
	    return m_factory;
	}
	
	/**
	 * Needs an instance from getInstance with a built client; a null name or collection returns
	 * null instead of a collection.
	 */
	public MongoCollection<Document> getCollectionDB(String dataBase,String nameColl) throws SQLException {
		MongoDatabase db = null;
		MongoCollection<Document> coleccionDB = null;
		if(dataBase != null && nameColl != null){
			String credSource = FactorySvc.Prop().getProperty(dataBase+"."+MONGODB_SERVER_CRED_SOURCE);
			// The database opened is the credential source, so the authentication database is also
			// the one that holds the data.
			db = m_factory.getDatabase(credSource);
			coleccionDB = db.getCollection(nameColl);
		}
        return coleccionDB;
    }
	
	
	
}
