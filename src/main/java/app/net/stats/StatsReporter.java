/*
 * Sends status reports for version-check and cloud-message requests. reportRequest picks the
 * report kind from a substring of the request URL. Both report methods find a class by name
 * through reflection and call a six-string method on a new instance of it, passing getCommonParams
 * as the last argument; any exception drops the report silently. getCommonParams builds a
 * key=value string of SDK, carrier, device and locale fields and keeps it in cachedParams.
 * getInstance lazily creates the single shared reporter.
 */
package app.net.stats;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.net.cloud.config.CarrierInfo;
import app.net.cloud.config.IdProvider;
import app.net.cloud.config.SdkConfig;
import app.net.cloud.config.SdkEnvironment;
import app.net.cloud.env.AppContextHolder;

public class StatsReporter {
    public String cachedParams;

    /**
     * wasSucess is the HTTP response code from UrlFetcher, sent on as a string; a URL matching
     * neither substring sends nothing, and "getversions" is tested first, so it wins if both
     * appear.
     */
    public void reportRequest(String url, int wasSucess) {
        Context context = AppContextHolder.context;
        if (url.contains("getversions")) {
            getInstance().reportVersionStatus(DeviceInfo.getAppName(AppContextHolder.context),
                    "0", wasSucess + "", AppContextHolder.getVersion(context) + "", "");
        } else if (url.contains("GetCloudMsgAdv")) {
            getInstance().reportCloudMsgStatus(DeviceInfo.getAppName(AppContextHolder.context),
                    "0", wasSucess + "", AppContextHolder.getVersion(context) + "", "");
        }
    }

    public void reportVersionStatus(String app, String wasUpgrade, String wasSucess, String toVersion, String errorLog) {
        try {
            // If the class or the named method cannot be found, Class.forName or getMethod throws
            // and the catch below discards the report.
            String WRAPPED_CLASS_NAME = "m0.g.a.a.a";
            Class<?> wrappedClass = Class.forName(WRAPPED_CLASS_NAME);
            Method method = wrappedClass.getMethod("reportGetVersionStatu", String.class, String.class, String.class, String.class, String.class, String.class);
            // newInstance needs an accessible no-argument constructor and makes a fresh target
            // object for every report.
            method.invoke(wrappedClass.newInstance(), app, wasUpgrade, wasSucess, toVersion, errorLog, getCommonParams());
        } catch(Exception ignored) {
        }
    }

    /**
     * Matches reportVersionStatus except that it calls reportGetCloudMsgStatu.
     */
    public void reportCloudMsgStatus(String app, String wasUpgrade, String wasSucess, String toVersion, String errorLog) {
        try {
            String WRAPPED_CLASS_NAME = "m0.g.a.a.a";     //reporter class looked up by name
            Class<?> wrappedClass = Class.forName(WRAPPED_CLASS_NAME);
            Method method = wrappedClass.getMethod("reportGetCloudMsgStatu", String.class, String.class, String.class, String.class, String.class, String.class);
            method.invoke(wrappedClass.newInstance(), app, wasUpgrade, wasSucess, toVersion, errorLog, getCommonParams());
        } catch(Exception ignored) {
        }
    }

    public final String getCommonParams() {
        // The cache counts as empty when it is null or "", so a build that produced "" is repeated
        // on the next call.
        if (TextUtils.isEmpty(cachedParams)) {
            ContentValues config = new ContentValues();
            IdProvider controlModel = SdkConfig.idProvider;
            // A null idProvider puts an empty xaid.
            config.put("xaid",controlModel!= null ? controlModel.getXaid() : "");
            config.put("ver", SdkConfig.getVersion());
            config.put("channel", SdkConfig.getChannel());
            config.put("pkg_name",  SdkConfig.getPackageName());
            CarrierInfo networkInfo = SdkEnvironment.carrierInfo;
            config.put("mcc",networkInfo != null ? networkInfo.getMcc() : "");
            // Carrier info is read again before mnc; if it is null, mnc is "".
            networkInfo = SdkEnvironment.carrierInfo;
            config.put("mnc", networkInfo != null ? networkInfo.getMnc() : "");
            config.put("brand", DeviceInfo.getBrand());
            String model = Build.MODEL;
            if (TextUtils.isEmpty(model)) {
                model = "unknow";
            }
            config.put("model", model);
            config.put("language_setting", DeviceInfo.getLanguage(AppContextHolder.context));
            config.put("country_setting", DeviceInfo.getCountry(AppContextHolder.context));
            Context context = AppContextHolder.context;
            // The value stored under osver is this app package's versionCode; it stays 0 if the
            // lookup throws NameNotFoundException.
            int versionCode = 0;
            try {
                versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            config.put("osver",versionCode);
            config.put("api_level", Build.VERSION.SDK_INT);
            String cmmParams = "";
            // Each entry becomes key=value and entries are joined with &, so entries {ver=3,
            // api_level=30} give "ver=3&api_level=30", in the map's iteration order.
            if (config.valueSet() != null) {
                Set<Map.Entry<String, Object>> configSet = config.valueSet();
                if (configSet != null) {
                    List<String> params = new ArrayList<>();
                    for (Map.Entry<String, Object> entry : configSet) {
                        params.add(entry.getKey() + "=" + entry.getValue());
                    }
                    if (!params.isEmpty()) {
                        cmmParams = TextUtils.join("&", params);
                    }
                }
            }
            cachedParams = cmmParams;
        }
        return cachedParams;
    }

    public static StatsReporter instance;
    public static StatsReporter getInstance() {
        // The check inside the lock stops two threads that both saw null outside it from each
        // creating an instance.
        if (null == instance) {
            synchronized (StatsReporter.class) {
                if (null == instance) {
                    instance = new StatsReporter();
                }
            }
        }

        return instance;
    }
}
