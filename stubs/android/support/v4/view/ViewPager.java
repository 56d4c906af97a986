// Stands in for the support library's ViewPager: a plain one that holds one container per page and
// shows the current page.
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    /** Hears of the page selected. */
    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private OnPageChangeListener listener;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            page.setVisibility(i == current ? VISIBLE : GONE);
            addView(page, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Builds every page up front, whereas the support pager creates only the pages near
            // the current one.
            adapter.instantiateItem(page, i);
        }
    }

    public void setCurrentItem(int item) {
        current = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
        }
        if (listener != null) {
            // Fires even when the item is unchanged, which the support pager skips.
            listener.onPageSelected(item);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }
}
