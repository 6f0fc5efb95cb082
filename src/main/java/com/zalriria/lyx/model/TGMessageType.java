/*
 * Names six int message categories, numbered 0 through 5.
 */
package com.zalriria.lyx.model;

public class TGMessageType {
    public static int CUSTOM = 0;
    public static int COLLISION = 1;
    public static int CAPTURE = 2;
    public static int VIOLATION = 3;
    public static int TRACK = 4;
    public static int FAULT = 5;
}
