// Stands in for the support library's FragmentTransaction (android.support.v4.app.FragmentTransaction):
// hands on to the framework FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {
    final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
