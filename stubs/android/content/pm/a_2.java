// Stand-in for the app's bundled copy of the hidden IPackageDataObserver.Stub (obfuscated android.content.pm.a_2):
// the framework's own hidden stub.
package android.content.pm;

public abstract class a_2 extends IPackageDataObserver.Stub {
}
