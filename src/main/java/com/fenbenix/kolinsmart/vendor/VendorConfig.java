/*
 * Holds one global mutable static flag, MATCH_FOR_VENDOR, which starts false.
 */
package com.fenbenix.kolinsmart.vendor;

public class VendorConfig {
    public static boolean MATCH_FOR_VENDOR = false;
}
