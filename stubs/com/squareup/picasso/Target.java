// Stand-in for Picasso's Target (com.squareup.picasso): the loaded bitmap's receiver.
package com.squareup.picasso;

import android.graphics.Bitmap;

public interface Target {
    /**
     * Picasso's Target also gets a LoadedFrom here and has onBitmapFailed and onPrepareLoad; this
     * stub has neither.
     */
    void onBitmapLoaded(Bitmap bitmap);
}
