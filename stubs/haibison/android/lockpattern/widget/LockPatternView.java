// Stand-in for the lock-pattern library's LockPatternView: draws a 3x3 grid of dots and reports, through its
// OnPatternListener, the cells touched, as a List of Integer (row * 3 + column).
package haibison.android.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {
    /** How the current pattern is shown. */
    public enum DisplayMode {
        Correct, Animate, Wrong
    }

    /** Told of the patterns drawn. */
    public interface OnPatternListener {
        /** A pattern was started. */
        void onPatternStart();

        /** A pattern was finished: the cells touched, in order. */
        void onPatternDetected(List pattern);

        /** The pattern was cleared. */
        void onPatternCleared();
    }

    /** Hide the lines between the touched cells. */
    public boolean hideTrack;
    public DisplayMode displayMode = DisplayMode.Correct;
    private final List<Integer> pattern = new ArrayList<Integer>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean stealth;
    private boolean tactile;
    private OnPatternListener listener;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library's view, clearing here keeps the current display mode, where the library's
     * view also sets it back to Correct.
     */
    public void clearPattern() {
        pattern.clear();
        invalidate();
    }

    /** Shows the given pattern in the given mode. */
    public void setPattern(DisplayMode mode, List cells) {
        pattern.clear();
        pattern.addAll(cells);
        setDisplayMode(mode);
    }

    public void reset() {
        clearPattern();
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    public List getPattern() {
        return new ArrayList<Integer>(pattern);
    }

    public void setInStealthMode(boolean stealth) {
        this.stealth = stealth;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean tactile) {
        this.tactile = tactile;
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A pattern being shown in Animate mode takes no input.
        if (displayMode == DisplayMode.Animate) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // The library's view also sets the mode back to Correct on a new touch, and calls
            // onPatternCleared when that touch misses every cell; this stub does neither.
            pattern.clear();
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float cellWidth = getWidth() / 3f;
            float cellHeight = getHeight() / 3f;
            int column = (int) (event.getX() / cellWidth);
            int row = (int) (event.getY() / cellHeight);
            float dx = event.getX() - (column + 0.5f) * cellWidth;
            float dy = event.getY() - (row + 0.5f) * cellHeight;
            // A cell counts when the finger is within a third of a cell of its centre.
            float reach = Math.min(cellWidth, cellHeight) / 3f;
            int cell = row * 3 + column;
            // A cell passed over between two touched cells is not added here, unlike the library's
            // view, which fills it into the pattern.
            if (column >= 0 && column < 3 && row >= 0 && row < 3 && dx * dx + dy * dy <= reach * reach
                    && !pattern.contains(cell)) {
                pattern.add(cell);
                if (pattern.size() == 1 && listener != null) {
                    listener.onPatternStart();
                }
                if (tactile) {
                    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
                invalidate();
            }
        } else if (action == MotionEvent.ACTION_UP && !pattern.isEmpty() && listener != null) {
            listener.onPatternDetected(getPattern());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) / 8f;
        int color = displayMode == DisplayMode.Wrong ? Color.RED : Color.WHITE;
        boolean showPath = !stealth && !hideTrack;
        paint.setStrokeWidth(radius / 2f);
        for (int cell = 0; cell < 9; cell++) {
            paint.setColor(!stealth && pattern.contains(cell) ? color : Color.GRAY);
            canvas.drawCircle((cell % 3 + 0.5f) * cellWidth, (cell / 3 + 0.5f) * cellHeight, radius, paint);
        }
        paint.setColor(color);
        for (int i = 1; showPath && i < pattern.size(); i++) {
            int from = pattern.get(i - 1);
            int to = pattern.get(i);
            canvas.drawLine((from % 3 + 0.5f) * cellWidth, (from / 3 + 0.5f) * cellHeight,
                    (to % 3 + 0.5f) * cellWidth, (to / 3 + 0.5f) * cellHeight, paint);
        }
    }
}
