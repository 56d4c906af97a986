// Stands in for the support library's DrawerLayout: a plain one whose last child is the drawer, shown
// when open and gone when closed.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    private t listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View drawer() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    public void setDrawerListener(t listener) {
        this.listener = listener;
    }

    /** Opens the drawer. */
    public void a() {
        if (d()) {
            return;
        }
        drawer().setVisibility(VISIBLE);
        if (listener != null) {
            listener.a(drawer());
        }
    }

    /** Closes the drawer. */
    public void b() {
        if (!d()) {
            return;
        }
        drawer().setVisibility(GONE);
        if (listener != null) {
            listener.b(drawer());
        }
    }

    /** Whether the drawer is visible. */
    public boolean c() {
        return d();
    }

    /** Whether the drawer is open. */
    public boolean d() {
        return drawer().getVisibility() == VISIBLE;
    }

    /** Lock mode 1 (locked closed) closes the drawer. */
    public void setDrawerLockMode(int lockMode) {
        if (lockMode == 1) {
            b();
        }
    }

    public void a(int lockMode, int edgeGravity) {
        setDrawerLockMode(lockMode);
    }
}
