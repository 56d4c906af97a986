// Stand-in for com.fw.basemodules.utils.CipherUtils of the maker's base SDK, the cipher of its server payloads.
// Here a plain rotation of the printable ASCII characters (space to ~) by the key, so the text stays ASCII: decode
// with the same key undoes encrypt. The server stand-in (com.fw.server.MakerServer) uses the same two calls.
package com.fw.basemodules.utils;

public class CipherUtils {
    public static String encrypt(String text, int key) {
        return shift(text, key);
    }

    public static String decode(String text, int key) {
        return shift(text, -key);
    }

    private static String shift(String text, int key) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= ' ' && chars[i] <= '~') {
                chars[i] = (char) (' ' + Math.floorMod(chars[i] - ' ' + key, 95));
            }
        }
        return new String(chars);
    }
}
