/*
 * Plain int constants rather than an enum, so they fit int fields and switch cases.
 */
package com.ralrobex.android.boost.phone.view;

/**
 * Scroll directions of ScrollDetectableListView.
 */
public final class ScrollState {
    public static final int IDLE = 0;
    public static final int UP = 1;
    public static final int DOWN = 2;
}
