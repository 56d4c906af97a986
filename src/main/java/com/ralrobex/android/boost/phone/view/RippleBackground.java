/*
 * Builds a set of expanding, fading circles centered in the layout, configured from XML
 * attributes. There is one RippleCircleView child per ripple, each driven by scale and alpha
 * animators with staggered start delays, and a single AnimatorSet plays them all.
 * startRippleAnimation shows the circles and starts the set with animatorListener attached.
 * stopRippleAnimation detaches the listeners, ends the set and drops any pending delayedRunnable.
 * All setup happens in initAttributes, so it needs an AttributeSet.
 */
package com.ralrobex.android.boost.phone.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.ralrobex.android.boost.phone.AppStyleables;
import com.ralrobex.android.boost.phone.R;

import java.util.ArrayList;

public class RippleBackground extends RelativeLayout {

    private int rippleColor;
    float rippleStrokeWidth;
    private float rippleRadius;
    private int duration;
    private int rippleCount;
    private float rippleScale;
    private int rippleType;
    Paint ripplePaint;
    AnimatorSet animatorSet;
    private ArrayList animators;
    private RelativeLayout.LayoutParams layoutParams;
    private int rippleDelay;
    private ArrayList rippleViews = new ArrayList();
    RippleRunningCheck runningCheck;
    Runnable delayedRunnable = new RippleBackgroundRunnable(this);
    Handler handler;
    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // In layout preview this returns before any setup, leaving the handler, paint and
        // animators null.
        if (isInEditMode()){
            return;
        }
        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }
        handler = new Handler();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppStyleables.RippleBackground);
        // Each attribute is read at its R.styleable index. The defaults are
        // 3000 ms, 6 ripples, scale 6 and type 0.
        rippleColor = typedArray.getColor(R.styleable.RippleBackground_rb_color, getResources().getColor(R.color.rippelColor));
        rippleStrokeWidth = typedArray.getDimension(R.styleable.RippleBackground_rb_strokeWidth, getResources().getDimension(R.dimen.rippleStrokeWidth));
        rippleRadius = typedArray.getDimension(R.styleable.RippleBackground_rb_radius, getResources().getDimension(R.dimen.rippleRadius));
        duration = typedArray.getInt(R.styleable.RippleBackground_rb_duration, 3000);
        rippleCount = typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6);
        rippleScale = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, 6.0f);
        rippleType = typedArray.getInt(R.styleable.RippleBackground_rb_type, 0);
        typedArray.recycle();
        // Integer division spreads the ripple starts across one duration. With the defaults, 3000
        // / 6 makes each ripple start 500 ms after the previous one, the last at 2500 ms, so one
        // run of the set lasts 5500 ms. A ripple amount of 0 throws ArithmeticException here.
        rippleDelay = duration / rippleCount;
        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
        // Type 0 means filled circles, and the stroke width is zeroed so it adds nothing to the
        // size computed below.
        if (rippleType == 0) {
            rippleStrokeWidth = 0;
            ripplePaint.setStyle(Paint.Style.FILL);
        } else {
            ripplePaint.setStyle(Paint.Style.STROKE);
        }
        ripplePaint.setColor(rippleColor);
        // Every circle gets the same square size, twice the radius plus stroke; radius 40 px and
        // stroke 2 px give 84 px. Centering puts all circles on one point, and the default pivot
        // makes each one scale about it.
        layoutParams = new LayoutParams((int) (2 * (rippleRadius + rippleStrokeWidth)), (int) (2 * (rippleRadius + rippleStrokeWidth)));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animators = new ArrayList();
        for (int i = 0; i < rippleCount; i++) {
            RippleCircleView rippleView = new RippleCircleView(this, getContext());
            addView(rippleView, layoutParams);
            rippleViews.add(rippleView);
            // ObjectAnimator capitalizes the property name itself, so "ScaleX" still resolves to
            // setScaleX. The scale runs from 1 to rippleScale while alpha falls from 1 to 0 over
            // the same span.
            final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f,rippleScale);
            scaleXAnimator.setStartDelay(i * rippleDelay);
            scaleXAnimator.setDuration(duration);
            animators.add(scaleXAnimator);
            final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f,rippleScale);
            scaleYAnimator.setStartDelay(i * rippleDelay);
            scaleYAnimator.setDuration(duration);
            animators.add(scaleYAnimator);
            final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setStartDelay(i * rippleDelay);
            alphaAnimator.setDuration(duration);
            animators.add(alphaAnimator);
        }
        animatorSet.playTogether(animators);


    }

    /**
     * The raw list holds only the RippleCircleView children added in initAttributes, so every
     * element is a RippleCircleView.
     */
    private ArrayList<RippleCircleView> getRippleViews() {
        return rippleViews;
    }

    public final void startRippleAnimation() {
        // Checking isRunning stops a second call from restarting the set mid-run. Removing the
        // listener before adding it keeps exactly one copy of animatorListener registered.
        if (!animatorSet.isRunning()) {
            for (RippleCircleView rippleView : getRippleViews()) {
                rippleView.setVisibility(VISIBLE);
            }
            animatorSet.removeListener(animatorListener);
            animatorSet.addListener(animatorListener);
            animatorSet.start();
        }
    }

    public final void stopRippleAnimation() {
        // Listeners are removed before end() because end() reports onAnimationEnd to them;
        // startRippleAnimation adds animatorListener back. handler is null when setup was skipped.
        if (animatorSet.isRunning()) {
            animatorSet.removeAllListeners();
            animatorSet.end();
        }
        if (handler != null) {
            handler.removeCallbacks(delayedRunnable);
        }
    }

    Animator.AnimatorListener animatorListener = new RippleAnimatorListener(this);

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
        ripplePaint.setColor(this.rippleColor);
    }

    public void setRunningCheck(RippleRunningCheck runningCheck) {
        this.runningCheck = runningCheck;
    }
}
