/*
 * Maps numeric server error codes to the string resources that describe them, with a fallback for
 * codes missing from the table. The static block fills the table when the class loads, before
 * getError can run.
 */
package com.fenbenix.kolinsmart.net;

import com.fenbenix.kolinsmart.R;

import java.util.HashMap;
import java.util.Map;

public final class KolinNetErrorCode {
    /**
     * Public and non-final, so entries put here from anywhere are also returned by getError.
     */
    public static Map<Integer, Integer> mErrorCode;

    /**
     * The int is boxed as the key. A code with no entry falls back to error_unknown:
     * getError(2005) returns sever_error2005, while getError(2034) or any negative code returns
     * error_unknown.
     */
    public static int getError(int code) {
        if (mErrorCode.get(code) == null)
            return R.string.error_unknown;
        else return mErrorCode.get(code);
    }


    static {
        // Holds 34 entries: each of 2001 to 2033 maps to the resource with the same number, plus
        // 2059.
        mErrorCode = new HashMap<>();
        mErrorCode.put(2001, R.string.sever_error2001);
        mErrorCode.put(2002, R.string.sever_error2002);
        mErrorCode.put(2003, R.string.sever_error2003);
        mErrorCode.put(2004, R.string.sever_error2004);
        mErrorCode.put(2005, R.string.sever_error2005);
        mErrorCode.put(2006, R.string.sever_error2006);
        mErrorCode.put(2007, R.string.sever_error2007);
        mErrorCode.put(2008, R.string.sever_error2008);
        mErrorCode.put(2009, R.string.sever_error2009);
        mErrorCode.put(2010, R.string.sever_error2010);
        mErrorCode.put(2011, R.string.sever_error2011);
        mErrorCode.put(2012, R.string.sever_error2012);
        mErrorCode.put(2013, R.string.sever_error2013);
        mErrorCode.put(2014, R.string.sever_error2014);
        mErrorCode.put(2015, R.string.sever_error2015);
        mErrorCode.put(2016, R.string.sever_error2016);
        mErrorCode.put(2017, R.string.sever_error2017);
        mErrorCode.put(2018, R.string.sever_error2018);
        mErrorCode.put(2019, R.string.sever_error2019);
        mErrorCode.put(2020, R.string.sever_error2020);
        mErrorCode.put(2021, R.string.sever_error2021);
        mErrorCode.put(2022, R.string.sever_error2022);
        mErrorCode.put(2023, R.string.sever_error2023);
        mErrorCode.put(2024, R.string.sever_error2024);
        mErrorCode.put(2025, R.string.sever_error2025);
        mErrorCode.put(2026, R.string.sever_error2026);
        mErrorCode.put(2027, R.string.sever_error2027);
        mErrorCode.put(2028, R.string.sever_error2028);
        mErrorCode.put(2029, R.string.sever_error2029);
        mErrorCode.put(2030, R.string.sever_error2030);
        mErrorCode.put(2031, R.string.sever_error2031);
        mErrorCode.put(2032, R.string.sever_error2032);
        mErrorCode.put(2033, R.string.sever_error2033);
        mErrorCode.put(2059, R.string.sever_error2059);
    }
}
