/*
 * Three empty word arrays beside three empty two-dimensional letter-button arrays, all public and
 * static; their lengths are zero and any index into them fails.
 */
package com.quabetix.trisleksis.epipeda;

/**
 * Puzzle data for the Greek levels from 911 on, in the shape of Lekseis. It holds no puzzles
 * yet: play ends at R.integer.last_level before it reaches this band.
 */
public class Lekseis5 {
    public static String [] words1 = {};
    public static String [] words2 = {};
    public static String [] words3 = {};
    public static String [][] buttonsword1 = {};
    public static String [][] buttonsword2 = {};
    public static String [][] buttonsword3 = {};
}
