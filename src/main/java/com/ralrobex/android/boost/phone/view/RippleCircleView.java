/*
 * Draws one ripple ring with the background's shared paint and starts invisible.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

final class RippleCircleView extends View{
    final RippleBackground background;

    public RippleCircleView(RippleBackground background, Context context) {
        super(context);
        this.background = background;
        this.setVisibility(View.INVISIBLE);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Takes half the smaller side; a 120x100 view gives 50, so the circle is centered at (50,
        // 50) with radius 50 minus the background's rippleStrokeWidth.
        int radius = Math.min(this.getWidth(), this.getHeight()) / 2;
        canvas.drawCircle(radius, radius, radius - this.background.rippleStrokeWidth, this.background.ripplePaint);
    }
}
