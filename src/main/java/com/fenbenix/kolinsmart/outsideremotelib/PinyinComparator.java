/*
 * Orders AdapterPYinItem entries by their pinyin, upper-casing both strings under the default
 * locale so letter case is ignored.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

import com.fenbenix.kolinsmart.bean.AdapterPYinItem;

import java.util.Comparator;
import java.util.Locale;

/**
 * 功能描述：按拼音对条目进行排序
 */

public class PinyinComparator implements Comparator<AdapterPYinItem> {

    /**
     * Uses plain String.compareTo after upper-casing, so order follows UTF-16 code units.
     */
    @Override
    public int compare(AdapterPYinItem o1, AdapterPYinItem o2) {
        //按大写拼音比较
        return o1.getPyin().toUpperCase(Locale.getDefault()).compareTo(o2.getPyin().toUpperCase(Locale.getDefault()));

    }
}
