// Stand-in for the analytics (infoc) SDK (not in Maven Central): start-up settings of the reporter.
// The stand-in keeps them and sends nothing.
package report;

import android.app.Application;

import com.cm.base.infoc.bean.ReportState;

public class ReportConfig {
    public static Application application;
    public static ReportState reportState = ReportState.SAVE_ONLY;
    public static boolean debug;

    public static void init(Application app, ReportState state, boolean isDebug) {
        application = app;
        reportState = state;
        debug = isDebug;
    }
}
