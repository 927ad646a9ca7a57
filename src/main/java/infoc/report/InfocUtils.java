/*
 * Builds, encodes and stores report events, and bundles app-level helpers that share the same
 * static state. buildCommonValues gathers device and config fields for every report. serializeData
 * packs one event's ContentValues into a little-endian record, using a field layout it parses from
 * a text line. writeDataFile stores that record as a .ich file whose trailing counter
 * renameChunkFile increments. Failures flow through logException into reportError, which queues
 * capped, deduplicated error records; DEBUG_MODE sends all of this to logcat instead. The class
 * also holds the soft cache used by putPreference, the click throttle timestamp and the context
 * and authority used by updateLongValue, plus helpers for DES-masked preferences, payment result
 * strings, thumbnails, bitmaps and data-binding adapters.
 */
package infoc.report;

import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;
import app.login.transform.RoundCornerTransform;
import app.report.core.ReportClient;
import app.talrotor.record.RecordListType;
import app.scan.picture.util.ImageLoader;
import app.web.WebParamsBuilder;
import app.storage.PrefsStore;
import app.util.AppContext;
import infoc.common.device.DeviceInfo;
import infoc.common.device.SystemProps;
import infoc.common.env.Debug;
import infoc.config.ReportConfig;
import k0.upload.model.ReportEntry;
import k0.upload.model.ReportRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import sdk.pay.encoding.Codec;
import sdk.pay.log.PayLog;
import sdk.sender.SenderSetup;
import sdk.sender.client.InfocSender;
import sdk.sender.client.SenderHolder;
import unnamed.DelegateClickListener;
import app.common.tools.text.TextBuilder;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.alipay.sdk.app.EnvUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.gson.Gson;
import com.alipay.sdk.app.k;
import com.cf.scan.modules.appcorewraper.ScaleType;
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean;
import com.cf.scan.modules.web.model.WebParams;
import com.cm.base.infoc.bean.ReportState;
import com.cmcm.notemaster.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.SoftReference;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileLock;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Stack;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public class InfocUtils {

    /**
     * Tag for the logcat output of logDebug, logError and the debug branch of reportError.
     */
    private static String TAG = "infoc_log";
    /**
     * When true, logDebug prints, logError logs or throws, and reportError only logs instead of
     * queueing a record.
     */
    public static boolean DEBUG_MODE = false;//debug模式
    /**
     * Directory name under the external storage root; removeSystemConfig deletes the file at
     * CLOUD_PREFIX/key there.
     */
    private static final String CLOUD_PREFIX = ".SystemConfig";
    public static volatile String sessionId = null;
    public static volatile String currentType;
    /*保存最后一次错误内容，避免重复报错*/
    public static String lastError = null;
    /**
     * Number of error records reportError has queued. It is checked against 10 before each new
     * one, so at most 11 are queued while it is not reset.
     */
    public static int errorCount = 0;
    public static boolean serviceBound;
    /**
     * Time in milliseconds of the last throttled setOnClickCommand call, shared by every view
     * bound through that adapter.
     */
    public static long lastClickTime;

    public static void logDebug(String s) {
        if (DEBUG_MODE) {
            Log.d(TAG, s);
        }
    }

    /**
     * Lazily creates the shared sender: the first call builds the delegate from c and userName and
     * publishes the holder, and later calls return that same instance and ignore userName. A null
     * context returns null even when an instance already exists.
     */
    public static InfocSender getSender(Context c, String userName) {
        if (c == null) {
            return null;
        }
        if (SenderHolder.instance == null) {
            SenderHolder.delegate = SenderSetup.create(c, userName);
            SenderHolder.instance = new SenderHolder();
        }
        return SenderHolder.instance;
    }

    /**
     * Every key is always present: each value read from Debug.config falls back to an empty
     * string, or -1 for share_level, when the config or the value is null.
     */
    public static ContentValues buildCommonValues(Context context) {
        ContentValues commonValues = new ContentValues();
        String xaid = null;
        if (Debug.config != null) {
            xaid = Debug.config.getXaid();
        }
        if (xaid == null) {
            xaid = "";
        }
        commonValues.put("xaid", xaid);//xaid
        String version = null;
        if (Debug.config != null) {
            version = Debug.config.getVersion();
        }
        if (version == null) {
            version = "";
        }
        commonValues.put("ver", version);
        String country = Debug.region.getCountry();
        commonValues.put("cn", country);


        // The SIM operator string is the MCC (first three digits) followed by the MNC, e.g.
        // "31026" gives mcc 310 and mnc 26. A null, short or non-numeric operator leaves the value
        // at 0.
        int mcc = 0;
        int mnc = 0;
        if (context != null) {
            String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
            if (operator != null) {
                if (operator.length() >= 3) {
                    try {
                        mcc = Integer.valueOf(operator.substring(0, 3));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
        commonValues.put("mcc", mcc);
        if (context != null) {
            String operator = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
            if (operator != null) {
                if (operator.length() >= 5) {
                    try {
                        mnc = Integer.valueOf(operator.substring(3, 5));
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }
        commonValues.put("mnc", mnc);

        // brand and model are cached in DeviceInfo statics after the first lookup and default to
        // "unknow" when the property is missing.
        if (TextUtils.isEmpty(DeviceInfo.brand))
            DeviceInfo.brand = DeviceInfo.getProp("ro.product.brand", "unknow");
        commonValues.put("brand", DeviceInfo.brand);
        if (TextUtils.isEmpty(DeviceInfo.model))
            DeviceInfo.model = DeviceInfo.getProp("ro.product.model", "unknow");
        commonValues.put("model", DeviceInfo.model);
        //版本
        int apiLevel = 0;
        try {
            apiLevel = Build.VERSION.SDK_INT;
        } catch (Exception e) {
        }
        commonValues.put("api_level", apiLevel);

        // 依次按各厂商的系统属性识别ROM
        DeviceInfo.RomInfo romInfo = null;
        // Each property read defaults to "UNKNOWN", which marks it as absent. Every later probe
        // runs only while romInfo is still null, so the first property that is present fixes the
        // name label, with that property's value as the version.
        String romValue = SystemProps.get("ro.miui.ui.version.name", "UNKNOWN");
        if (romValue != null && !"UNKNOWN".equals(romValue)) {
            romInfo = new DeviceInfo.RomInfo("MIUI", romValue, null);
        }
        if (romInfo == null) {
            romValue = SystemProps.get("ro.build.version.emui", "UNKNOWN");
            if (romValue != null && !"UNKNOWN".equals(romValue)) {
                romInfo = new DeviceInfo.RomInfo("EMUI", romValue, null);
            }
        }
        if (romInfo == null) {
            romValue = SystemProps.get("ro.build.version.opporom", "UNKNOWN");
            if (romValue != null && !"UNKNOWN".equals(romValue)) {
                romInfo = new DeviceInfo.RomInfo("OPPO", romValue, null);
            }
        }
        if (romInfo == null) {
            romValue = SystemProps.get("ro.yunos.version", "UNKNOWN");
            if (romValue != null && !"UNKNOWN".equals(romValue)) {
                romInfo = new DeviceInfo.RomInfo("YunOS", romValue, null);
            }
        }
        if (romInfo == null) {
            romValue = SystemProps.get("ro.vivo.os.build.display.id", "UNKNOWN");
            if (romValue != null && !"UNKNOWN".equals(romValue)) {
                romInfo = new DeviceInfo.RomInfo("VIVO", romValue, null);
            }
        }
        if (romInfo == null) {
            romValue = SystemProps.get("ro.letv.release.version", "UNKNOWN");
            if (romValue != null && !"UNKNOWN".equals(romValue)) {
                romInfo = new DeviceInfo.RomInfo("letv", romValue, null);
            }
        }
        if (romInfo == null) {
            romValue = SystemProps.get("ro.coolpad.ui.theme", "UNKNOWN");
            if (romValue != null && !"UNKNOWN".equals(romValue)) {
                romInfo = new DeviceInfo.RomInfo("Coolpad", romValue, null);
            }
        }
        if (romInfo == null) {
            romValue = SystemProps.get("ro.build.nubia.rom.code", "UNKNOWN");
            if (romValue != null && !"UNKNOWN".equals(romValue)) {
                romInfo = new DeviceInfo.RomInfo("nubia", romValue, null);
            }
        }
        // When no vendor property matched, the lowercased display id is searched for two keywords.
        // The stored version is the original display id, not the lowercased copy.
        if (romInfo == null) {
            String displayId = SystemProps.get("ro.build.display.id", "UNKNOWN");
            if (displayId != null && !"UNKNOWN".equals(displayId)) {
                String lowerDisplayId = displayId.toLowerCase();
                if (lowerDisplayId.contains("amigo")) {
                    romInfo = new DeviceInfo.RomInfo("GiONEE", displayId, null);
                } else if (lowerDisplayId.contains("flyme")) {
                    romInfo = new DeviceInfo.RomInfo("Flyme", displayId, null);
                }
            }
            // Last resort reads the build fingerprint. A fingerprint containing the keyword
            // checked here uses the display id as version. If reading the fingerprint throws, it
            // stays empty and the branch below applies.
            if (romInfo == null) {
                String fingerprint = "";
                try {
                    fingerprint = Build.FINGERPRINT.toLowerCase();
                    if (fingerprint.contains("flyme")) {
                        romInfo = new DeviceInfo.RomInfo("FLYME", displayId, null);
                    }
                } catch (Exception e) {
                }
                // The text before the first slash becomes the name, with the incremental build
                // property as version, e.g. "acme/phone/dev:..." gives rom "acme". An empty
                // fingerprint, or one without a slash, names the ROM by the display id (possibly
                // "UNKNOWN") with an empty version.
                if (romInfo == null) {
                    if (!fingerprint.isEmpty()) {
                        int slashIndex = fingerprint.indexOf("/");
                        if (slashIndex == -1) {
                            romInfo = new DeviceInfo.RomInfo(displayId, "", null);
                        } else {
                            String romName = fingerprint.substring(0, slashIndex);
                            String incremental = SystemProps.get("ro.build.version.incremental", "UNKNOWN");
                            romInfo = new DeviceInfo.RomInfo(romName, incremental, null);
                        }
                    } else {
                        romInfo = new DeviceInfo.RomInfo(displayId, "", null);
                    }
                }
            }
        }
        // romInfo is non-null here because every path through the final fallback assigns it.
        commonValues.put("rom", romInfo.name != null ? romInfo.name : "");
        commonValues.put("rom_ver", romInfo.version != null ? romInfo.version : "");

        // Despite the key name, this is wall-clock time in whole seconds since the epoch.
        long upTime = System.currentTimeMillis() / 1000;
        commonValues.put("uptime", upTime);
        String accountId = null;
        if (Debug.config != null) {
            accountId = Debug.config.getAccountId();
        }
        commonValues.put("accountid",
                accountId != null ? accountId : "");
        // cube_ver is always sent as 0.
        int cubeVersionCode = 0;
        commonValues.put("cube_ver",
                cubeVersionCode);//cube_ver

        String uuid = null;
        if (Debug.config != null) {
            uuid = Debug.config.getUuid();
        }
        commonValues.put("uuid", uuid != null ? uuid : "");
        int shareLevel = -1;
        if (Debug.config != null) {
            shareLevel = Debug.config.getShareLevel();
        }
        commonValues.put("share_level",
                shareLevel);

        String superData = null;
        if (Debug.config != null) {
            superData = Debug.config.getSuperValue();
        }

        commonValues.put("super", superData != null ? superData : "");
        String origChannel = null;
        if (Debug.config != null) {
            origChannel = Debug.config.getOrigin();
        }
        commonValues.put("origin", origChannel != null ? origChannel : "");
        String srcChannel = null;
        if (Debug.config != null) {
            srcChannel = Debug.config.getSrcChannel();
        }
        commonValues.put("src_channel", srcChannel != null ? srcChannel : "");
        String binaryVersion = null;
        if (Debug.config != null) {
            binaryVersion = Debug.config.getBinaryVersion();
        }
        commonValues.put("binary_version", binaryVersion != null ? binaryVersion : "");


        String imei = "";
        if (Debug.config != null) {
            String temImei = Debug.config.getImei();
            if (temImei != null) {
                imei = temImei;
            }
        }

        commonValues.put("imei",
                imei);
        // platform is a fixed 1 for every report built here.
        commonValues.put("platform", 1);
        return commonValues;
    }

    /**
     * Writes one payload as a new file under files/infoc_sdk/<fileName>/, named prefix_<random
     * UUID>_<millis>_0.ich. The trailing 0 is the counter renameChunkFile later increments.
     * Returns true only when an exclusive lock was obtained and the bytes were written; a null
     * context or data, a held lock or an IOException gives false.
     */
    public static boolean writeDataFile(Context mContext, String fileName, String prefix, byte[] datas) {
        boolean isOk = false;
        if (mContext != null && datas != null) {
            // mkdir creates a single level, so the infoc_sdk directory must exist before the
            // per-user directory is made on the next step.
            File filesDir = new File(mContext.getFilesDir(), "infoc_sdk");
            if (!filesDir.exists()) {
                filesDir.mkdir();
            }
            File userDir = new File(filesDir, fileName);
            if (!userDir.exists()) {
                userDir.mkdir();
            }
            String nameStr = prefix + "_" + UUID.randomUUID().toString()
                    + "_" + System.currentTimeMillis() + "_" + 0 + ".ich";
            try {
                File file = new File(userDir, nameStr);
                FileOutputStream fos = new FileOutputStream(file);
                // tryLock returns null instead of blocking when another process holds an
                // overlapping lock; then nothing is written and false is returned.
                FileLock fl = fos.getChannel().tryLock();
                boolean written;
                if (fl != null) {
                    fos.write(datas);
                    fl.release();
                    written = true;
                } else {
                    written = false;
                }
                fos.close();
                isOk = written;
            } catch (IOException e) {
                logException(e);
            }
        }
        return isOk;
    }

    /**
     * True only when an active network exists and reports itself connected. Any exception from the
     * system service goes to logException and yields false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        boolean isCon = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = null;
            if (connectivity != null) {
                ni = connectivity.getActiveNetworkInfo();
            }
            isCon = ni != null && ni.isConnected();
        } catch (Exception e) {
            logException(e);
        }
        return isCon;
    }

    // 清除系统属性，并删除外部存储中对应的配置文件
    public static String removeSystemConfig(String key) {
        try {
            System.clearProperty(key);
        } catch (Throwable e) {
        }
        // Returns an empty string when the file existed and deletion was attempted. Returns null
        // when storage is unavailable, the file does not exist or an exception occurs.
        String result = "";
        if (isBlank("")) {
            String path = TextBuilder.appendToString(new StringBuilder(CLOUD_PREFIX), File.separator, key);
            try {
                if (isExternalStorageAvailable()) {
                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    File file = new File(absolutePath, path);
                    if (file.exists()) {
                        file.delete();
                        return result;
                    }
                }
            } catch (Exception e) {
            }
            result = null;
        }
        return result;
    }

    /**
     * Silent outside DEBUG_MODE. In debug mode it throws a RuntimeException carrying the message
     * when ReportConfig.crashOnError is set, so layout mismatches found by serializeData surface
     * immediately; otherwise it logs at error level.
     */
    public static void logError(String errMsg) {
        if (!DEBUG_MODE)
            return;

        if (ReportConfig.crashOnError) {
            throw new RuntimeException(errMsg);
        } else {
            Log.e(TAG, errMsg);
        }
    }

    /**
     * The trace goes through reportError, so the same cap and duplicate check apply.
     * The stack recorded where the exception was thrown is kept.
     */
    public static void logException(Exception e) {

        if (e == null) {
            return;
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        reportError(stringWriter.toString());
    }

    /**
     * Same directory that writeDataFile writes into for a given user name,
     * files/infoc_sdk/<userName>. Only the path is built; nothing is created.
     */
    public static File getInfocDir(Context mContext, String userName) {
        File file = new File(TextBuilder.appendToString(new StringBuilder().append(mContext.getFilesDir())
                .append(File.separator).append("infoc_sdk"), File.separator, userName));
        return file;
    }

    /**
     * Queues an error record unless reporting is CLOSED, more than 10 records were already queued,
     * or the text equals the previous message ignoring case. In DEBUG_MODE it only logs, and none
     * of these checks or counters change.
     */
    public static void reportError(String exceptionStr) {
        if (DEBUG_MODE) {
            Log.e(TAG, exceptionStr);
            return;
        }
        if (ReportConfig.getState() == ReportState.CLOSED) {
            return;
        }
        if (errorCount > 10) {
            return;
        }
        // Only the immediately previous message is remembered, so the sequence A, B, A queues all
        // three.
        if (exceptionStr.equalsIgnoreCase(lastError)) {
            return;
        }
        lastError = exceptionStr;
        ContentValues contentValues = new ContentValues();
        contentValues.put("err_code", 0);
        contentValues.put("msg", exceptionStr);
        ReportRecord record = new ReportRecord();
        record.type = 6;
        record.name = String.valueOf(85);
        record.values = contentValues;
        ReportClient.getInstance().reporter.enqueue(record);
        // The counter rises only after the enqueue call returns.
        errorCount++;
    }

    /**
     * Splits on '=' and returns the second part with all double quotes removed, e.g. key="abc"
     * gives abc. Anything after a second '=' is dropped (a=b=c gives b), text with no value after
     * '=' gives null, and null input throws.
     */
    public static String parseValue(String keyValue) {
        String[] parts = keyValue.split("=");
        String value;
        if (parts.length > 1) {
            value = parts[1];
            if (value.contains("\"")) {
                value = value.replaceAll("\"", "");
            }
        } else {
            value = null;
        }
        return value;
    }

    /**
     * Encodes one event. The layout line is parsed once: its first space-separated token is
     * name:index and the rest are field specs name:type. The parsed index and fields are cached on
     * the entry, line is cleared, and index moving off -1 marks the entry as parsed. Output is the
     * 2-byte index, then a bitmap of bit fields if there are any, then each non-bit field in
     * layout order.
     */
    public static byte[] serializeData(ReportEntry datFileItem, ContentValues contentValues) {
        if (datFileItem == null || contentValues == null) {
            logError("serializeData error : datFileItem == null || contentValues == null");
            return null;
        }
        if (datFileItem.index == -1) {
            String[] fields = datFileItem.line.split(" ");
            String head = fields[0];
            if (!TextUtils.isEmpty(head) && head.contains(":")) {
                String[] split1 = head.split(":");
                logDebug(TextBuilder.newBuilder("====================解析数据==============   ").append(split1[0])
                        .toString());
                datFileItem.index = Integer.parseInt(split1[1]);
            }
            //说明Kfmt.dat文件中，当前行有字段数据
            if (fields.length > 1) {
                List<String> list = new ArrayList<String>();
                for (int i = 1; i < fields.length; i++) {
                    String field = fields[i];
                    if (!TextUtils.isEmpty(field)) {
                        list.add(field);
                    }
                }
                datFileItem.fields = list;
            }
            datFileItem.line = null;
        }
        List<String> mlist = datFileItem.fields;
        // Only having more layout fields than values is rejected; surplus values are ignored.
        // Counts alone are compared, so field names are not matched here.
        int len = mlist.size();
        int days = contentValues.size();
        if (len > days) {
            logError(datFileItem.key + "埋点表中,kfmt.dat文件中字段长度和传入数据长度不同， .dat文件中该埋点长度是：" + len + " ," +
                    "传入数据长度是：" + days);
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The bitmap buffer is sized for the worst case of every field being a bit, ceil(len/8)
        // and at least one byte; e.g. 10 fields give (9/8)+1 = 2 bytes. Only the bytes actually
        // used are copied out later.
        byte[] bytes = new byte[((len - 1) / 8) + 1];
        int bitCount = 0;
        try {
            for (int i = 0; i < len; i++) {
                String fieldName = mlist.get(i);
                String type = "";
                // A field spec without a colon has no type and is skipped, writing nothing.
                if (fieldName.contains(":")) {
                    String[] split = fieldName.split(":");
                    fieldName = split[0];
                    type = split[1];
                    try {
                        switch (type) {
                            case "string":
                                String value = contentValues.getAsString(fieldName);
                                writeStringField(baos, value);
                                break;
                            // For numeric types, a missing value makes the ContentValues getter
                            // return null. Unboxing that null throws into the fallback below,
                            // which writes zeros of the same width.
                            case "short":
                                // short keeps the low 16 bits of the int value, e.g. 70000 becomes
                                // 4464.
                                Short shortValue = (short) contentValues.getAsInteger(fieldName).intValue();
                                baos.write(shortToBytes(shortValue));
                                break;
                            case "int":
                                // int reads the value as a Long and keeps its low 32 bits, written
                                // as 4 little-endian bytes.
                                int longValue = contentValues.getAsLong(fieldName).intValue();
                                baos.write(intToBytes(longValue));
                                break;
                            case "int64":
                                baos.write(longToBytes(contentValues.getAsLong(fieldName)));
                                break;
                            case "byte":
                                // byte keeps the low 8 bits; ByteArrayOutputStream.write(int)
                                // writes exactly one byte.
                                byte byteValue = (byte) contentValues.getAsShort(fieldName).shortValue();
                                baos.write(byteValue);
                                break;
                            case "bit":
                                Object object = contentValues.get(fieldName);
                                boolean bool;
                                // A Boolean is used as is. Any other value counts as true when its
                                // trimmed text is "true" (any case) or "1". A missing value throws
                                // here and is counted as a clear bit below.
                                try {
                                    bool = (boolean) object;
                                } catch (ClassCastException e) {
                                    bool = Boolean.valueOf(object.toString().trim()) || "1".equals(object.toString().trim());
                                }
                                if (bool) {
                                    // Bits fill each bitmap byte from the least significant end;
                                    // field bit 9 sets bit 1 of byte 1. E.g. three bit fields
                                    // true, false, true produce the single byte 0x05.
                                    bytes[bitCount / 8] |= 0x01 << (bitCount % 8);
                                }
                                bitCount++;
                                break;
                            case "binary":
                                byte[] bytes1;
                                try {
                                    // A stored byte array is used directly; otherwise the value's
                                    // string form is decoded as hex. Both give a 2-byte length
                                    // followed by the bytes, and an absent value ends up as a lone
                                    // zero length.
                                    bytes1 = contentValues.getAsByteArray(fieldName);
                                    if (bytes1 == null) {
                                        //这里存在以字符串转化成字节的方式存入到ContentValues中，需要转化为原有的字节
                                        bytes1 = hexToBytes(contentValues.getAsString(fieldName));
                                    }
                                } catch (Exception e) {
                                    bytes1 = hexToBytes(contentValues.getAsString(fieldName));
                                }
                                if (bytes1.length == 0) {
                                    baos.write(shortToBytes((short) 0));
                                } else {
                                    baos.write(shortToBytes((short) bytes1.length));
                                    baos.write(bytes1);
                                }
                                break;
                        }
                    } catch (Exception e) {
                        // The fallback keeps later fields aligned by writing zeros of the width a
                        // reader expects: 4 bytes for int, 8 for int64, 1 for byte, a clear bit
                        // for bit, and two zero bytes otherwise. Those two bytes read as a zero
                        // short or an empty string or binary.
                        logError(datFileItem.key + "埋点表中 " + fieldName + "字段类型错误，请对照kfmt.dat文件中修改相应类型");
                        try {
                            if ("int".equals(type)) {
                                baos.write(new byte[4]);
                            } else if ("int64".equals(type)) {
                                baos.write(new byte[8]);
                            } else if ("byte".equals(type)) {
                                baos.write(0);
                            } else if ("bit".equals(type)) {
                                bitCount++;
                            } else {
                                baos.write(shortToBytes((short) 0));
                            }
                        } catch (IOException ee) {
                            ee.printStackTrace();
                        }
                    }
                }
            }
            baos.flush();
            baos.close();
        } catch (IOException e) {
            logException(e);
        }
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try {
            // The event index is narrowed to a short and written first. The bitmap is trimmed to
            // ceil(bitCount/8) bytes, e.g. 9 bits give 2 bytes, and is omitted entirely when there
            // are no bit fields.
            Short shortValue = (short) datFileItem.index;
            result.write(shortToBytes(shortValue));
            if (bitCount > 0) {
                int length = (bitCount - 1) / 8 + 1;
                byte[] bytes1 = Arrays.copyOf(bytes, length);
                result.write(bytes1);
            }
            result.write(baos.toByteArray());
            result.flush();
            result.close();
        } catch (IOException e) {
            logException(e);
        }
        return result.toByteArray();
    }

    // 字符串按UTF-8编码后逐字节与0x88异或，并写入两字节长度前缀
    public static void writeStringField(ByteArrayOutputStream baos, String str) {
        // The length prefix is the UTF-8 byte count, not the char count, e.g. "hi" (0x68 0x69)
        // becomes 02 00 E0 E1. Null or empty text writes only the zero length. An IOException is
        // rethrown unchecked through sneakyThrow.
        try {
            byte[] strBytes = null;
            if (TextUtils.isEmpty(str)) {
                baos.write(shortToBytes((short) 0));
                return;
            }
            try {
                if (TextUtils.isEmpty(str)) {
                    strBytes = shortToBytes((short) 0);
                } else {
                    byte[] utf8Bytes = null;
                    try {
                        utf8Bytes = str.getBytes("UTF-8");
                    } catch (Exception e) {
                        logException(e);
                        strBytes = shortToBytes((short) 0);
                    }
                    if (utf8Bytes != null) {
                        for (int i = 0; i < utf8Bytes.length; i++) {
                            utf8Bytes[i] = (byte) (utf8Bytes[i] ^ 0x88);
                        }
                        strBytes = utf8Bytes;
                    }
                }
            } catch (Exception e) {
                logException(e);
            }
            if (strBytes == null || strBytes.length == 0) {
                baos.write(shortToBytes((short) 0));
            } else {
                baos.write(shortToBytes((short) strBytes.length));
                baos.write(strBytes);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The result is the current millisecond time followed by exactly six random decimal digits.
     * The digits are appended as text, so leading zeros are kept and the length is always the
     * timestamp's digit count plus 6.
     */
    public static String generateSessionId() {
        StringBuilder sBuilder = new StringBuilder();
        long start = System.currentTimeMillis();
        sBuilder.append(start);
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        while (builder.length() < 6) {
            builder.append(random.nextInt(10));
        }
        sBuilder.append(builder.toString());
        String result = sBuilder.toString();
        logDebug("产生sessionid:" + result);
        return result;
    }

    /**
     * Increases the number before ".ich" by one, e.g. p_<uuid>_<millis>_0.ich becomes ..._1.ich.
     * The greedy .* makes the capture the last run of digits, and the unescaped dot in both
     * patterns matches any character. Failures go to logException, and a false renameTo is not
     * reported.
     */
    public static void renameChunkFile(File fileChunk) {
        try {
            String oldName = fileChunk.getName();
            Pattern r = Pattern.compile(".*_(\\d+).ich");
            Matcher m = r.matcher(oldName);
            int index = 0;
            if (m.matches()) {
                index = Integer.parseInt(m.group(1));
            }
            String name = oldName.replaceAll("_(\\d+).ich", "_" + (index + 1) + ".ich");
            if (fileChunk.renameTo(new File(fileChunk.getParent() + File.separator + name))) {
                logDebug("重命名：" + oldName + "  --> " + name);
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Little-endian, low byte first, e.g. 0x1234 gives {0x34, 0x12}. A null argument throws on
     * unboxing.
     */
    public static byte[] shortToBytes(Short num) {
        byte[] buf = new byte[2];
        buf[1] = (byte) ((num >> 8) & 0xFF);
        buf[0] = (byte) (num & 0xFF);
        return buf;
    }

    /**
     * Little-endian 4 bytes, e.g. 0x01020304 gives {04, 03, 02, 01}.
     */
    public static byte[] intToBytes(int num) {
        byte[] buf = new byte[4];
        buf[3] = (byte) ((num >> 24) & 0xFF);
        buf[2] = (byte) ((num >> 16) & 0xFF);
        buf[1] = (byte) ((num >> 8) & 0xFF);
        buf[0] = (byte) (num & 0xFF);
        return buf;
    }

    /**
     * Builds 8 little-endian bytes by masking the low byte and shifting right eight times. The
     * arithmetic shift carries the sign, e.g. -1 gives eight 0xFF bytes.
     */
    public static byte[] longToBytes(long num) {
        byte[] buf = new byte[8];
        long c = 0xFF;
        for (int i = 0; i < 8; i++) {
            long n = num & c;
            buf[i] = ((Long) n).byteValue();
            num = num >> 8;
        }
        return buf;
    }

    /**
     * Decodes two hex digits per byte, e.g. "0aff" gives {0x0a, (byte) 0xff}. Null or blank input
     * gives an empty array, an odd trailing digit is ignored, and a non-hex pair throws
     * NumberFormatException.
     */
    public static byte[] hexToBytes(String binary) {
        if (binary == null || binary.trim().equals("")) {
            return new byte[0];
        }
        byte[] bytes = new byte[binary.length() / 2];
        for (int i = 0; i < binary.length() / 2; i++) {
            String subStr = binary.substring(i * 2, i * 2 + 2);
            bytes[i] = (byte) Integer.parseInt(subStr, 16);
        }
        return bytes;
    }

    /**
     * Process-wide cache behind a SoftReference, so the garbage collector may drop the whole map
     * under memory pressure. A miss means unknown, not absent.
     */
    public static SoftReference<Map<String, Object>> cacheMap = null;
    public static SharedPreferences prefs;

    /**
     * When no map exists or the old one was collected, a new empty map is created and published
     * before the pair is stored.
     */
    public static void putCache(String key, Object value) {
        SoftReference<Map<String, Object>> reference = cacheMap;
        Map<String, Object> map;
        if (reference == null) {
            map = new HashMap<String, Object>();
            cacheMap = new SoftReference<>(map);
        } else {
            map = reference.get();
            if (map == null) {
                map = new HashMap<String, Object>();
                cacheMap = new SoftReference<>(map);
            }
        }
        map.put(key, value);
    }

    /**
     * Null means the key was never cached, was cached as null, or the map was collected.
     */
    public static Object getCachedValue(String key) {
        SoftReference<Map<String, Object>> reference = cacheMap;
        if (reference != null) {
            Map<String, Object> map = reference.get();
            if (map != null) {
                return map.get(key);
            }
        }
        return null;
    }

    /**
     * Null-tolerant equality: two nulls are equal, and a null never equals a non-null.
     */
    public static boolean equalsSafe(Object a, Object b) {
        if (a == b) {
            return true;
        } else {
            return a != null && a.equals(b);
        }
    }

    public static boolean containsPreference(Context context, String key) {
        SharedPreferences preferences = getInfocPrefs(context);
        if (preferences != null) {
            return preferences.contains(key);
        } else {
            return false;
        }
    }

    /**
     * Private preferences file named after the package plus "_infoc_config_pref"; a null context
     * gives null, which containsPreference turns into false.
     */
    public static SharedPreferences getInfocPrefs(Context context) {
        if (context != null) {
            return context.getSharedPreferences(context.getPackageName() + "_infoc_config_pref", Context.MODE_PRIVATE);
        }
        return null;
    }

    /**
     * Skips the write when value equals the cached copy for key, so repeated identical writes cost
     * nothing while the cache survives. Only Boolean, String, Integer, Long and Float are stored;
     * other types commit an empty edit and are still cached. value must be non-null because equals
     * is called on it. Being static synchronized, it shares the class lock with updateLongValue.
     */
    public static synchronized <T> void putPreference(Context context, final String key, T value) {
        SharedPreferences preferences = getInfocPrefs(context);
        if (preferences != null) {
            if (value.equals(getCachedValue(key))) {
                return;
            }
            SharedPreferences.Editor edit = preferences.edit();
            if (value instanceof Boolean) {
                edit.putBoolean(key, (Boolean) value);
            }
            if (value instanceof String) {
                edit.putString(key, (String) value);
            }
            if (value instanceof Integer) {
                edit.putInt(key, (Integer) value);
            }
            if (value instanceof Long) {
                edit.putLong(key, (Long) value);
            }
            if (value instanceof Float) {
                edit.putFloat(key, (Float) value);
            }
            // commit writes synchronously on the calling thread. The cache is updated only after
            // it, so a failed commit is still cached as written.
            edit.commit();
            putCache(key, value);
        }
    }

    /**
     * finish() must run before toByteArray so the gzip trailer is in the result. The closes in
     * finally only release the streams.
     */
    public static byte[] gzip(byte[] data) throws IOException {
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        GZIPOutputStream os = null;
        try {
            bais = new ByteArrayInputStream(data);
            baos = new ByteArrayOutputStream();
            os = new GZIPOutputStream(baos);

            byte[] buf = new byte[4096];
            int len;
            while ((len = bais.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
            os.finish();
            byte[] r = baos.toByteArray();
            return r;
        } finally {
            if (null != bais) {
                try {
                    bais.close();
                } catch (Exception e) {
                }
            }
            if (null != baos) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
            if (null != os) {
                try {
                    os.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Reads in 4096-byte chunks until end of stream. Input without a gzip header throws
     * IOException from the GZIPInputStream constructor.
     */
    public static byte[] gunzip(byte[] data) throws IOException {
        ByteArrayOutputStream baos = null;
        GZIPInputStream is = null;
        ByteArrayInputStream bais = null;
        try {
            bais = new ByteArrayInputStream(data);
            is = new GZIPInputStream(bais);

            byte[] buf = new byte[4096];
            baos = new ByteArrayOutputStream();
            int len;
            while ((len = is.read(buf, 0, 4096)) != -1) {
                baos.write(buf, 0, len);
            }
            baos.flush();
            return baos.toByteArray();
        } finally {
            if (null != baos) {
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
            if (null != is) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
            if (null != bais) {
                try {
                    bais.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * True for null, for empty text, or when every character is Character.isWhitespace.
     */
    public static boolean isBlank(String value) {
        if (value == null || value.length() == 0) {
            return true;
        }
        for (int i = 0; i < value.length(); ++i) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String value) {
        return !isBlank(value);
    }

    /**
     * Logs the message, a newline and the full stack trace at warn level through Log.println,
     * independent of DEBUG_MODE.
     */
    public static void logWarn(String tag, String errorInfo, Throwable t) {
        Log.println(Log.WARN, tag, TextBuilder.joinToBuilder(errorInfo, "\n").append(getStackTraceString(t)).toString());
    }

    public static void logErrorWithStack(String tag, String errorInfo, Throwable t) {
        Log.println(Log.ERROR, tag, TextBuilder.joinToBuilder(errorInfo, "\n").append(getStackTraceString(t)).toString());
    }

    public static String getStackTraceString(Throwable t) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        t.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    /**
     * Tests each byte of the default-charset encoding, failing on 0 to 31 and on 127. Byte is
     * signed, so bytes above 0x7F arrive negative and are not rejected by this test.
     */
    public static boolean isPrintable(String text) {
        for (byte b : text.getBytes()) {
            if ((b >= 0 && b <= 31) || b >= 127) {
                return false;
            }
        }
        return true;
    }

    /**
     * Encrypt mode encrypts the UTF-8 bytes of content and encodes the result with Codec. Decrypt
     * mode decodes content with Codec, decrypts it and builds a String with the platform charset.
     * The key is password's bytes; any exception returns null.
     */
    public static String desCipher(int opmode, String content, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(password.getBytes(), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(opmode, key);
            byte[] encryptContent = cipher.doFinal(opmode == Cipher.DECRYPT_MODE ? Codec.decode(content) : content.getBytes("UTF-8"));
            return opmode == Cipher.DECRYPT_MODE ? new String(encryptContent) : Codec.encode(encryptContent);
        } catch (Exception e) {
        }
        return null;
    }

    public static boolean equalsNullable(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }

        return str1.equals(str2);
    }

    /**
     * Writes with apply, so the disk write happens asynchronously. With enableMask the value is
     * first encrypted under getPackageKey. If encryption fails, keyE is null, and putString with
     * null removes the key. A null AppContext.context makes it do nothing.
     */
    public static void putLocalPreference(String prefName, String key, String value, boolean enableMask) {
        Context context = AppContext.context;
        if (context == null) {
            return;
        }

        SharedPreferences sh = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        String keyE = enableMask ? value : value;
        if (enableMask) {
            String key2 = InfocUtils.getPackageKey();
            keyE = desCipher(Cipher.ENCRYPT_MODE, keyE, key2);
            if (TextUtils.isEmpty(keyE)) {
                String.format("LocalPreference::putLocalPreferences failed %s，%s", value, key2);
            }
        }
        sh.edit().putString(key, keyE).apply();

    }

    /**
     * Returns the raw stored string, or its decryption when enableMask is set. A null
     * AppContext.context gives null.
     */
    public static String getLocalPreference(String prefName, String key, boolean enableMask) {
        Context context = AppContext.context;
        if (context == null) {
            return null;
        }

        SharedPreferences sh = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);

        String keyE = sh.getString(key, null);
        if (!TextUtils.isEmpty(keyE) && enableMask) {
            String key1 = getPackageKey();
            // If the package key yields nothing, a second fixed key is tried. A success is stored
            // again encrypted under the package key, so the next read takes the first path. When
            // both fail, the result is null.
            String decrypted = decryptDes(keyE, key1);
            if (TextUtils.isEmpty(decrypted)) {
                decrypted = decryptDes(keyE, "LEGACY_DES_KEY");
                if (!TextUtils.isEmpty(decrypted)) {
                    putLocalPreference(prefName, key, decrypted, true);
                }
            }

            if (TextUtils.isEmpty(decrypted)) {
                String.format("LocalPreference::getLocalPreferences failed %s，%s", keyE, key1);
            }
            keyE = decrypted;
        }
        return keyE;
    }

    /**
     * 获取android包名，获取的前8位字符，不足的话后边以0补齐8位
     */
    public static String getPackageKey() {
        // E.g. "ab.cd" gives "ab.cd000". A missing context or an empty name falls back to
        // "unknow", giving "unknow00". The eight characters serve as the DES key in desCipher.
        String pkgName = "";

        try {
            pkgName = AppContext.context.getApplicationContext().getPackageName();
        } catch (Throwable e) {
        }
        if (TextUtils.isEmpty(pkgName)) {
            pkgName = "unknow";
        }
        pkgName += "00000000";
        return pkgName.substring(0, 8);
    }


    /**
     * Lowercase hex of the SHA-1 of the UTF-8 bytes, always 40 characters; blank input or any
     * exception gives null.
     */
    public static String sha1Digest(String value) {
        try {
            if (isBlank(value)) {
                return null;
            }

            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(value.getBytes("UTF-8"));
            byte[] bytes = md.digest();

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; ++i) {
                sb.append(String.format("%02x", bytes[i]));
            }

            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same computation and null cases as sha1Digest.
     */
    public static String sha1Hex(String value) {
        try {
            if (isBlank(value)) {
                return null;
            }

            MessageDigest md = MessageDigest.getInstance("SHA-1");
            md.update(value.getBytes("UTF-8"));
            byte[] bytes = md.digest();

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; ++i) {
                sb.append(String.format("%02x", bytes[i]));
            }

            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Starts from a default map built from k, holding resultStatus, memo and an empty result. The
     * default is replaced wholesale by parseResultMap's output. Only when parsing throws, for
     * example on null or on a segment lacking "={", is the default returned, after logging through
     * PayLog.
     */
    public static Map<String, String> parseAlipayResult(String resultString) {
        k alipayResult = k.b(k.CANCELED.a());
        Map<String, String> resultMap = new HashMap<>();
        resultMap.put("resultStatus", Integer.toString(alipayResult.a()));
        resultMap.put("memo", alipayResult.b());
        resultMap.put("result", "");
        try {
            resultMap = parseResultMap(resultString);
        } catch (Throwable e) {
            PayLog.error("biz", "FormatResultEx", e);
        }
        return resultMap;
    }

    /**
     * Splits on ';' and maps each key={value} segment's key to the text between "={" and the last
     * '}', e.g. "a={1};b={x}" gives a to 1 and b to x. A ';' inside a value splits it apart, and a
     * segment without "={" or '}' throws StringIndexOutOfBoundsException.
     */
    public static Map<String, String> parseResultMap(String resultString) {
        String[] keyValues = resultString.split(";");
        Map<String, String> map = new HashMap<String, String>();
        for (String keyValue : keyValues) {
            String key = keyValue.substring(0, keyValue.indexOf("={"));
            String keyWithBrace = TextBuilder.concat(key, "={");
            int start = keyValue.indexOf(keyWithBrace);
            String subValue = keyValue.substring(start + keyWithBrace.length(),
                    keyValue.lastIndexOf("}"));
            map.put(key, subValue);
        }
        return map;
    }

    /**
     * Looks inside each result={...} segment for an '&'-separated trade_token field, quoted or
     * bare, e.g. result={a=1&trade_token="T9"} gives T9. A later result segment overrides an
     * earlier one, and no match gives null.
     */
    public static String parseTradeToken(String resultString) {
        String tradeNo = null;
        if (TextUtils.isEmpty(resultString)) {
            return tradeNo;
        }
        String[] keyValues = resultString.split(";");
        for (int k = 0; k < keyValues.length; k++) {
            if (keyValues[k].startsWith("result={")
                    && keyValues[k].endsWith("}")) {
                String fourthResultString = keyValues[k].substring(8,
                        keyValues[k].length() - 1); // 8表示的是去除result={
                String[] fourthKeyValues = fourthResultString.split("&");
                for (int m = 0; m < fourthKeyValues.length; m++) {
                    if (fourthKeyValues[m].startsWith("trade_token=\"")
                            && fourthKeyValues[m].endsWith("\"")) {
                        // 13 is the length of trade_token=" with its opening quote, and 12 below
                        // is the length without it; the closing quote is cut by length - 1.
                        tradeNo = fourthKeyValues[m].substring(13,
                                fourthKeyValues[m].length() - 1);
                        break;
                    } else if (fourthKeyValues[m].startsWith("trade_token=")) {
                        tradeNo = fourthKeyValues[m].substring(12);
                        break;
                    }
                }
            }
        }
        return tradeNo;
    }

    /**
     * Updates the value through the content provider at authority + "/long/" + key; no scheme is
     * added, so authority is used exactly as given. appContext must be set first, otherwise it
     * logs and returns. Failures go to logException.
     */
    public static synchronized void updateLongValue(String key, Long value) {
        try {
            if (appContext == null) {
                logError("init error , ContentResolverHelper context == null");
                return;
            }
            ContentResolver contentResolver = appContext.getContentResolver();
            StringBuilder sb = new StringBuilder();
            sb.append(authority).append("/").append("long").append("/")
                    .append(key);
            Uri uri = Uri.parse(sb.toString());
            ContentValues values = new ContentValues();
            values.put("value", value);
            contentResolver.update(uri, values, null, null);
        } catch (Exception e) {
            logException(e);
        }
    }


    public static IRemoteService store;
    /**
     * Context whose content resolver updateLongValue uses; it must be set before that method is
     * called.
     */
    public static Context appContext;
    /**
     * URI prefix for updateLongValue.
     */
    public static String authority;
    /** Whether the preferences are reached through the content provider at authority. */
    public static boolean useContentResolver;


    /**
     * Decrypt-mode shorthand for desCipher; null on any failure.
     */
    public static String decryptDes(String content, String password) {
        return desCipher(Cipher.DECRYPT_MODE, content, password);
    }

    public static byte[] bytes;
    public static ServiceConnection conn = null;

    /**
     * Only images get a path: a hidden sibling ".<name>.thumbnail" for extensions jpg, jpeg, png
     * or webp in any case, e.g. a/Photo.JPG maps to a/.Photo.JPG.thumbnail. Other extensions give
     * null. Only the path is computed.
     */
    public static final File getThumbnailFile(File file) {
        File thumbnail = null;
        String extension = kotlin.io.FilesKt.getExtension(file);
        if (new Regex("jpg|jpeg|png|webp", RegexOption.IGNORE_CASE).matches(extension)) {
            String thumbnailName = "." + file.getName() + ".thumbnail";
            thumbnail = new File(file.getParent(), thumbnailName);
        }
        return thumbnail;
    }

    /**
     * Decodes the image, center-crops and scales it to 100x100 with ThumbnailUtils, and saves it
     * as PNG at getThumbnailFile's path. The path is returned only when the file was newly created
     * and written. An existing thumbnail, a non-image, a missing file or a write failure gives
     * null. An IOException from createNewFile is rethrown unchecked.
     */
    public static final String createThumbnail(File file) {
        try {
            String path = null;
            if (file.exists() && file.isFile()) {
                File thumbnail = getThumbnailFile(file);
                if (thumbnail != null) {
                    Bitmap bitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(file.getAbsolutePath()),
                            100, 100);
                    if (thumbnail.createNewFile()) {
                        try {
                            FileOutputStream stream = new FileOutputStream(thumbnail);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            stream.flush();
                            stream.close();
                            path = thumbnail.getAbsolutePath();
                        } catch (Exception e) {
                            // 写入失败时不返回缩略图路径
                        }
                    }
                }
            }
            return path;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Cuts at the last dot: "a.b.txt" gives "a.b", ".hidden" gives "", and a name without a dot is
     * returned whole.
     */
    public static final String getFileNameWithoutSuffix(File file) {
        String name = file.getName();
        int dotIndex = name.lastIndexOf(".");
        if (dotIndex < 0) {
            return file.getName();
        }
        return file.getName().substring(0, dotIndex);
    }

    /**
     * Reads the JSON list stored under convert_record_list and keeps only records with a non-null
     * convert id. Returns null when nothing is stored or Gson yields null; malformed JSON throws
     * from Gson.
     */
    public static final ArrayList<RecordBean> getConvertRecords() {
        String json = new PrefsStore("doc_convert_record").getString("convert_record_list", "");
        if (json.length() > 0) {
            Type type = new RecordListType().getType();
            List<RecordBean> records = (List<RecordBean>) new Gson().fromJson(json, type);
            if (records != null) {
                ArrayList<RecordBean> filtered = new ArrayList<>();
                for (RecordBean record : records) {
                    if (record.getConvertId() != null) {
                        filtered.add(record);
                    }
                }
                return new ArrayList<>(filtered);
            }
        }
        return null;
    }

    /**
     * Returns one fixed gateway address when EnvUtils.a() is true and another otherwise. Neither
     * context nor the isEmpty call changes the result.
     */
    public static String getGatewayUrl(Context context) {
        if (EnvUtils.a()) {
            return "https://mobilegw.alipaydev.com/mgw.htm";
        }
        if (context == null) {
            return "https://mobilegw.alipay.com/mgw.htm";
        }
        TextUtils.isEmpty("https://mobilegw.alipay.com/mgw.htm");
        return "https://mobilegw.alipay.com/mgw.htm";
    }

    /**
     * Read-modify-write of the stored list. The first record whose convert id equals bean's is
     * replaced, otherwise bean is appended; when nothing is stored, the list becomes just bean.
     * Stored ids are non-null after filtering, so a bean with a null id is always appended.
     */
    public static final void updateConvertRecord(RecordBean bean) {
        ArrayList<RecordBean> list = getConvertRecords();
        if (list != null) {
            boolean found = false;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (equalsSafe(list.get(i).getConvertId(), bean.getConvertId())) {
                    list.set(i, bean);
                    found = true;
                    break;
                }
            }
            if (!found) {
                list.add(bean);
            }
        } else {
            list = kotlin.collections.CollectionsKt.arrayListOf(new RecordBean[]{bean});
        }
        String json = new Gson().toJson(list);
        PrefsStore prefsStore = new PrefsStore("doc_convert_record");
        prefsStore.editor.putString(prefsStore.keyOf("convert_record_list"), json);
        prefsStore.save();
    }

    /**
     * Removes only the first record with an equal convert id, and rewrites the list even when
     * nothing matched. When nothing is stored, no write happens. Records with null ids were
     * already dropped by getConvertRecords, so the rewrite discards them as well.
     */
    public static final void removeConvertRecord(RecordBean bean) {
        ArrayList<RecordBean> allRecord = getConvertRecords();
        if (allRecord != null) {
            Iterator<RecordBean> iterator = allRecord.iterator();
            while (iterator.hasNext()) {
                RecordBean record = iterator.next();
                if (equalsSafe(record.getConvertId(), bean.getConvertId())) {
                    iterator.remove();
                    break;
                }
            }
            String json = new Gson().toJson(allRecord);
            PrefsStore prefsStore = new PrefsStore("doc_convert_record");
            prefsStore.editor.putString(prefsStore.keyOf("convert_record_list"), json);
            prefsStore.save();
        }
    }

    /**
     * Never returns. Errors and RuntimeExceptions are rethrown as they are, and other throwables
     * are wrapped in a RuntimeException. The return type lets callers write throw propagate(t).
     */
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (!(t instanceof RuntimeException)) {
            throw new RuntimeException(t);
        }
        throw (RuntimeException) t;
    }

    /**
     * false hides with GONE, so the view gives up its layout space rather than turning INVISIBLE.
     */
    @BindingAdapter(requireAll = false, value = "isVisible")
    public static final void setVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Inverse of isVisible: true gives GONE, false VISIBLE.
     */
    @BindingAdapter("isGone")
    public static final void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * Both attributes are required, and nothing loads while radius is null. A null path loads the
     * placeholder drawable instead. Center crop runs before the round-corner transform, so the
     * corners are cut from the cropped image.
     */
    @BindingAdapter({"thumbnail", "thumbnailRadius"})
    public static final void loadThumbnail(ImageView view, String path, Float radius) {
        if (radius != null) {
            Object model = path == null ? Integer.valueOf(R.drawable.common_ic_fold) : path;
            BitmapTransformation[] transformations = new BitmapTransformation[2];
            transformations[0] = new CenterCrop(view.getContext());
            float radiusValue = radius;
            transformations[1] = new RoundCornerTransform(view.getContext(), radiusValue);
            ImageLoader.loadTransformedImage(model, view, ScaleType.NONE, 0, 0, transformations);
        }
    }

    /**
     * colorRes is a color resource id resolved through the view's resources, not a color value.
     */
    @BindingAdapter("textColor")
    public static final void setTextColor(TextView textView, int colorRes) {
        Context context = textView.getContext();
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /**
     * marginTop is truncated to whole pixels and written into the existing params object. Params
     * of other types are left unchanged.
     */
    @BindingAdapter("android:layout_marginTop")
    public static final void setMarginTop(View view, float marginTop) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).topMargin = (int) marginTop;
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).topMargin = (int) marginTop;
        } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) layoutParams).topMargin = (int) marginTop;
        } else if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams).topMargin = (int) marginTop;
        }
    }

    @BindingAdapter("android:background")
    public static final void setBackgroundRes(View view, int backgroundRes) {
        view.setBackgroundResource(backgroundRes);
    }

    /**
     * With isThrottleFirst, a listener is installed only if more than 1000 ms have passed since
     * the previous throttled call for any view, and lastClickTime is updated on every such call.
     * The check happens at binding time, not at click time. Without throttling, a listener is
     * always installed, with 1 instead of 0 as its first argument.
     */
    @BindingAdapter(requireAll = false, value = {"onClickCommand", "isThrottleFirst"})
    public static final void setOnClickCommand(View view, ClickCommand<View> command, boolean isThrottleFirst) {
        if (isThrottleFirst) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastClickTime > 1000) {
                view.setOnClickListener(new DelegateClickListener(0, command));
            }
            lastClickTime = currentTimeMillis;
        } else {
            view.setOnClickListener(new DelegateClickListener(1, command));
        }
    }

    /**
     * Builds a content URI through the FileProvider whose authority is the package name plus
     * ".fileprovider", and grants toPackage read access to it. A missing file gives null. A file
     * outside the provider's configured paths makes getUriForFile throw IllegalArgumentException.
     */
    public static final Uri getShareUri(File file, String toPackage) {
        if (!file.exists()) {
            return null;
        }
        Context context = AppContext.instance.getContext();
        Context applicationContext = context.getApplicationContext();
        Uri uriForFile = FileProvider.getUriForFile(context, applicationContext.getPackageName() + ".fileprovider",
                file);
        context.grantUriPermission(toPackage, uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uriForFile;
    }

    /**
     * Runs the caller's block on a fresh builder, then copies url, title and extras; a null url
     * becomes an empty string.
     */
    public static final WebParams buildWebParams(Function1<? super WebParamsBuilder, Unit> block) {
        WebParamsBuilder builder = new WebParamsBuilder();
        block.invoke(builder);
        String url = builder.url;
        return new WebParams(url == null ? "" : url, builder.title, builder.extras, null);
    }

    /**
     * Decodes the string with Codec and treats the image as 480 dpi, so BitmapFactory scales it to
     * the screen density, e.g. 300x300 becomes 150x150 on a 240 dpi screen. Any failure, including
     * a null context, gives null.
     */
    public static Drawable decodeDrawable(String base64, Context context) {
        BitmapDrawable drawable = null;
        ByteArrayInputStream stream = null;
        try {
            stream = new ByteArrayInputStream(Codec.decode(base64));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDensity = 480;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            drawable = new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable e) {
            // 解码失败时返回 null
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Throwable e) {
                }
            }
        }
        return drawable;
    }

    /**
     * EXIF orientations 2 to 8 select the matrix that undoes them; 1 and any other value leave an
     * identity matrix, and the same bitmap is returned. The mapped bounds give the output size,
     * and their offset is removed afterwards so the content lands inside the canvas.
     */
    public static Bitmap rotateImageExif(Bitmap bitmap, BitmapPool pool, int exifOrientation) {
        Matrix matrix = new Matrix();
        switch (exifOrientation) {
            case 2:
                matrix.setScale(-1.0F, 1.0F);
                break;
            case 3:
                matrix.setRotate(180.0F);
                break;
            case 4:
                matrix.setRotate(180.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 5:
                matrix.setRotate(90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 6:
                matrix.setRotate(90.0F);
                break;
            case 7:
                matrix.setRotate(-90.0F);
                matrix.postScale(-1.0F, 1.0F);
                break;
            case 8:
                matrix.setRotate(-90.0F);
                break;
            default:
                break;
        }
        if (matrix.isIdentity()) {
            return bitmap;
        }
        // E.g. 100x50 with orientation 6 maps to bounds (-50, 0, 0, 100), giving a 50x100 output
        // that postTranslate shifts right by 50.
        RectF bounds = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        int width = Math.round(bounds.width());
        int height = Math.round(bounds.height());
        Bitmap.Config config = getSafeConfig(bitmap);
        Bitmap result = pool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }
        matrix.postTranslate(-bounds.left, -bounds.top);
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return result;
    }

    /**
     * Bitmap.getConfig can return null for some formats; ARGB_8888 is used in that case.
     */
    public static Bitmap.Config getSafeConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    /**
     * Posts a new list holding the current value followed by list, leaving both inputs unmodified.
     * postValue delivers later on the main thread, so getValue here does not see a value posted
     * but not yet delivered.
     */
    public static final void plusAssign(MutableLiveData data, List list) {
        List value = (List) data.getValue();
        if (value == null) {
            value = EmptyList.INSTANCE;
        }
        ArrayList merged = new ArrayList<>();
        merged.addAll(value);
        merged.addAll(list);
        data.postValue(merged);
    }

    public static final Object peekOrNull(Stack stack) {
        return stack.empty() ? null : stack.peek();
    }

    /**
     * Unwraps parameterized types until a Class remains, e.g. List<String> gives List.class.
     * Wildcards, type variables and generic array types throw IllegalArgumentException.
     */
    public static Class<?> getRawType(Type type) {
        while (!(type instanceof Class)) {
            if (!(type instanceof ParameterizedType)) {
                throw new IllegalArgumentException("TODO");
            }
            type = ((ParameterizedType) type).getRawType();
        }
        return (Class<?>) type;
    }

    /**
     * Returns defaultValue for a null map, a missing key or a key mapped to null.
     */
    public static String getStringOrDefault(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        String value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Writes every entry of map and commits synchronously on the calling thread.
     */
    public static void putStrings(Context context, String prefName, Map<String, String> map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        if (editor != null) {
            for (String key : map.keySet()) {
                editor.putString(key, map.get(key));
            }
            editor.commit();
        }
    }

    /**
     * Read-only mounts also count as available, so a true result does not mean writes will
     * succeed.
     */
    public static boolean isExternalStorageAvailable() {
        String externalStorageState = Environment.getExternalStorageState();
        return externalStorageState != null && externalStorageState.length() > 0
                && (externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro"))
                && Environment.getExternalStorageDirectory() != null;
    }

    /**
     * Besides primitives and their eight wrappers, String and Void also count.
     */
    public static boolean isPrimitiveOrWrapper(Class<?> clazz) {
        if (clazz.isPrimitive()) {
            return true;
        }
        if (clazz.equals(String.class)) {
            return true;
        }
        if (clazz.equals(Integer.class)) {
            return true;
        }
        if (clazz.equals(Long.class)) {
            return true;
        }
        if (clazz.equals(Double.class)) {
            return true;
        }
        if (clazz.equals(Float.class)) {
            return true;
        }
        if (clazz.equals(Boolean.class)) {
            return true;
        }
        if (clazz.equals(Short.class)) {
            return true;
        }
        if (clazz.equals(Character.class)) {
            return true;
        }
        if (clazz.equals(Byte.class)) {
            return true;
        }
        if (clazz.equals(Void.class)) {
            return true;
        }
        return false;
    }

    /**
     * Lines are joined with their line breaks removed. Null is returned only when the file is
     * missing; a read error returns whatever was read before it.
     */
    public static String readFile(String dir, String fileName) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            File file = new File(dir, fileName);
            if (!file.exists()) {
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // 读取失败时返回已读到的内容
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable e) {
                }
            }
        }
        return builder.toString();
    }

    /**
     * Output is a 4-byte little-endian header holding text.length(), the UTF-16 char count rather
     * than the byte count, then the gzip of the UTF-8 bytes, all URL-safe Base64 encoded. E.g.
     * "héllo" stores 5 although its UTF-8 form is 6 bytes. Only URL_SAFE is set, so padding and
     * line breaks remain. Any exception gives an empty string.
     */
    public static String compressToBase64(String text) {
        try {
            byte[] header = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(text.length()).array();
            ByteArrayOutputStream baos = new ByteArrayOutputStream(text.length());
            GZIPOutputStream os = new GZIPOutputStream(baos);
            os.write(text.getBytes("UTF-8"));
            os.close();
            baos.close();
            byte[] result = new byte[baos.toByteArray().length + 4];
            System.arraycopy(header, 0, result, 0, 4);
            System.arraycopy(baos.toByteArray(), 0, result, 4, baos.toByteArray().length);
            return Base64.encodeToString(result, Base64.URL_SAFE);
        } catch (Exception e) {
            return "";
        }
    }

    // 不声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is erased at run time,
        // so the checked exception is thrown unchanged without being declared. The
        // RuntimeException return type lets callers write throw sneakyThrow(e); the method itself
        // never returns.
        throw (T) thrown;
    }
}
