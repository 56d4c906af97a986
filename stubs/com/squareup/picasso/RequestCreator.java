// Stand-in for Picasso's RequestCreator (com.squareup.picasso): loads one image into an ImageView or a
// Target. "pkg://<package>" is that installed app's icon, at once; any other URL is
// fetched over HTTP on a worker thread and delivered on the main thread. A failed load changes nothing.
package com.squareup.picasso;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class RequestCreator {
    private final Context context;
    private final String url;

    RequestCreator(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** fit, noFade and resize are hints only: the ImageView scales the image itself, with no fade. */
    public RequestCreator fit() {
        return this;
    }

    public RequestCreator noFade() {
        return this;
    }

    /**
     * Both sizes are ignored here, unlike Picasso, which scales the image to them.
     */
    public RequestCreator resize(int width, int height) {
        return this;
    }

    /** Loads into the view; the callback is not called. */
    public void into(ImageView view, Object callback) {
        load(view, null);
    }

    public void into(Target target) {
        load(null, target);
    }

    private void load(final ImageView view, final Target target) {
        if (url.startsWith("pkg://")) {
            try {
                Drawable icon = context.getPackageManager().getApplicationIcon(url.substring("pkg://".length()));
                if (view != null) {
                    view.setImageDrawable(icon);
                } else if (icon instanceof BitmapDrawable) {
                    target.onBitmapLoaded(((BitmapDrawable) icon).getBitmap());
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        // Unlike Picasso, nothing is cached and an earlier load into the same view is not
        // cancelled, so a slower older load can replace a newer image.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> {
                        if (view != null) {
                            view.setImageBitmap(bitmap);
                        } else {
                            target.onBitmapLoaded(bitmap);
                        }
                    });
                }
            } catch (Exception ignored) {
            }
        }).start();
    }
}
