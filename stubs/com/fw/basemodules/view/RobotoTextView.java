// Stand-in for com.fw.basemodules.view.RobotoTextView of the maker's base SDK: a TextView in Roboto, the
// framework's default typeface.
package com.fw.basemodules.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoTextView extends TextView {
    public RobotoTextView(Context context) {
        super(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
