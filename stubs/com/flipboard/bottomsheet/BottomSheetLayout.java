// Stand-in for Flipboard's BottomSheetLayout (com.flipboard.bottomsheet): shows one sheet view at its bottom, at
// the peek height when one is set; a tap above the sheet (unless touches are ignored) or dismissSheet(null)
// dismisses it and tells the listeners in onSheetDismissedListeners.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

public class BottomSheetLayout extends FrameLayout {
    /** Told when the sheet is dismissed. */
    public interface OnSheetDismissedListener {
        void onDismissed(BottomSheetLayout sheet);
    }

    public final Set<OnSheetDismissedListener> onSheetDismissedListeners = new LinkedHashSet<OnSheetDismissedListener>();
    private View sheetView;
    private int peekHeight;
    private boolean ignoreTouchAndBack;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Fails on a null listener. */
    public static void checkNotNull(Object listener) {
        if (listener == null) {
            throw new NullPointerException("listener");
        }
    }

    /** Shows the sheet view; the second argument is not used. */
    public void showWithSheetView(View view, Object viewTransformer) {
        if (sheetView != null) {
            removeView(sheetView);
        }
        sheetView = view;
        // Adds the sheet at once, with no slide-in and no dragging, while Flipboard's layout
        // animates it up to its peek state and lets it be dragged.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
                peekHeight > 0 ? peekHeight : LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Dismisses the sheet, then runs the given runnable if any. */
    public void dismissSheet(Runnable afterDismiss) {
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
            for (OnSheetDismissedListener listener : new LinkedHashSet<OnSheetDismissedListener>(onSheetDismissedListeners)) {
                listener.onDismissed(this);
            }
        }
        if (afterDismiss != null) {
            afterDismiss.run();
        }
    }

    /** Whether a sheet is shown. */
    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public void setPeekSheetTranslation(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public void setIgnoreTouchEventAndBackKeyEvent(boolean ignore) {
        ignoreTouchAndBack = ignore;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches are handled; the back key never dismisses here, though Flipboard's layout
        // dismisses on back.
        if (sheetView == null || ignoreTouchAndBack || event.getY() >= sheetView.getTop()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            dismissSheet(null);
        }
        return true;
    }
}
