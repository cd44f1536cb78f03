/*
 * An empty marker annotation that is kept only in source.
 */
package com.fenbenix.kolinsmart.utils.serverdataconvert;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SecurityTypeIcon {
}
