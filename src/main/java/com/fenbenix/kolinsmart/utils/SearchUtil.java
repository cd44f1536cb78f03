/*
 * Filters lists of pinyin-indexed items by a search key. match and match2 share one algorithm for
 * two item types: they clone every item, walk the key one character at a time, remove each clone
 * whose next position fails to match, and advance cursors in the clones that pass. Each item keeps
 * three cursors: a position in its pinyin, a position in its name, and nameSearchIndex22, a
 * position inside the pinyin of the current name character. fuzzyMatching instead keeps items
 * whose pinyin contains the key's pinyin anywhere.
 */
package com.fenbenix.kolinsmart.utils;

import com.fenbenix.kolinsmart.bean.AdapterPYinItem;
import com.fenbenix.kolinsmart.bean.AdapterPYinModelItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchUtil {

    /**
     * Works on clones, so cursor updates and removals never touch orig; an empty key returns all
     * clones unchanged. Each key character is compared at the cursor left by the one before it, so
     * the key must match consecutive characters from where the clones' cursors start.
     */
    public static ArrayList<AdapterPYinModelItem> match(String key, ArrayList<AdapterPYinModelItem> orig){
        ArrayList<AdapterPYinModelItem> ret = new ArrayList<>(orig.size());
        for (AdapterPYinModelItem item : orig) {
            ret.add(item.clone());//避免在搜索过程中对原数据的修改
        }

        int index = 0;
        while (index < key.length()) {
            Pattern p = Pattern.compile("[a-zA-Z]");
            String q = key.substring(index, index + 1);
            Matcher m = p.matcher(q);
            // An ASCII letter is compared, ignoring case, with the item's pinyin at the pinyin
            // cursor.
            if (m.find()) {
                Iterator<AdapterPYinModelItem> it = ret.iterator();
                while (it.hasNext()) {
                    AdapterPYinModelItem s = it.next();
                    try {
                        int subIndex = s.getPinyinSearchIndex();
                        String pinyin = s.getPyin();
                        if (!pinyin.substring(subIndex, subIndex + 1).equalsIgnoreCase(q)) {
                            it.remove();
                        } else {
                            s.setPinyinSearchIndex(s.getPinyinSearchIndex() + 1);
                            // Keeps the name cursor in step with the pinyin cursor. A letter in
                            // the name is used up by one key letter. For any other name character,
                            // its pinyin is looked up and nameSearchIndex22 counts letters within
                            // it. For a pinyin of 3 letters, the first two key letters raise the
                            // count to 1 and 2; the third finds 2 equal to length minus 1, resets
                            // the count to 0 and moves the name cursor on.
                            int nameSubIndex = s.getNameSearchIndex();
                            String nameStr = s.getName();
                            String nameChar = nameStr.substring(nameSubIndex, nameSubIndex + 1);
                            m = p.matcher(nameChar);
                            if (!m.find()) {
                                String pinyinStr = PingYinUtil.getPingYin(nameChar);
                                if ((pinyinStr.length() - 1) == s.getNameSearchIndex22()) {
                                    s.setNameSearchIndex22(0);
                                    s.setNameSearchIndex(s.getNameSearchIndex() + 1);

                                } else {
                                    s.setNameSearchIndex22(s.getNameSearchIndex22() + 1);
                                }
                            } else {
                                s.setNameSearchIndex22(0);
                                s.setNameSearchIndex(s.getNameSearchIndex() + 1);
                            }
                        }
                    } catch (Exception e) {
                        it.remove();
                        e.printStackTrace();
                    }
                }

            } else {
                // Any other key character, such as a Chinese character, must equal the name
                // character at the name cursor. On a match, the pinyin cursor skips that
                // character's whole pinyin and the sub-position resets, so a following letter
                // starts at the next character's pinyin.
                Iterator<AdapterPYinModelItem> it = ret.iterator();
                while (it.hasNext()) {
                    AdapterPYinModelItem s = it.next();
                    int subIndex = s.getNameSearchIndex();
                    try {
                        String name = s.getName();
                        if (!name.substring(subIndex, subIndex + 1).equalsIgnoreCase(q)) {
                            it.remove();
                        } else {
                            s.setNameSearchIndex(s.getNameSearchIndex() + 1);
                            s.setPinyinSearchIndex(s.getPinyinSearchIndex() + PingYinUtil.getPingYin(q).length());
                            s.setNameSearchIndex22(0);
                        }
                    } catch (Exception e) {
                        it.remove();
                        e.printStackTrace();
                    }
                }

            }

            index++;
        }

        return ret;
    }

    /**
     * Repeats match step for step for AdapterPYinItem, so the cursor rules described there apply
     * here unchanged.
     */
    public static ArrayList<AdapterPYinItem> match2(String key, ArrayList<AdapterPYinItem> orig) {

        ArrayList<AdapterPYinItem> ret = new ArrayList<>(orig.size());
        for (AdapterPYinItem item : orig) {
            ret.add(item.clone());//避免在搜索过程中对原数据的修改
        }

        int index = 0;
        while (index < key.length()) {
            Pattern p = Pattern.compile("[a-zA-Z]");
            String q = key.substring(index, index + 1);
            Matcher m = p.matcher(q);
            if (m.find()) {
                Iterator<AdapterPYinItem> it = ret.iterator();
                while (it.hasNext()) {
                    AdapterPYinItem s = it.next();
                    try {
                        int subIndex = s.getPinyinSearchIndex();
                        String pinyin = s.getPyin();
                        if (!pinyin.substring(subIndex, subIndex + 1).equalsIgnoreCase(q)) {
                            it.remove();
                        } else {
                            s.setPinyinSearchIndex(s.getPinyinSearchIndex() + 1);
                            int nameSubIndex = s.getNameSearchIndex();
                            String nameStr = s.getName();
                            String nameChar = nameStr.substring(nameSubIndex, nameSubIndex + 1);
                            m = p.matcher(nameChar);
                            if (!m.find()) {
                                String pinyinStr = PingYinUtil.getPingYin(nameChar);
                                if ((pinyinStr.length() - 1) == s.getNameSearchIndex22()) {
                                    s.setNameSearchIndex22(0);
                                    s.setNameSearchIndex(s.getNameSearchIndex() + 1);

                                } else {
                                    s.setNameSearchIndex22(s.getNameSearchIndex22() + 1);
                                }
                            } else {
                                s.setNameSearchIndex22(0);
                                s.setNameSearchIndex(s.getNameSearchIndex() + 1);
                            }
                        }
                    } catch (Exception e) {
                        it.remove();
                        e.printStackTrace();
                    }
                }

            } else {
                Iterator<AdapterPYinItem> it = ret.iterator();
                while (it.hasNext()) {
                    AdapterPYinItem s = it.next();
                    int subIndex = s.getNameSearchIndex();
                    try {
                        String name = s.getName();
                        if (!name.substring(subIndex, subIndex + 1).equalsIgnoreCase(q)) {
                            it.remove();
                        } else {
                            s.setNameSearchIndex(s.getNameSearchIndex() + 1);
                            s.setPinyinSearchIndex(s.getPinyinSearchIndex() + PingYinUtil.getPingYin(q).length());
                            s.setNameSearchIndex22(0);
                        }
                    } catch (Exception e) {
                        it.remove();
                        e.printStackTrace();
                    }
                }
            }

            index++;
        }

        return ret;
    }

    /**
     * Unlike match, returns the original items, not clones, and matches anywhere in the pinyin.
     * The key's pinyin is upper-cased with the default locale, while each item's pinyin is
     * compared as stored, so only pinyin stored in upper case can match letters.
     */
    public static ArrayList<AdapterPYinModelItem> fuzzyMatching(String key, ArrayList<AdapterPYinModelItem> orig){
        ArrayList<AdapterPYinModelItem> ret = new ArrayList<AdapterPYinModelItem>();
        String keyCapital = PingYinUtil.getPingYin(key);
        for (int i=0; i<orig.size(); i++){
            AdapterPYinModelItem item = orig.get(i);
            String nameSrc = item.getPyin();
            if (nameSrc.contains(keyCapital.toUpperCase(Locale.getDefault()))){
                ret.add(item);
            }
        }

        return ret;
    }

}
