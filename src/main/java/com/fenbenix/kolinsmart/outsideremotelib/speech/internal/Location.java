/*
 * Plain mutable holder of four public location strings, with no logic.
 */
package com.fenbenix.kolinsmart.outsideremotelib.speech.internal;

public class Location {
    public String region;
    public String zone;
    public String room;
    public String type;
}
