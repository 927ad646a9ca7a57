/*
 * Keeps the reporter's settings as public static fields that any code may change at run time,
 * while getState reads the report state from report.ReportConfig on each call instead of holding a
 * copy. The initialisers run once, when the class is first used, so the infoc.server.address
 * property must be set before then to take effect.
 */
package infoc.config;

import com.cm.base.infoc.bean.ReportState;

import analytics.common.CommonInfo;

/**
 * Settings of the analytics reporter. The report state is the one given to report.ReportConfig at
 * start-up. serverAddress (setting -Dinfoc.server.address, scheme://host only) defaults to this
 * machine, so uploads never leave it.
 */
public class ReportConfig {
    /** Where records go: POST serverAddress, serverAddress + "/bulk/v2/", socket host:6508. */
    public static String serverAddress = System.getProperty("infoc.server.address", "http://127.0.0.1");
    /** Days cached records are kept. */
    public static int reportDays = 7;
    /** Records collected before a batch upload. */
    public static int reportCount = 20;
    /** Network that batch uploads wait for. */
    public static UploadNetwork uploadNetwork = UploadNetwork.WIFI;
    public static boolean enableEventRecord = false;
    public static boolean analyticsEnabled = true;
    public static boolean uptimeEnabled = true;
    public static boolean crashOnError = false;
    public static String sdkVersion = "1";
    public static CommonInfo commonInfo = new CommonInfo();

    public enum UploadNetwork {
        WIFI, ANY
    }

    public static ReportState getState() {
        return report.ReportConfig.reportState;
    }
}
