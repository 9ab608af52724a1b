/*
 * Holds the one package id that the promotion helpers check for and link to.
 */
package com.galbenex;

public class UtilMoreApp {
	public static String packageName = "com.volumebooster.bassbooster.visualizer";

}
