/*
 * Holds the short spelling, full spelling and Chinese name that search matches; each starts as an
 * empty string.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools;

public class CountrySortToken
{
    /**
     * 简拼
     */
    public String simpleSpell = "";

    /**
     * 全拼
     */
    public String wholeSpell = "";

    /**
     * 中文字
     */
    public String chName = "";
}
