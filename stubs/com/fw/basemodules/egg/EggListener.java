// Stand-in for com.fw.basemodules.egg.EggListener of the maker's base SDK.
package com.fw.basemodules.egg;

public interface EggListener {
    void onShow();

    boolean consume();

    void onClose();
}
