// Stand-in for f.a.a.w, the analytics tracker's session and events (obfuscated): it records nothing.
package f.a.a;

public class w {
    /** An event. */
    public static w a(String category, String action, String label, int value, boolean flag) {
        return new w();
    }

    /** Tracks an event. */
    public void a(w event) {
    }
}
