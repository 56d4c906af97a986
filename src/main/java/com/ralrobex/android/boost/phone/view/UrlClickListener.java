/*
 * Opens params.url with an ACTION_VIEW intent started from params.context. Both fields are read at
 * click time, so they may be filled in after this listener is created.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class UrlClickListener implements View.OnClickListener {
    final DialogParams params;

    public UrlClickListener(DialogParams params) {
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.params.url));
        this.params.context.startActivity(intent);
    }
}
