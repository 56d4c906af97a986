// Stand-in for the image loader's bitmap target (obfuscated com.f.a.bl).
package com.f.a;

import android.graphics.Bitmap;

public interface bl {
    void a(Bitmap bitmap);
}
