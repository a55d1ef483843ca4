/*
 * Runs each table DAO against the local MariaDB table of the same name. check empties the table,
 * inserts the given DTOs, compares the rows read back with the expected strings, then empties it
 * again and expects none. The tables must already exist with ID as their first column, since rows
 * sorts by ID and reads columns by position.
 */
package com.brarovio.qaselenium.datos.impl;

import com.brarovio.core.FactorySvc;
import com.brarovio.core.datos.DatosService;
import com.brarovio.qaselenium.dto.*;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import junit.framework.TestCase;

/**
 * Each table DAO inserts two rows, and deleteFull empties its table, on the local MariaDB.
 */
public class MariaDbDAOTest extends TestCase
{
    /**
     * Lets insert and deleteFull, which both throw SQLException, be passed as lambdas or method
     * references. Runnable cannot throw checked exceptions.
     */
    interface Step
    {
        void run() throws SQLException;
    }

    /**
     * Reads every row of the table ordered by ID and joins its columns in order with ":". A row
     * with ID 1 and value MAD becomes "1:MAD", and a one-column row is just "1". If the query
     * fails, ExecuteReader gives null and the loop stops the test with NullPointerException.
     */
    private static List<String> rows( String table ) throws SQLException
    {
        DatosService db = FactorySvc.ServicioDatos( "TRAVEL_MYSQL" );
        ResultSet rs = db.ExecuteReader( db.getPreparedStatement( "SELECT * FROM " + table + " ORDER BY ID" ) );
        List<String> rows = new ArrayList<String>();
        while ( rs.next() )
        {
            String row = rs.getString( 1 );
            for ( int i = 2; i <= rs.getMetaData().getColumnCount(); i++ )
            {
                row += ":" + rs.getString( i );
            }
            rows.add( row );
        }
        return rows;
    }

    /**
     * The order matters. The first deleteFull clears rows left by an earlier run, and the second
     * proves deleteFull removes everything, which also leaves the table empty for the next test.
     */
    private static void check( String table, Step insert, Step deleteFull, String... expected ) throws SQLException
    {
        deleteFull.run();
        insert.run();
        assertEquals( Arrays.asList( expected ), rows( table ) );
        deleteFull.run();
        assertEquals( 0, rows( table ).size() );
    }

    public void testMongoOverDestinationblacklistDAO() throws SQLException
    {
        MongoOverDestinationblacklistDAO dao = new MongoOverDestinationblacklistDAO();
        MongoOverDestinationblacklistDTO a = new MongoOverDestinationblacklistDTO(), b = new MongoOverDestinationblacklistDTO(),
            tooLong = new MongoOverDestinationblacklistDTO();
        a.setId( 1 );
        a.setDestinationBlackList( "MAD" );
        b.setId( 2 );
        b.setDestinationBlackList( "BCN" );
        tooLong.setId( 3 );
        // A 256-character value is expected not to fit the column. Its insert must fail without an
        // exception, so only rows 1 and 2 are stored, tooLong comes back with id 0, and a keeps id
        // 1.
        tooLong.setDestinationBlackList( "X".repeat( 256 ) );
        check( "mongo_over_destinationblacklist", () -> dao.insert( Arrays.asList( a, b, tooLong ) ), dao::deleteFull, "1:MAD", "2:BCN" );
        assertEquals( 1, a.getId() );
        assertEquals( 0, tooLong.getId() );
    }

    public void testMongoOverPassengertypelistDAO() throws SQLException
    {
        MongoOverPassengertypelistDAO dao = new MongoOverPassengertypelistDAO();
        MongoOverPassengertypelistDTO a = new MongoOverPassengertypelistDTO(), b = new MongoOverPassengertypelistDTO();
        a.setId( 1 );
        a.setPassengerTypeList( "ADT" );
        b.setId( 2 );
        b.setPassengerTypeList( "CHD" );
        check( "mongo_over_passengertypelist", () -> dao.insert( Arrays.asList( a, b ) ), dao::deleteFull, "1:ADT", "2:CHD" );
    }

