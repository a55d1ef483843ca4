/*
 * Tests OverDAO, SuggestionDAO and the collection lookup behind them against an in-memory
 * MongoServer. The server is started once, on the port and credentials read from FactorySvc's
 * properties. Each test drops the collection it uses before writing its own documents, so results
 * do not depend on an earlier run.
 */
package com.brarovio.qaselenium.datos.impl;

import com.brarovio.core.FactorySvc;
import com.brarovio.qaselenium.dto.OverDTO;
import com.brarovio.qaselenium.dto.SuggestionDTO;
import com.mongodb.client.MongoCollection;

import de.bwaldvogel.mongo.MongoServer;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import junit.framework.TestCase;

import mongo.MongoStandIn;

import org.bson.Document;

/**
 * The readers of the document side, through FactorySvc.ServicioDatosNoSql and the MongoDB stand-in.
 */
public class MongoDAOTest extends TestCase
{
    /**
     * Static so that one server serves every test in this class, since binding a second server to
     * the same port would fail.
     */
    private static MongoServer server;

    protected void setUp() throws Exception
    {
        // setUp runs before every test, and the null check keeps the server from being created
        // again. The server is never shut down, so it lives until the JVM ends.
        if ( server == null )
        {
            Properties prop = FactorySvc.Prop();
            // The server is given the same user and password that the TRAVEL_MONGODB properties
            // hold, so a client logging in with those settings is accepted.
            server = new MongoServer( new MongoStandIn( prop.getProperty( "TRAVEL_MONGODB.MongoDB.Server.Credencial.userName" ),
                prop.getProperty( "TRAVEL_MONGODB.MongoDB.Server.Credencial.password" ) ) );
            server.bind( "localhost", Integer.parseInt( prop.getProperty( "TRAVEL_MONGODB.MongoDB.puerto" ) ) );
        }
    }

    private static MongoCollection<Document> emptyCollection( String name ) throws SQLException
    {
        MongoCollection<Document> coleccion = FactorySvc.ServicioDatosNoSql( "TRAVEL_MONGODB" ).getCollectionDB( "TRAVEL_MONGODB", name );
        // drop removes the collection and its documents. The returned handle can still be written
        // to, and writing recreates the collection.
        coleccion.drop();
        return coleccion;
    }

    public void testCollectionLivesInCredentialSource() throws SQLException
    {
        MongoCollection<Document> coleccion = emptyCollection( "suggestion" );
        // getCollectionDB must place the collection in the database travel, and must give null
        // rather than throw when the collection name is null.
        assertEquals( "travel", coleccion.getNamespace().getDatabaseName() );
        assertNull( FactorySvc.ServicioDatosNoSql( "TRAVEL_MONGODB" ).getCollectionDB( "TRAVEL_MONGODB", null ) );
    }

    public void testFindOverAll() throws SQLException
    {
        emptyCollection( "over" ).insertOne( new Document( "id", 3 )
            .append( "destinationBlackList", Arrays.asList( "MAD", "BCN" ) )
            .append( "destinationWhiteList", Arrays.asList( "LIM" ) )
            .append( "cabinTypeBlackList", Arrays.asList( "Y" ) )
            .append( "cabinTypeWhiteList", Arrays.asList( "J" ) )
            .append( "passengerTypeList", Arrays.asList( "ADT", "CHD" ) ) );
        List<OverDTO> dtos = new OverDAO().findOverAll();
        assertEquals( 1, dtos.size() );
        OverDTO dto = dtos.get( 0 );
        assertEquals( 3, dto.getId() );
        assertEquals( Arrays.asList( "MAD", "BCN" ), dto.getDestinationBlackList() );
        assertEquals( Arrays.asList( "LIM" ), dto.getDestinationWhiteList() );
        assertEquals( Arrays.asList( "Y" ), dto.getCabinTypeBlackList() );
        assertEquals( Arrays.asList( "J" ), dto.getCabinTypeWhiteList() );
        assertEquals( Arrays.asList( "ADT", "CHD" ), dto.getPassengerTypeList() );
    }

    public void testFindSuggestionAll() throws SQLException
    {
        // Documents go in as 1 then 2, and the test expects findSuggestionAll to return them in
        // that insertion order.
        emptyCollection( "suggestion" ).insertMany( Arrays.asList( new Document( "id", 1 ).append( "searchSuggestion", "Lima" ),
            new Document( "id", 2 ).append( "searchSuggestion", "Cusco" ) ) );
        List<SuggestionDTO> dtos = new SuggestionDAO().findSuggestionAll();
        assertEquals( 2, dtos.size() );
        assertEquals( 1, dtos.get( 0 ).getId() );
        assertEquals( "Lima", dtos.get( 0 ).getSearchSuggestion() );
        assertEquals( 2, dtos.get( 1 ).getId() );
        assertEquals( "Cusco", dtos.get( 1 ).getSearchSuggestion() );
    }

    public void testFailingConnectionLendsNoOtherClient() throws SQLException
    {
        emptyCollection( "over" );
        // SIN_CLAVE has a source but no user or password, so it must not get the already open
        // TRAVEL_MONGODB client. getCollectionDB is expected to give null or throw
        // NullPointerException, and any collection returned fails the assertion.
        FactorySvc.Prop().setProperty( "SIN_CLAVE.MongoDB.Server.Credencial.source", "travel" );
        try
        {
            assertNull( FactorySvc.ServicioDatosNoSql( "SIN_CLAVE" ).getCollectionDB( "SIN_CLAVE", "over" ) );
        }
        catch ( NullPointerException sinConexion )
        {
        }
    }
}
