// Stand-in for com.fw.basemodules.view.BalloonsView of the maker's base SDK, a decoration of the lock screen page:
// a plain view.
package com.fw.basemodules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BalloonsView extends View {
    public BalloonsView(Context context) {
        super(context);
    }

    public BalloonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
