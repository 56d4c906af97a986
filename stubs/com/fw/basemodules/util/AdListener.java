// Stand-in for com.fw.basemodules.util.AdListener of the maker's base SDK (the home page's hooks; the SDK calls none here).
package com.fw.basemodules.util;

public interface AdListener {
}
