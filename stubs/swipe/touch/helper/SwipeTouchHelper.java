// Stand-in for the swipe-to-dismiss helper that drives swipe.touch.helper.api.SwipeableAdapter: a row dragged
// sideways by more than a third of the list's width is reported as swiped.
package swipe.touch.helper;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import swipe.touch.helper.api.SwipeableAdapter;

public class SwipeTouchHelper implements View.OnTouchListener, ViewGroup.OnHierarchyChangeListener {
    private final SwipeableAdapter adapter;
    private RecyclerView recyclerView;
    private float downX;

    public SwipeTouchHelper(SwipeableAdapter adapter) {
        this.adapter = adapter;
    }

    public void attachToRecyclerView(RecyclerView view) {
        if (recyclerView != null) {
            recyclerView.setOnHierarchyChangeListener(null);
        }
        recyclerView = view;
        if (view != null) {
            view.setOnHierarchyChangeListener(this);
        }
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        listen(child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

    private void listen(View view) {
        view.setOnTouchListener(this);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listen(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (recyclerView == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getRawX() - downX) > recyclerView.getWidth() / 3) {
            View row = v;
            while (row.getParent() != recyclerView) {
                row = (View) row.getParent();
            }
            adapter.onItemSwiped(recyclerView.indexOfChild(row));
            return true;
        }
        return false;
    }
}
