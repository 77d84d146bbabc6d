/*
 * Holds three int constants, FIRST through THIRD, numbered from zero.
 */
package com.torsalor.mop;

public class IntCodes {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
}
