// Stand-in for com.fw.basemodules.utils.EncodeUtils of the maker's base SDK: Base64 text of the bytes, and back
// (the server stand-in com.fw.server.MakerServer decodes with it).
package com.fw.basemodules.utils;

import java.util.Base64;

public final class EncodeUtils {
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
