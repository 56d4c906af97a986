// Stands in for the support library's FragmentTransaction (android.support.v4.app.FragmentTransaction,
// also called ai in the code): hands on to the framework FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {
    final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Replaces the fragment in the container. */
    public void b(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
    }

    /** Commits. */
    public void a() {
        transaction.commit();
    }
}
