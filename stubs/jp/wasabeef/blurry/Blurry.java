// Stand-in for Blurry (jp.wasabeef.blurry), the blur library: every step does nothing and the image stays as it is.
package jp.wasabeef.blurry;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class Blurry {
    public static Composer with(Context context) {
        return new Composer();
    }

    public static class Composer {
        public Composer async() {
            return this;
        }

        public Composer animate() {
            return this;
        }

        public ImageComposer capture(View capture) {
            return new ImageComposer();
        }
    }

    public static class ImageComposer {
        public void into(ImageView target) {
        }
    }
}
