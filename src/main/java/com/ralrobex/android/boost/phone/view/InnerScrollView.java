/*
 * The outer view has to be handed in through setParentScrollView. Until then,
 * onInterceptTouchEvent only defers to ScrollView's own behaviour.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view inside another: while it is touched, the outer one leaves the touch to it.
 */
public class InnerScrollView extends ScrollView {
    private ScrollView parentScrollView;

    public InnerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParentScrollView(ScrollView parentScrollView) {
        this.parentScrollView = parentScrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentScrollView != null) {
            // The request is made before this view's own intercept decision, so the outer view
            // stops intercepting whatever that decision is.
            parentScrollView.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
