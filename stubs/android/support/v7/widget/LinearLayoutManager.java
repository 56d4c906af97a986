// Stands in for the support library's LinearLayoutManager: the RecyclerView stand-in lays items out
// in a vertical list itself.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    public boolean canScrollVertically() {
        return true;
    }
}
