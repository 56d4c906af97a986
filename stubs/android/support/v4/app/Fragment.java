// Stands in for the support library's Fragment (android.support.v4.app.Fragment): the framework
// Fragment, which keeps the same lifecycle methods (onCreate, onCreateView, onViewCreated,
// onActivityCreated, onResume, onPause, onDestroy) and the members the app calls (getActivity,
// getContext, getResources, getString, isAdded, setArguments, startActivity, onActivityResult).
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {
    /**
     * This stand-in's own flag, set once the fragment is destroyed; a fragment found by its tag with
     * this set is made anew.
     */
    public boolean destroyed;

    public static Fragment instantiate(Context context, String name, Bundle args) {
        return (Fragment) android.app.Fragment.instantiate(context, name, args);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The support library's Fragment has no public destroyed flag; this one is set after the
        // framework onDestroy.
        destroyed = true;
    }
}
