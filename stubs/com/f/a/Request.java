// Stand-in for the image loader's request (the unnamed result of com.f.a.ao.a(String)): loads one image into
// an ImageView or a bl target. "pkg://<package>" is that installed app's icon, at once; any other URL is
// fetched over HTTP on a worker thread and delivered on the main thread. A failed load changes nothing.
package com.f.a;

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

public final class Request {
    private final Context context;
    private final String url;

    Request(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** Size hints: the ImageView scales the image itself. */
    public Request a() {
        return this;
    }

    public Request b() {
        return this;
    }

    public Request a(int width, int height) {
        return this;
    }

    /** Loads into the view; the callback is not called. */
    public void a(ImageView view, Object callback) {
        load(view, null);
    }

    public void a(bl target) {
        load(null, target);
    }

    private void load(final ImageView view, final bl target) {
        if (url.startsWith("pkg://")) {
            try {
                Drawable icon = context.getPackageManager().getApplicationIcon(url.substring("pkg://".length()));
                if (view != null) {
                    view.setImageDrawable(icon);
                } else if (icon instanceof BitmapDrawable) {
                    target.a(((BitmapDrawable) icon).getBitmap());
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> {
                        if (view != null) {
                            view.setImageBitmap(bitmap);
                        } else {
                            target.a(bitmap);
                        }
                    });
                }
            } catch (Exception ignored) {
            }
        }).start();
    }
}
