/*
 * Draws an animated check mark inside a circle, one step per frame. Each onDraw grows a white arc,
 * and once the arc is full it extends the hook stroke and then the tail stroke. Progress is kept
 * in the public fields arcProgress, hookDx/hookDy and tailDx/tailDy. Each draw schedules the next
 * one through postInvalidateDelayed until the tail reaches its end; from then on each draw calls
 * the OnFinishListener instead. Stroke widths and the tail offset come from dimension resources
 * read in each constructor.
 */
package com.ralrobex.android.boost.phone.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.android.boost.phone.R;

public class DrawHookView extends View {
    public int arcProgress = 0;
    private int circleStrokeWidth;
    private int hookStrokeWidth;
    private int lineOffset;
    public DrawHookView(Context context) {
        super(context);
        readDimensions();
    }
    public float hookDx = 0, hookDy = 0;
    public float tailDx = 0, tailDy = 0;

    private OnFinishListener drawHookListener;

    public void setDrawHookListener(OnFinishListener listener) {
        this.drawHookListener = listener;
    }

    public DrawHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readDimensions();
    }

    public DrawHookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readDimensions();
    }

    private void readDimensions() {
        circleStrokeWidth = getResources().getDimensionPixelSize(R.dimen.cirle_stroke_width);
        hookStrokeWidth = getResources().getDimensionPixelSize(R.dimen.hook_stroke_width);
        lineOffset = getResources().getDimensionPixelSize(R.dimen.lineOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Progress rises by 2 per frame, so the arc closes after 50 frames. The sweep
            // arcProgress * 360 / 100 is integer math, so 50 gives 180 degrees.
            arcProgress = arcProgress + 2;
            Paint arcPaint = new Paint();
            arcPaint.setColor(getResources().getColor(R.color.white));
            arcPaint.setStrokeWidth(circleStrokeWidth);
            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setAntiAlias(true);

            Paint hookPaint = new Paint();
            hookPaint.setColor(getResources().getColor(R.color.white));
            hookPaint.setStrokeWidth(hookStrokeWidth);
            hookPaint.setStyle(Paint.Style.STROKE);
            hookPaint.setAntiAlias(true);

            // The vertical center also uses the width, so the circle and the check are placed as
            // if the view were square. Taking the stroke width off the radius keeps the stroke
            // inside the edge.
            float centerX = getWidth() / 2.0f;
            float centerCheckX = getWidth() / 4.0f;
            float radius = getWidth() / 2.0f - circleStrokeWidth;
            canvas.drawArc(new RectF(centerX - radius - 1, centerX -
                            radius - 1, centerX + radius + 1, centerX + radius + 1), 265,
                    arcProgress * 360 / 100, false, arcPaint);
            // the hook is only drawn once the circle is complete
            if (arcProgress >= 100) {

                // The hook grows in fifths of the gap from centerCheckX to 0.9 * radius, dropping
                // 1.2 px for each px across. For example, width 200 with stroke 10 gives radius
                // 90, so each frame adds 6.2 to hookDx and 7.44 to hookDy.
                if (centerCheckX + hookDx < radius * 9 / 10) {
                    hookDx = hookDx + (radius * 9 / 10 - centerCheckX) / 5;
                    hookDy = hookDy + (radius * 9 / 10 - centerCheckX) / 5 * 1.2f;
                }

                canvas.drawLine(centerCheckX, centerX, centerCheckX + hookDx, centerX + hookDy, hookPaint);
                // The tail starts only once the hook has reached 0.9 * radius. It rises in fifths
                // of the span up to 1.5 * radius, which is 10.8 px per frame in the example above.
                if (hookDx + centerCheckX >= radius * 9 / 10 && hookDx + centerCheckX + tailDx <= radius * 3 / 2) {
                    tailDx = tailDx + (radius * 3 / 2 - radius * 9 / 10) / 5;
                    tailDy = tailDy - (radius * 3 / 2 - radius * 9 / 10) / 5 * 1.2f;
                }
                // The tail starts lineOffset pixels left of the hook's end point, so it overlaps
                // the last part of the hook.
                canvas.drawLine(centerCheckX + hookDx - lineOffset, centerX + hookDy,
                        centerCheckX + hookDx + tailDx, centerX + hookDy + tailDy, hookPaint);
            }
            // The same 1.5 * radius limit ends the redraw loop, so the listener is called only
            // after the tail has passed it.
            if (hookDx + centerCheckX + tailDx <= radius * 3 / 2) {
                postInvalidateDelayed(1);
            } else {
                if (drawHookListener != null) {
                    drawHookListener.onFinish();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
