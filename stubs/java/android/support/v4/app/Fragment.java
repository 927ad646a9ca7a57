/* Stand-in for the support-v4 library (not in Maven Central): only the members Glide 3.7's
 * RequestManagerRetriever/SupportRequestManagerFragment reference, so those classes load. The app
 * itself uses AndroidX, so no object of this type is ever met at run time. */
package android.support.v4.app;

import android.app.Activity;

public class Fragment {
    /**
     * Always null; the real support Fragment returns its attached activity.
     */
    public FragmentActivity getActivity() { return null; }
    public FragmentManager getChildFragmentManager() { return null; }
    public Fragment getParentFragment() { return null; }
    public void onAttach(Activity activity) { }
    public void onDetach() { }
    public void onStart() { }
    public void onStop() { }
    public void onDestroy() { }
    public void onLowMemory() { }
}
