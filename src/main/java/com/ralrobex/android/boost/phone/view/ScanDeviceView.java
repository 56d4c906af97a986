/*
 * Draws one frame of a circular scan from a single progress value: a horizontal line sits progress
 * pixels below the top of the circle, the arc above it is white and the arc below it blue. A
 * centred inner image is drawn whole, and an outer image over it is cut at a row that follows the
 * line. When showDots is set, the chord along the line is drawn with a dot at each end. Drawing
 * relies on onLayout having placed the circle and images.
 */
package com.ralrobex.android.boost.phone.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ralrobex.android.boost.phone.R;

public class ScanDeviceView extends View {

    public float arcStart;
    /**
     * Pixels from the top of the circle's bounds to the scan line; drawing expects 0 to 2*radius,
     * since outside it both asin and sqrt give NaN.
     */
    public int progress;//进度
    //圆的半径
    private float radius;
    //小点圆的半径
    private float dotRadius;
    //小点的画笔宽度
    private float dotPaintWidth;
    /**
     * Half the view's side: circle radius plus room for a dot and its stroke.
     */
    private float outerRadius;
    private float circleLeft;
    private float circleTop;
    private float chordHalf;//内接矩形的边的一半
    private float dotXLeft;//左点的X坐标
    private float dotXRight;//右点的X坐标

    private float dotYLeft;//左点的Y坐标
    private float dotYRight;//右点的Y坐标

    private Paint dotPaint;//画点的画笔
    private Paint arcPaint;//画圆弧的画笔
    private Paint blueArcPaint;
    private Paint linePaint;//画线的画笔
    private int linePaintWidth;
    private RectF arcRect;
    private RectF blueArcRect;


    private Bitmap insideBitmap;
    private Bitmap outsideBitmap;
    private int bitmapTop;
    private int bitmapLeft;
    private Rect insideRect;
    private Rect outsideDestRect;
    private Rect outsideSrcRect;
    private int outsideOffset;
    public ValueAnimator animator;
    public int lineMoveDistance;
    public boolean showDots;

    public float arcSweep;//弧背景度数
    public float innerArcSweep;//弧的前景度数

    public ScanDeviceView(Context context) {
        super(context);
        init(context);
    }

