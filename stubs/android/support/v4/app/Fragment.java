// Stands in for the support library's Fragment (android.support.v4.app.Fragment, also called n in the
// code): a framework Fragment whose lifecycle calls the obfuscated hooks that the app overrides.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {
    /** Set once the fragment is destroyed; a fragment found by its tag with this set is made anew. */
    public boolean n;

    public static Fragment instantiate(Context context, String name, Bundle args) {
        return (Fragment) android.app.Fragment.instantiate(context, name, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        k();
    }

    @Override
    public void onPause() {
        super.onPause();
        l();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        n = true;
        m();
    }

    /** onCreate */
    public void b(Bundle savedInstanceState) {
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onViewCreated */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** onActivityCreated */
    public void c(Bundle savedInstanceState) {
    }

    /** onResume */
    public void k() {
    }

    /** onPause */
    public void l() {
    }

    /** onDestroy */
    public void m() {
    }

    /** An activity result, handed on by the activity. */
    public void a(int requestCode, int resultCode) {
    }

    public final void a(Bundle args) {
        setArguments(args);
    }

    public final Context a() {
        return getActivity();
    }

    public final q b() {
        return (q) getActivity();
    }

    public final Resources c() {
        return getResources();
    }

    public final boolean d() {
        return isAdded();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public final void a(Intent intent) {
        startActivity(intent);
    }
}
