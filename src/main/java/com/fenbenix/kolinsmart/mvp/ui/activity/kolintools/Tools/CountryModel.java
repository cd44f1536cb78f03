/*
 * Holds one country entry: its name, number, sort key and an optional photo, plus a copy of the
 * number with hyphens and whitespace removed, which number searches match against.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools;

import android.graphics.drawable.Drawable;

public class CountryModel
{
    /** 拼音排序Key*/
    public String countrySortKey;
    /**
     * 显示的名字
     */
    public String countryName;

    /**
     * 显示的号码
     */
    public String countryNumber;


    public Drawable contactPhoto;

    /**
     * 简化的号码, 去掉 - 和空白字符
     */

    public String simpleCountryNumber;

    public CountryModel(String name, String number,String countrySortKey) {
        this.countryName = name;
        this.countryNumber = number;
        this.countrySortKey = countrySortKey;
        if (number != null){
            // For example "+86 10-1234" becomes "+86101234"; a null number leaves
            // simpleCountryNumber null.
            this.simpleCountryNumber = number.replaceAll("\\-|\\s", "");
        }

    }
}
