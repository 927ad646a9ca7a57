/* Stand-in for the support-v4 library (not in Maven Central): only the members Glide 3.7's
 * RequestManagerRetriever/SupportRequestManagerFragment reference, so those classes load. The app
 * itself uses AndroidX, so no object of this type is ever met at run time. */
package android.support.v4.app;

public abstract class FragmentTransaction {
    public abstract FragmentTransaction add(Fragment fragment, String tag);
    public abstract int commitAllowingStateLoss();
}
