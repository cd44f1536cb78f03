/*
 * Stand-in for et.song.jni.ETPyin, a native pinyin converter that no registry serves. The app only
 * uses mode 2, full upper-case pinyin with non-Chinese characters kept (what SearchUtil, the pinyin
 * sort and the A-Z catalog expect); that is what is returned, by way of pinyin4j in ETPyinEx. The
 * checked exception is the one the native call declares, which callers catch.
 */
package et.song.jni;

import java.io.UnsupportedEncodingException;

public class ETPyin {
    public static String Pyin(String text, int mode) throws UnsupportedEncodingException {
        return ETPyinEx.Pyin(text);
    }
}
