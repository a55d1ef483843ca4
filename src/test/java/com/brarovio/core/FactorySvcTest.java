/*
 * Checks FactorySvc against a running local MariaDB database. App startup must register the
 * service TRVLPROM, configuration properties must include environment variables, and the log must
 * show INFO and ERROR but not DEBUG. Prepared and callable statements must run, and failures must
 * surface as return values plus log lines rather than exceptions. Properties set through
 * FactorySvc.Prop() are expected to be picked up by later ServicioDatos calls.
 */
package com.brarovio.core;

import com.brarovio.core.datos.DatosService;
import com.brarovio.core.log.LogService;

import java.io.StringWriter;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import junit.framework.TestCase;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;

/**
 * The start, the settings, the log and the SQL service, against the local MariaDB.
 */
public class FactorySvcTest extends TestCase
{
    /**
     * FactorySvc.Log is called before the appender is attached, so any setup done by that call
     * comes first. From then on every message reaching the root logger is also written, in
     * SimpleLayout form "LEVEL - message", to the returned StringWriter. The appender is never
     * removed, so it keeps collecting for later tests.
     */
    private static StringWriter captureLog()
    {
        FactorySvc.Log( FactorySvcTest.class );
        StringWriter out = new StringWriter();
        Logger.getRootLogger().addAppender( new WriterAppender( new SimpleLayout(), out ) );
        return out;
    }

    public void testStart() throws SQLException
    {
        // App.main is expected to register TRVLPROM. The second lookup must give the very same
        // DatosService instance, and SELECT DATABASE() checks that it is connected to the database
        // named travel.
        App.main( new String[0] );
        DatosService db = FactorySvc.ServicioDatos( "TRVLPROM" );
        assertSame( db, FactorySvc.ServicioDatos( "TRVLPROM" ) );
        ResultSet rs = db.ExecuteReader( db.getPreparedStatement( "SELECT DATABASE()" ) );
        assertTrue( rs.next() );
        assertEquals( "travel", rs.getString( 1 ) );
    }

    public void testProp()
    {
        assertEquals( "jdbc:mariadb://localhost:3306/travel", FactorySvc.Prop().getProperty( "TRAVEL_MYSQL.url" ) );
        // Environment variables are expected in the same Properties object, so PATH reads back the
        // value from the process environment.
        assertEquals( System.getenv( "PATH" ), FactorySvc.Prop().getProperty( "PATH" ) );
    }

    public void testLog()
    {
        StringWriter out = captureLog();
        LogService log = FactorySvc.Log( String.class );
        log.Info( "info shown" );
        // Debug is below the configured level and must not reach the writer. Error must print the
        // exception with its class name and message.
        log.Debug( "debug hidden" );
        log.Error( "error shown", new IllegalStateException( "the cause" ) );
        assertTrue( out.toString().contains( "INFO - info shown" ) );
        assertFalse( out.toString().contains( "debug hidden" ) );
        assertTrue( out.toString().contains( "IllegalStateException: the cause" ) );
    }

    public void testWriteAndRead() throws SQLException
    {
        DatosService db = FactorySvc.ServicioDatos( "TRAVEL_MYSQL" );
        // A temporary table lasts only for its session, so it needs no cleanup, and the later
        // insert and select only find it if they run on the same connection.
        db.ExecuteNonQuery( db.getPreparedStatement( "CREATE TEMPORARY TABLE prueba (ID INT, nombre VARCHAR(20))" ) );
        PreparedStatement insert = db.getPreparedStatement( "INSERT INTO prueba (ID,nombre) VALUES (?,?)" );
        insert.setInt( 1, 7 );
        insert.setString( 2, "siete" );
        // ExecuteNonQuery returns the affected row count, here 1 for one inserted row.
        assertEquals( 1, db.ExecuteNonQuery( insert ) );
        PreparedStatement select = db.getPreparedStatement( "SELECT nombre FROM prueba WHERE ID = ?" );
        select.setInt( 1, 7 );
        ResultSet rs = db.ExecuteReader( select );
        assertTrue( rs.next() );
        assertEquals( "siete", rs.getString( 1 ) );
    }

    public void testCall() throws SQLException
    {
        DatosService db = FactorySvc.ServicioDatos( "TRAVEL_MYSQL" );
        db.ExecuteNonQuery( db.getPreparedStatement( "DROP PROCEDURE IF EXISTS prueba_suma" ) );
        db.ExecuteNonQuery( db.getPreparedStatement( "CREATE PROCEDURE prueba_suma(IN a INT, IN b INT) SELECT a + b" ) );
        // The second argument matches the procedure's two IN parameters. With 2 and 3 bound, the
        // procedure's single result row holds 5.
        CallableStatement call = db.getCallableStatement( "prueba_suma", 2 );
        call.setInt( 1, 2 );
        call.setInt( 2, 3 );
        ResultSet rs = db.ExecuteReader( call );
        assertTrue( rs.next() );
        assertEquals( 5, rs.getInt( 1 ) );
    }

    public void testFailingStatement() throws SQLException
    {
        StringWriter out = captureLog();
        DatosService db = FactorySvc.ServicioDatos( "TRAVEL_MYSQL" );
        // A failing statement is not thrown: ExecuteNonQuery gives 0, ExecuteReader gives null,
        // and the error code and the server's message are written to the log.
        assertEquals( 0, db.ExecuteNonQuery( db.getPreparedStatement( "DELETE FROM tabla_inexistente" ) ) );
        assertNull( db.ExecuteReader( db.getPreparedStatement( "SELECT ID FROM tabla_inexistente" ) ) );
        assertTrue( out.toString().contains( "ErrorCode: 1146" ) );
        assertTrue( out.toString().contains( "tabla_inexistente' doesn't exist" ) );
    }

    public void testFailingConnectionLendsNoOtherDatabase()
    {
        // TRAVEL_MYSQL is opened first so that a connection exists that could be handed out by
        // mistake. SIN_BD names a database the test expects to be unreachable, so getting a
        // statement from it must fail with NullPointerException or SQLException instead of running
        // on the TRAVEL_MYSQL connection.
        FactorySvc.ServicioDatos( "TRAVEL_MYSQL" );
        FactorySvc.Prop().setProperty( "SIN_BD.driverClassName", "org.mariadb.jdbc.Driver" );
        FactorySvc.Prop().setProperty( "SIN_BD.url", "jdbc:mariadb://localhost:3306/sin_bd" );
        try
        {
            FactorySvc.ServicioDatos( "SIN_BD" ).getPreparedStatement( "SELECT 1" );
            fail( "SIN_BD got the connection of TRAVEL_MYSQL" );
        }
        catch ( NullPointerException | SQLException sinConexion )
        {
        }
    }
}
