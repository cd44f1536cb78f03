/*
 * Contract for types that render themselves as one display string.
 */
package com.fenbenix.kolinsmart.utils.serverdataconvert.weekend;

public interface WeekendShow {
    String show();
}
