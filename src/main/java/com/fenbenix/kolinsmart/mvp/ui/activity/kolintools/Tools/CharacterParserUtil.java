/*
 * Converts a string to pinyin one char at a time with pinyin4j, using one output format that the
 * constructor sets up and every call reuses; callers share it through getInstance.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells Chinese characters in lower-case pinyin without tones (the first reading of each), e.g.
 * "中国" gives "zhongguo"; every other character is kept as it is, so "China" stays "China".
 */
public class CharacterParserUtil {
    private static CharacterParserUtil instance;
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    public CharacterParserUtil() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * Lazily builds the shared instance; synchronized so two threads cannot both see null and
     * build two. The public constructor still lets other code make separate instances.
     */
    public static synchronized CharacterParserUtil getInstance() {
        if (instance == null) {
            instance = new CharacterParserUtil();
        }
        return instance;
    }

    public String getSelling(String chs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            String[] readings = null;
            // Only chars in the CJK Unified Ideographs range U+4E00..U+9FA5 are looked up;
            // anything else, such as 'A' or a digit, never reaches pinyin4j and is appended
            // unchanged.
            if (c >= '\u4E00' && c <= '\u9FA5') {
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            }
            // A null or empty result, including after a format exception, falls back to the
            // original char.
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
