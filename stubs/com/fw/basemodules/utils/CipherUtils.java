// Stand-in for com.fw.basemodules.utils.CipherUtils (obfuscated twin: com.fw.basemodules.k.CipherUtils) of the
// maker's base SDK, the cipher of its server payloads. The cipher is not known, so the text is passed as it is.
package com.fw.basemodules.utils;

public class CipherUtils {
    public static String encrypt(String text, int key) {
        return text;
    }

    public static String decode(String text, int key) {
        return text;
    }
}
