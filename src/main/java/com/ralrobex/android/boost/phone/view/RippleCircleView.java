package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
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
        // Centered circle with the stroke width subtracted, e.g. a 100x80 view and width 4 give
        // radius 36.
        int radius = Math.min(this.getWidth(), this.getHeight()) / 2;
        float x = radius;
        float y = radius;
        float radius2 = radius - this.background.rippleStrokeWidth;
        Paint ripplePaint = this.background.ripplePaint;
        canvas.drawCircle(x, y, radius2, ripplePaint);
    }
}
