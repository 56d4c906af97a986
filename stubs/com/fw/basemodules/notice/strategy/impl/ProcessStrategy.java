// Stand-in for com.fw.basemodules.notice.strategy.impl.ProcessStrategy of the maker's base SDK.
package com.fw.basemodules.notice.strategy.impl;

import com.fw.basemodules.ad.strategy.AdStrategy;

public class ProcessStrategy extends AdStrategy {
}
