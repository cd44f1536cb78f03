/*
 * Gathers public string constants whose values repeat their field names exactly, so code can refer
 * to these key strings by field instead of by literal; the class holds no state and has no
 * methods.
 */
package com.fenbenix.kolinsmart.aiui;

public class AiuiJson {
    /**
     * Each field is a compile-time constant, so its value is copied into the code that uses it,
     * and changing a value means recompiling those callers.
     */
    public final static String state = "state";
    public final static String sub = "sub";
    public final static String ls = "ls";
    public final static String bg = "bg";
    public final static String end = "end";
    public final static String qisr_handle = "qisr_handle";
    public final static String intent = "intent";
    public final static String data = "data";
    public final static String rc = "rc";
    public final static String content = "content";
    public final static String text = "text";
    public final static String score = "score";
    public final static String sid = "sid";
    public final static String slots = "slots";
    public final static String ed = "ed";
    public final static String dte = "dte";
    public final static String begin = "begin";

    public final static String dtf = "dtf";
    public final static String value = "value";
    public final static String rss = "rss";
    public final static String name = "name";
    public final static String sc = "sc";
    public final static String semantic = "semantic";
    public final static String ws = "ws";

    /**
     * These values keep their mixed case, such as "intentType" and "normValue", and string
     * comparison is case-sensitive, so a lookup must use this exact spelling.
     */
    public final static String intentType = "intentType";
    public final static String params = "params";
    public final static String cnt_id = "cnt_id";
    public final static String lrst = "lrst";
    public final static String cw = "cw";
    public final static String normValue = "normValue";
    public final static String service ="service";
    public final static String entrypoint ="entrypoint";
    public final static String vendor ="vendor";
    public final static String version ="version";
    public final static String uuid ="uuid";
    public final static String rstid ="rstid";

}
