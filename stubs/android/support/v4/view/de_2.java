// Stands in for the support library's ViewPager.OnPageChangeListener (obfuscated as de_2).
package android.support.v4.view;

public interface de_2 {
    /** A page was selected. */
    void a(int position);
}
