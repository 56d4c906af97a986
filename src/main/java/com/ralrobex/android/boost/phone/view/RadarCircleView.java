/*
 * Draws one circle with a Paint supplied by its creator, and starts invisible until an animator
 * listener shows it.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

final class RadarCircleView extends View{
    int radius;
    final RadarViewGroup group;
    private Paint paint;

    public RadarCircleView(RadarViewGroup group, Context context, Paint paint) {
        super(context);
        this.group = group;
        this.setVisibility(View.INVISIBLE);
        this.paint = paint;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Zero means no radius was assigned yet, so half the smaller side is used and kept for
        // later draws.
        if (this.radius == 0){
            this.radius = Math.min(this.getWidth(), this.getHeight()) / 2;
        }
        // For a 200x160 view with no radius set, radius becomes 80, the center is (80, 80) and the
        // drawn radius is 80 minus the group's baseRadius.
        canvas.drawCircle(this.radius, this.radius, this.radius - this.group.baseRadius, this.paint);
    }
}
