/*
 * Keeps two polyline strings in static fields that every caller in the process shares.
 */
package com.app.driver.aba.Models.dataModel;

public class MapPathDataModel {

    public static String beforePolyLine;
    public static String afterPolyLine;
}
