/*
 * Ignores every media scan result, for calls that need a scan-completed listener but no result.
 */
package com.ralrobex.android.boost.phone.activity;

import android.net.Uri;

final class EmptyMediaScanListener
    implements android.media.MediaScannerConnection.OnScanCompletedListener
{

    EmptyMediaScanListener()
    {
    }

    public final void onScanCompleted(String path, Uri uri)
    {
    }
}
