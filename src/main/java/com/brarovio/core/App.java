/*
 * Opens the TRVLPROM database connection through FactorySvc, then prints a greeting.
 */
package com.brarovio.core;

/**
 * Hello world!
 *
 */
public class App 
{
    public static void main( String[] args )
    {
        FactorySvc.ServicioDatos("TRVLPROM");
    	System.out.println( "Hello World!" );
    }
}
