/*
 * Mutable holder of one control attribute; the key mappers read attr, type and valueDirect.
 */
package com.fenbenix.kolinsmart.outsideremotelib.speech.internal;

public class CtrAttr {
    public String attr;
    public String type;
    public String valueDirect;
    public String value;
}
