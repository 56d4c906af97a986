// Stand-in for d.a.a.a_2, an image-effect builder (obfuscated): every step does nothing and the image stays as it is.
package d.a.a;

import android.app.Activity;
import android.widget.ImageView;

public class a_2 {
    public static a_2 a(Activity activity) {
        return new a_2();
    }

    public a_2 a() {
        return this;
    }

    public a_2 b() {
        return this;
    }

    public a_2 a(ImageView view) {
        return this;
    }
}
