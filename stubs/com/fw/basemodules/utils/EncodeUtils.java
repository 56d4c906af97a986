// Stand-in for com.fw.basemodules.utils.EncodeUtils of the maker's base SDK: Base64 text of the bytes.
package com.fw.basemodules.utils;

import android.util.Base64;

public final class EncodeUtils {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
