/*
 * Adds to a country entry the search tokens and the index letter that CountryComparator sorts by;
 * sortLetters stays null until a caller sets it.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools;

public class CountrySortModel extends CountryModel
{
    /**
     * 拼音数据
     */
    public CountrySortToken sortToken = new CountrySortToken();

    /**
     * 显示数据首字符的拼音
     */
    public String sortLetters;


    public CountrySortModel(String name, String number,String countrySortKey) {
        super(name, number,countrySortKey);
    }

}
