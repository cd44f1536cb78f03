/*
 * Holds an unread count for one record type, and toString prints count before recordType.
 */
package com.fenbenix.kolinsmart.awbean;

import java.io.Serializable;

public class AWUnRead implements Serializable {
    public int recordType;
    public int count;

    @Override
    public String toString() {
        return "AWUnRead{" +
                "count=" + count +
                ", recordType=" + recordType +
                '}';
    }
}
