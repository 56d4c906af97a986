// Stand-in for the swipe-to-dismiss helper's adapter contract (swipe.touch.helper.api).
package swipe.touch.helper.api;

public interface SwipeableAdapter {
    void onItemSwiped(int position);
}
