// Stands in for the support library's ContextCompat: hands on to Context.getColor.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        // Context.getColor needs API 23, whereas the support class falls back on older versions.
        return context.getColor(id);
    }
}
