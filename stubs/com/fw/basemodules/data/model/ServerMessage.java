// Stand-in for com.fw.basemodules.data.model.ServerMessage of the maker's base SDK: a message from its server,
// about one ad event (the app logs it as such).
package com.fw.basemodules.data.model;

import com.fw.basemodules.stats.model.AdInfo;

public class ServerMessage extends AdInfo {
}
