package com.brarovio.core.brarovio_services;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Unit test for simple App.
 */
public class AppTest 
    extends TestCase
{
    /**
     * Create the test case
     *
     * @param testName name of the test case
     */
    public AppTest( String testName )
    {
        super( testName );
    }

    /**
     * @return the suite of tests being tested
     */
    public static Test suite()
    {
        // Builds the suite from every public test method in this class.
        return new TestSuite( AppTest.class );
    }

    /**
     * Always passes, so the suite is never empty and never fails.
     */
    public void testApp()
    {
        assertTrue( true );
    }
}
