// Stand-in for the swipe-to-dismiss helper's view-holder contract (swipe.touch.helper.api).
package swipe.touch.helper.api;

public interface SwipeableViewHolder {
    void onSelected();

    void onCleared();
}
