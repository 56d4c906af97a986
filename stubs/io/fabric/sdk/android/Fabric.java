// Stand-in for Fabric (io.fabric.sdk.android), the crash-report kit's starter: it starts nothing and records
// nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    /**
     * Returns nothing, unlike Fabric, whose with returns the Fabric instance.
     */
    public static void with(Context context, Kit... kits) {
    }
}
