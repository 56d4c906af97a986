// Stand-in for com.fw.basemodules.k.f_2 of the maker's base SDK (obfuscated): the active-stats callback.
package com.fw.basemodules.k;

public interface f_2 {
    void a();
}
