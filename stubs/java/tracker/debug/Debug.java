// Stand-in for the analytics SDK's debug switch (not in Maven Central): debugging is off.
package tracker.debug;

public class Debug {
    public static boolean isEnabled() {
        return false;
    }
}
