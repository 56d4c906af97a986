// Stand-in for the app's bundled copy of the hidden IPackageStatsObserver.Stub (obfuscated android.content.pm.b_2):
// the framework's own hidden stub.
package android.content.pm;

public abstract class b_2 extends IPackageStatsObserver.Stub {
}
