// Stands in for the support library's DrawerLayout: a plain one whose last child is the one drawer
// (whatever gravity the caller names), shown when open and gone when closed.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    /** Hears the drawer slide, open and close. */
    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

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

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void openDrawer(int gravity) {
        if (isDrawerOpen(gravity)) {
            return;
        }
        drawer().setVisibility(VISIBLE);
        if (listener != null) {
            listener.onDrawerOpened(drawer());
        }
    }

    public void closeDrawer(int gravity) {
        if (!isDrawerOpen(gravity)) {
            return;
        }
        drawer().setVisibility(GONE);
        if (listener != null) {
            listener.onDrawerClosed(drawer());
        }
    }

    public boolean isDrawerVisible(int gravity) {
        return isDrawerOpen(gravity);
    }

    public boolean isDrawerOpen(int gravity) {
        // The gravity is ignored, whereas the support class finds the drawer by its layout
        // gravity.
        return drawer().getVisibility() == VISIBLE;
    }

    /** Lock mode 1 (locked closed) closes the drawer. */
    public void setDrawerLockMode(int lockMode) {
        // Only locked closed acts here. Lock mode 2, locked open, is ignored and no lock is kept,
        // so openDrawer still opens the drawer, unlike in the support class.
        if (lockMode == 1) {
            closeDrawer(Gravity.START);
        }
    }

    public void setDrawerLockMode(int lockMode, int edgeGravity) {
        setDrawerLockMode(lockMode);
    }
}
