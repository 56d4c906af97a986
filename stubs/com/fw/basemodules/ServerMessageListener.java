// Stand-in for com.fw.basemodules.ServerMessageListener of the maker's base SDK: receives a server message.
package com.fw.basemodules;

import com.fw.basemodules.data.model.ServerMessage;

public interface ServerMessageListener {
    void onServerMessage(ServerMessage message);
}
