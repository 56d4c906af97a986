// Stand-in for g.a.i, a list-header effect builder (obfuscated): every step does nothing and the list stays as it is.
package g.a;

import android.widget.LinearLayout;
import android.widget.ListView;

public class i {
    public static i a(ListView list) {
        return new i();
    }

    public i a(LinearLayout header) {
        return this;
    }

    public i b() {
        return this;
    }

    public void a() {
    }
}
