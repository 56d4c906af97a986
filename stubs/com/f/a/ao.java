// Stand-in for the image loader (obfuscated com.f.a.ao): ao.a(context).a(url) makes a Request that loads
// "pkg://<package>" from the installed app's icon and any other URL over HTTP.
package com.f.a;

import android.content.Context;

public final class ao {
    private static ao instance;
    final Context context;

    private ao(Context context) {
        this.context = context;
    }

    public static synchronized ao a(Context context) {
        if (instance == null) {
            instance = new ao(context.getApplicationContext());
        }
        return instance;
    }

    public Request a(String url) {
        return new Request(context, url);
    }
}
