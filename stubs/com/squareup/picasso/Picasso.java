// Stand-in for Picasso (com.squareup.picasso), the image loader: Picasso.with(context).load(url) makes a
// RequestCreator that loads "pkg://<package>" from the installed app's icon and any other URL over HTTP.
package com.squareup.picasso;

import android.content.Context;

public final class Picasso {
    private static Picasso instance;
    final Context context;

    private Picasso(Context context) {
        this.context = context;
    }

    public static synchronized Picasso with(Context context) {
        if (instance == null) {
            instance = new Picasso(context.getApplicationContext());
        }
        return instance;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(context, url);
    }
}
