// Stand-in for CircleProgressView (at.grabner.circleprogress): a ring whose arc shows a value of 0 to 100.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;
    private int barColor = Color.GREEN;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setBarColor(int color) {
        barColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(width);
        paint.setColor(barColor);
        // The maximum is fixed at 100, at 3.6 degrees per unit, so a value of 25 sweeps 90
        // degrees; the library lets the maximum be set.
        canvas.drawArc(width, width, getWidth() - width, getHeight() - width, -90f, value * 3.6f, false, paint);
    }
}