    public ScanDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    private void init(Context context) {
        insideBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.scan_inside_image);
        outsideBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.scan_outside_image);
        insideRect = new Rect();
        outsideDestRect = new Rect();
        outsideSrcRect = new Rect();

        radius = context.getResources().getDimensionPixelSize(R.dimen.scan_view_radius);
        dotRadius = context.getResources().getDimensionPixelSize(R.dimen.scan_view_dot_radius);
        lineMoveDistance =
                context.getResources().getDimensionPixelSize(R.dimen.line_move_distance);
        dotPaintWidth = context.getResources().getDimensionPixelSize(R.dimen.scan_view_dot_paint_wdith);
        linePaintWidth = context.getResources().getDimensionPixelSize(R.dimen.scan_view_line_paint_wdith);
        outerRadius = radius + dotRadius + dotPaintWidth;
        dotPaint = new Paint();
        dotPaint.setStrokeWidth(dotPaintWidth);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setColor(ContextCompat.getColor(context, R.color.white));


        arcPaint = new Paint();
        arcPaint.setStrokeWidth(dotPaintWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.white));

        blueArcPaint = new Paint();
        blueArcPaint.setStrokeWidth(dotPaintWidth);
        blueArcPaint.setStyle(Paint.Style.STROKE);
        blueArcPaint.setColor(ContextCompat.getColor(context, R.color.scan_view_circle_blue));
        arcRect = new RectF();
        blueArcRect = new RectF();
        linePaint = new Paint();
        linePaint.setStrokeWidth(linePaintWidth);
        linePaint.setColor(ContextCompat.getColor(context, R.color.white));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both arcs share the circle's square, inset by dotRadius from the view's top-left corner.
        arcRect.set(circleLeft, circleTop, circleLeft + radius * 2, circleTop + radius * 2);
        blueArcRect.set(circleLeft, circleTop, circleLeft + radius * 2, circleTop + radius * 2);
        // Angle of the line's right end, clockwise from three o'clock as drawArc measures it. With
        // radius 100 and progress 50, asin(-0.5) gives -30, so the white arc sweeps -120 degrees
        // back over the top to the left end and the blue arc sweeps 240 degrees through the bottom
        // to the same point.
        arcStart = (float) Math.toDegrees(Math.asin((double) (progress - radius) / radius));
        arcSweep = -arcStart * 2 - 180f;
        innerArcSweep = 180f - arcStart * 2;

        canvas.drawArc(arcRect, arcStart, arcSweep, false, arcPaint);
        canvas.drawArc(blueArcRect, arcStart, innerArcSweep, false, blueArcPaint);
        insideRect.left = bitmapLeft;
        insideRect.top = bitmapTop;
        insideRect.right = bitmapLeft + insideBitmap.getWidth();
        insideRect.bottom = bitmapTop + insideBitmap.getHeight();
        canvas.drawBitmap(insideBitmap, null, insideRect, new Paint());

        // Once progress reaches outerRadius minus half the inner image height, the outer image is
        // cut at the difference: outerRadius 120, height 80 and progress 100 give an offset of 20.
        // Below that point the field keeps its previous value, 0 before the first crossing.
        if (progress >= outerRadius - insideBitmap.getHeight() / 2) {
            outsideOffset = progress - (int) (outerRadius - insideBitmap.getHeight() / 2);
        } else if (progress >= outerRadius + insideBitmap.getHeight() / 2) {
            outsideOffset = progress - (int) (outerRadius + insideBitmap.getHeight() / 2);
        }
        // Source and destination both start offset rows down and have the same size, so the outer
        // image stays in place, unscaled, and only its part below the cut is drawn.
        outsideSrcRect.left = 0;
        outsideSrcRect.top = outsideOffset;
        outsideSrcRect.right = outsideBitmap.getWidth();
        outsideSrcRect.bottom = outsideBitmap.getHeight();

        outsideDestRect.left = bitmapLeft;
        outsideDestRect.top = outsideOffset + bitmapTop;
        outsideDestRect.right = bitmapLeft + outsideBitmap.getWidth();
        outsideDestRect.bottom = bitmapTop + outsideBitmap.getHeight();
        canvas.drawBitmap(outsideBitmap, outsideSrcRect, outsideDestRect, new Paint());
        // The line lies on the chord at the scan height: with radius 100 and progress 50, half its
        // length is sqrt(10000 - 2500), about 86.6 pixels either side of the centre.
        if (showDots) {
            //算出交点求直线方程
            //Y轴向下为正

            chordHalf = (float) Math.sqrt(Math.pow(radius, 2) - Math.pow(radius - progress, 2));
            dotXLeft = radius + circleLeft - chordHalf;

            dotXRight = circleLeft + radius + chordHalf;
            dotYLeft = progress + circleTop;
            dotYRight = progress + circleTop;
            canvas.drawLine(dotXLeft, dotYLeft, dotXRight, dotYRight, linePaint);

            canvas.drawCircle(dotXLeft, dotYLeft, dotRadius, dotPaint);
            canvas.drawCircle(dotXRight, dotYRight, dotRadius, dotPaint);

        }
    }

    /**
     * Centres the inner image on the circle, using integer halves of its size as getBitmapTop
     * does.
     */
    private int getBitmapLeft() {

        return (int) (circleLeft + radius - insideBitmap.getWidth() / 2);

    }

    private int getBitmapTop() {
        return (int) (circleTop + radius - insideBitmap.getHeight() / 2);
    }


    /**
     * The specs passed in do not change the result: the view is always a square of side
     * 2*outerRadius.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension((int) (outerRadius * 2), (int) (outerRadius * 2));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The circle is inset by dotRadius in the view's own coordinates; the image positions
        // depend on circleLeft and circleTop, so they must be computed after them.
        circleLeft = dotRadius;
        circleTop = dotRadius;
        bitmapLeft = getBitmapLeft();
        bitmapTop = getBitmapTop();
    }
}
