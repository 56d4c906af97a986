/*
 * Hands each server message to a new AdLogThread started with the stored context, so the message
 * is handled off the caller's thread.
 */
package com.ralrobex.android.boost.phone.application;

import android.content.Context;

import com.ralrobex.android.boost.phone.stats.AdLogThread;
import com.fw.basemodules.ServerMessageListener;
import com.fw.basemodules.data.model.ServerMessage;

final class ServerMessageHandler implements ServerMessageListener {

    private final Context context;

    ServerMessageHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onServerMessage(ServerMessage message) {
        new AdLogThread(context, message).start();
    }
}
