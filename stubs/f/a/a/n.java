// Stand-in for f.a.a.n, the analytics tracker (obfuscated): it sends and records nothing.
package f.a.a;

import android.content.Context;

public class n {
    /** The tracker for a site at a tracker URL. */
    public static n a(Context context, String siteId, String url) {
        return new n();
    }

    /** Sends what is queued. */
    public static void b() {
    }

    /** The tracking session. */
    public w c() {
        return new w();
    }
}