    public void testMongoOverDAO() throws SQLException
    {
        MongoOverDAO dao = new MongoOverDAO();
        MongoOverDTO a = new MongoOverDTO(), b = new MongoOverDTO();
        a.setId( 1 );
        b.setId( 2 );
        // MongoOverDTO has only an id, so each row reads back as the bare ID.
        check( "mongo_over", () -> dao.insert( Arrays.asList( a, b ) ), dao::deleteFull, "1", "2" );
    }

    public void testMongoOverDestinationwhitelistDAO() throws SQLException
    {
        MongoOverDestinationwhitelistDAO dao = new MongoOverDestinationwhitelistDAO();
        MongoOverDestinationwhitelistDTO a = new MongoOverDestinationwhitelistDTO(), b = new MongoOverDestinationwhitelistDTO();
        a.setId( 1 );
        a.setDestinationWhiteList( "LIM" );
        b.setId( 2 );
        b.setDestinationWhiteList( "CUZ" );
        check( "mongo_over_destinationwhitelist", () -> dao.insert( Arrays.asList( a, b ) ), dao::deleteFull, "1:LIM", "2:CUZ" );
    }

    public void testMongoOverCabintypeblacklistDAO() throws SQLException
    {
        MongoOverCabintypeblacklistDAO dao = new MongoOverCabintypeblacklistDAO();
        MongoOverCabintypeblacklistDTO a = new MongoOverCabintypeblacklistDTO(), b = new MongoOverCabintypeblacklistDTO();
        a.setId( 1 );
        a.setCabinTypeBlackList( "Y" );
        b.setId( 2 );
        b.setCabinTypeBlackList( "W" );
        check( "mongo_over_cabintypeblacklist", () -> dao.insert( Arrays.asList( a, b ) ), dao::deleteFull, "1:Y", "2:W" );
    }

    public void testMongoOverCabintypewhitelistDAO() throws SQLException
    {
        MongoOverCabintypewhitelistDAO dao = new MongoOverCabintypewhitelistDAO();
        MongoOverCabintypewhitelistDTO a = new MongoOverCabintypewhitelistDTO(), b = new MongoOverCabintypewhitelistDTO();
        a.setId( 1 );
        a.setCabinTypeWhiteList( "J" );
        b.setId( 2 );
        b.setCabinTypeWhiteList( "F" );
        check( "mongo_over_cabintypewhitelist", () -> dao.insert( Arrays.asList( a, b ) ), dao::deleteFull, "1:J", "2:F" );
    }

    public void testMongoSearchsuggestionDAO() throws SQLException
    {
        MongoSearchsuggestionDAO dao = new MongoSearchsuggestionDAO();
        MongoSearchsuggestionDTO a = new MongoSearchsuggestionDTO(), b = new MongoSearchsuggestionDTO();
        a.setId( 1 );
        a.setSearchSuggestion( "Lima" );
        b.setId( 2 );
        b.setSearchSuggestion( "Cusco" );
        check( "mongo_searchsuggestion", () -> dao.insert( Arrays.asList( a, b ) ), dao::deleteFull, "1:Lima", "2:Cusco" );
    }

    public void testControlEjecucionCalculoSegmentadoDAO() throws SQLException
    {
        ControlEjecucionCalculoSegmentadoDAO dao = new ControlEjecucionCalculoSegmentadoDAO();
        ControlEjecucionCalculoDTO a = new ControlEjecucionCalculoDTO(), b = new ControlEjecucionCalculoDTO();
        a.setId( 1 );
        b.setId( 2 );
        check( "control_ejecucion_calculo_segmentado", () -> dao.insert( Arrays.asList( a, b ) ), dao::deleteFull, "1", "2" );
        // After check has emptied the table, b is inserted alone. obtenerDatosEjecutar must then
        // return exactly that one ID, 2, read back as a ControlEjecucionCalculoSegmentadoDTO, and
        // the final deleteFull leaves the table empty again.
        dao.insert( Arrays.asList( b ) );
        List<ControlEjecucionCalculoSegmentadoDTO> read = dao.obtenerDatosEjecutar();
        assertEquals( 1, read.size() );
        assertEquals( 2, read.get( 0 ).getId() );
        dao.deleteFull();
    }
}
