/*
 * Turns report events into framed binary packets. A singleton holds the event table, the
 * common-field entry found in it, and a map of shared field values. Once `initialized` is true and
 * `fillCommonValues` has run, `encodeEvent` (driven by the table, by name) or `encodeEventById`
 * (fixed layouts per numeric id) serializes an event body. `wrapPacket` then puts a common-field
 * block in front of that body and a 13-byte header in front of both, carrying a length, a version
 * byte, `sdkType` and a CRC32. When no common-field entry was found, `wrapPacket` writes the
 * common fields by hand and caches the unchanging part in `InfocUtils.bytes`.
 */
package infoc.report;

import infoc.config.ReportConfig;
import analytics.common.CommonInfo;
import app.report.core.ReportClient;
import k0.upload.model.ReportEntry;
import infoc.table.EventTable;

import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.TimeZone;
import java.util.zip.CRC32;

public class DataParser {
    /**
     * Maps event names to their `ReportEntry` layout; it is also searched under `publicName` for
     * the common-field entry.
     */
    public EventTable<String, ReportEntry> eventTable;
    /**
     * Entry found under `publicName` by `fillCommonValues`; while it is null, `wrapPacket` uses
     * the hand-built common block instead of serializing `commonValues`.
     */
    public ReportEntry currentEvent;
    /**
     * Values serialized with `currentEvent` as the packet prefix. `fillCommonValues` merges device
     * fields into it, and `wrapPacket` writes timestamps into it without a null check, so it must
     * be set before packets are wrapped with a non-null `currentEvent`.
     */
    public ContentValues commonValues;
    /**
     * Guard checked first by `fillCommonValues` and both encode methods; while false they throw in
     * debug mode, otherwise report the error and return without output.
     */
    public boolean initialized;
    /**
     * Copied as a 4-byte field into every packet header.
     */
    public int sdkType;
    /**
     * Key of the common-field entry in `eventTable`.
     */
    public String publicName;

    public static DataParser instance;

    public DataParser() {
    }

    /**
     * Creates the shared instance on the first call; the second null check inside the lock stops
     * two threads that both saw null from each building one.
     */
    public static DataParser getInstance() {
        if (instance == null)
            synchronized (DataParser.class) {
                if (instance == null) {
                    instance = new DataParser();
                }
            }
        return instance;
    }

    /**
     * Resolves `currentEvent`, then, when analytics is enabled, copies device and app fields into
     * `commonValues`. The device map is built once into `commonInfo.commonValues` and reused by
     * later calls.
     */
    public void fillCommonValues() {
        if (!initialized) {
            if (InfocUtils.DEBUG_MODE)
                throw new RuntimeException("init fail ,please check !");
            else
                InfocUtils.reportError("DataParseHandler ,initJsonData fail");
            return;
        }
        // A null table leaves `currentEvent` as it was.
        if (eventTable != null) {
            currentEvent = eventTable.get(publicName);
            // A missing entry is only logged; packets are then wrapped with the hand-built block
            // in `wrapPacket`.
            if (currentEvent == null) {
                InfocUtils.logError("公共字段获取为空，请检查时是否放入.dat文件，或者init时传入的publicName是否正确，如果只使用分析功能，不上报数据，可以忽略该条日志");
            }
        }
        if (ReportConfig.analyticsEnabled && commonValues != null) {
            CommonInfo commonInfo = ReportConfig.commonInfo;
            if (commonInfo != null) {
                // The device map is filled only on the first call, so values that change later,
                // such as language or uid, keep their first reading until this cached map is
                // cleared.
                if (commonInfo.commonValues == null) {
                    commonInfo.commonValues = new ContentValues();
                    // 手动添加字段
                    commonInfo.commonValues.put("_cmid", "");
                    Context context = commonInfo.context;
                    // Stays "PARAM_ERROR" when the settings lookup throws.
                    String androidId = "PARAM_ERROR";
                    try {
                        androidId = Settings.System.getString(context.getContentResolver(), "android_id");
                    } catch (Exception e) {
                        // 取不到时使用默认值
                    }
                    commonInfo.commonValues.put("_xaid", androidId);
                    commonInfo.commonValues.put("", commonInfo.getPlatformCode());
                    commonInfo.commonValues.put("", commonInfo.getSubVersion());
                    // SDK版本
                    commonInfo.commonValues.put("_version_sdk", ReportConfig.sdkVersion);
                    // 产品版本
                    commonInfo.commonValues.put("_version_app", commonInfo.getAppVersion());
                    // 市场渠道号
                    commonInfo.commonValues.put("_channel", commonInfo.channel);
                    // 语言
                    commonInfo.commonValues.put("_language", commonInfo.getLanguage());
                    // 设备品牌
                    String brand = "PARAM_ERROR";
                    // Each `Build` read has its own try block, so one failure leaves only that
                    // field at its placeholder instead of abandoning the whole map.
                    try {
                        brand = Build.BRAND;
                    } catch (Exception e) {
                    }
                    commonInfo.commonValues.put("_brand", brand);
                    // 设备型号
                    String model = "PARAM_ERROR";
                    try {
                        model = Build.MODEL;
                    } catch (Exception e) {
                    }
                    commonInfo.commonValues.put("_model", model);
                    // 时区
                    commonInfo.commonValues.put("_timezone", TimeZone.getDefault().getID());
                    // 包名
                    commonInfo.commonValues.put("_package", commonInfo.context.getPackageName());
                    // 操作系统版本
                    String osVersion = "PARAM_ERROR";
                    try {
                        osVersion = Build.VERSION.RELEASE;
                    } catch (Exception e) {
                    }
                    commonInfo.commonValues.put("_osver", osVersion);
                    commonInfo.commonValues.put("", (byte) 1);
                    // API Level
                    int apiLevel = 0;
                    try {
                        apiLevel = Build.VERSION.SDK_INT;
                    } catch (Exception e) {
                    }
                    commonInfo.commonValues.put("_api_level", (short) apiLevel);
                    // uid
                    commonInfo.commonValues.put("_uid", commonInfo.uid);
                }
                // `putAll` overwrites any key already present in `commonValues` under the same
                // name.
                commonValues.putAll(commonInfo.commonValues);
            }
        }
    }

    /**
     * Writes the id as a 2-byte value, then each field in a fixed order per id, and wraps the
     * result. For example, id 85 with err_code 7 gives 2 id bytes, 4 bytes for 7, then the msg
     * string as `writeStringField` encodes it. An id with no case yields a body holding only the
     * id.
     */
    public byte[] encodeEventById(int eventId, ContentValues contentValues) {
        if (!initialized) {
            if (InfocUtils.DEBUG_MODE)
                throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
            else
                InfocUtils.reportError("DataParseHandler ,initJsonData fail");
            return null;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Ids above 32767 wrap when cast to `short`.
            baos.write(InfocUtils.shortToBytes((short) eventId));
            // 根据id处理数据
            switch (eventId) {
                case 83: {
                    String extra = contentValues.getAsString("extra");
                    InfocUtils.writeStringField(baos, extra);
                    break;
                }
                case 84: {
                    String extra = contentValues.getAsString("extra");
                    InfocUtils.writeStringField(baos, extra);
                    break;
                }
                case 85: {
                    // Unboxing the `Integer` throws `NullPointerException` when "err_code" is
                    // missing; the catch below turns that into a null return.
                    int err_code = contentValues.getAsInteger("err_code");
                    baos.write(InfocUtils.intToBytes(err_code));
                    String msg = contentValues.getAsString("msg");
                    InfocUtils.writeStringField(baos, msg);
                    break;
                }
                case 86: {
                    String activity_name = contentValues.getAsString("activity_name");
                    InfocUtils.writeStringField(baos, activity_name);
                    // As with err_code, a missing "resume_time" or "pause_time" makes the unboxing
                    // throw, and the method returns null.
                    long resume_time = contentValues.getAsLong("resume_time");
                    baos.write(InfocUtils.longToBytes(resume_time));
                    long pause_time = contentValues.getAsLong("pause_time");
                    baos.write(InfocUtils.longToBytes(pause_time));
                    break;
                }
                case 87: {
                    String expid = contentValues.getAsString("expid");
                    InfocUtils.writeStringField(baos, expid);
                    String event = contentValues.getAsString("event");
                    InfocUtils.writeStringField(baos, event);
                    String msg = contentValues.getAsString("msg");
                    InfocUtils.writeStringField(baos, msg);
                    break;
                }
            }

            baos.flush();
            baos.close();
            byte[] bytes = baos.toByteArray();
            if (bytes == null) {
                InfocUtils.logError(eventId + "");
                return null;
            }
            bytes = wrapPacket(bytes);
            return bytes;
        } catch (Exception e) {
            InfocUtils.logException(e);
        }
        return null;
    }

    /**
     * Looks up the event's layout by name and serializes `contentValues` through it. Returns null
     * when the table or the entry is missing or serialization yields null. Only `IOException` is
     * caught here; other exceptions reach the caller.
     */
    public byte[] encodeEvent(String eventName, ContentValues contentValues) {
        if (!initialized) {
            if (InfocUtils.DEBUG_MODE)
                throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
            else
                InfocUtils.reportError("DataParseHandler ,initJsonData fail");
            return null;
        }
        try {
            if (eventTable == null) {
                InfocUtils.logError("" + eventName);
                return null;
            } else {
                ReportEntry entry = eventTable.get(eventName);
                if (entry == null) {
                    InfocUtils.logError("埋点表中未找到" + eventName);
                    return null;
                }
                // 数据封装
                byte[] bytes = InfocUtils.serializeData(entry, contentValues);
                if (bytes == null) {
                    InfocUtils.logError(entry.key + "");
                    return null;
                }
                bytes = wrapPacket(bytes);
                return bytes;
            }
        } catch (IOException e) {
            InfocUtils.logException(e);
        }
        return null;
    }

    // 封装最外层包文
    public final byte[] wrapPacket(byte[] bytes) throws IOException { // 填充公共字段
        String osVersion = "PARAM_ERROR";
        byte[] dataBytes = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int size = 0;
        // Fallback used when no common-field entry was found.
        if (currentEvent == null) { // 无公共字段，手动设置
            InfocUtils.logDebug("");
            CommonInfo commonInfo = ReportConfig.commonInfo;
            if (commonInfo == null)
                InfocUtils.logDebug("");

            try {
                // The fields that do not change between events are serialized once into
                // `InfocUtils.bytes`; later packets reuse that prefix, and only the time and
                // session id below are written fresh.
                if (InfocUtils.bytes == null) {
                    ByteArrayOutputStream baosKey = new ByteArrayOutputStream();
                    baosKey.write(InfocUtils.shortToBytes((short) 1));
                    InfocUtils.writeStringField(baosKey, "");
                    Context context = commonInfo.context;
                    String androidId = "PARAM_ERROR";
                    try {
                        androidId = Settings.System.getString(context.getContentResolver(), "android_id");
                    } catch (Exception e) {
                        // 取不到时使用默认值
                    }
                    InfocUtils.writeStringField(baosKey, androidId);
                    baosKey.write(InfocUtils.shortToBytes(commonInfo.getPlatformCode()));
                    baosKey.write(InfocUtils.shortToBytes(commonInfo.getSubVersion()));
                    // SDK版本
                    InfocUtils.writeStringField(baosKey, ReportConfig.sdkVersion);
                    // 产品版本
                    baosKey.write(InfocUtils.intToBytes(commonInfo.getAppVersion()));
                    // 市场渠道号
                    InfocUtils.writeStringField(baosKey, commonInfo.channel);
                    // 语言
                    InfocUtils.writeStringField(baosKey, commonInfo.getLanguage());
                    // 设备品牌
                    String brand = "PARAM_ERROR";
                    try {
                        brand = Build.BRAND;
                    } catch (Exception e) {
                    }
                    InfocUtils.writeStringField(baosKey, brand);
                    // 设备型号
                    String model = "PARAM_ERROR";
                    try {
                        model = Build.MODEL;
                    } catch (Exception e) {
                    }
                    InfocUtils.writeStringField(baosKey, model);
                    // 时区
                    InfocUtils.writeStringField(baosKey, TimeZone.getDefault().getID());
                    // 包名
                    InfocUtils.writeStringField(baosKey, commonInfo.context.getPackageName());
                    // 操作系统版本
                    try {
                        osVersion = Build.VERSION.RELEASE;
                    } catch (Exception e) {
                    }
                    InfocUtils.writeStringField(baosKey, osVersion);
                    baosKey.write(new byte[] { 1 });
                    // API Level
                    int apiLevel = 0;
                    try {
                        apiLevel = Build.VERSION.SDK_INT;
                    } catch (Exception e) {
                    }
                    baosKey.write(InfocUtils.shortToBytes((short) apiLevel));
                    // uid
                    InfocUtils.writeStringField(baosKey, commonInfo.uid);
                    baosKey.flush();
                    baosKey.close();
                    InfocUtils.bytes = baosKey.toByteArray();
                }
                ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
                baos2.write(InfocUtils.bytes);
                // 汇报时间
                baos2.write(InfocUtils.intToBytes((int) (System.currentTimeMillis() / 1000)));
                // sessionId
                InfocUtils.writeStringField(baos2, ReportClient.getInstance().sessionId);
                dataBytes = baos2.toByteArray();
            } catch (IOException e) {
                InfocUtils.logException(e);
                dataBytes = new byte[0];
            }
        } else {
            // Stamps the shared values with the current time and session before serializing, so
            // each packet carries its own send time.
            if (ReportConfig.analyticsEnabled) {
                commonValues.put("_uptime", (int) (System.currentTimeMillis() / 1000));
                commonValues.put("_sessionid", ReportClient.getInstance().sessionId);
            }
            if (ReportConfig.uptimeEnabled) {
                commonValues.put("uptime", (int) (System.currentTimeMillis() / 1000));
            }
            dataBytes = InfocUtils.serializeData(currentEvent, commonValues);
        }
        // Only `serializeData` can leave this null; the whole packet is then dropped.
        if (dataBytes == null){
            InfocUtils.logError("公共字段为空，不能上报");
            return null;
        }
        baos.write(dataBytes);
        baos.write(bytes);

        baos.flush();
        // Taken before the header exists; the header bytes are added below.
        size = baos.size();
        byte[] dataBody = baos.toByteArray();
        baos.close();

        // crc32
        CRC32 crc32 = new CRC32();
        // If the checksum update throws, `crc32` is nulled and zeros are written in its place.
        try {
            crc32.update(dataBody);
        } catch (Exception err) {
            InfocUtils.logException(err);
            crc32 = null;
        }

        baos = new ByteArrayOutputStream();
        // 13 header bytes, matching the five writes that follow.
        size += (2 // len
                + 1 // status
                + 4 // sdkType
                + 2 // crc32 类型
                + 4 // crc32校验的值
        );
        // 数据包长度
        baos.write(InfocUtils.shortToBytes((short) size));
        // 数据版本
        baos.write(new byte[] { 0x01 });
        baos.write(InfocUtils.intToBytes(sdkType));
        // CRC32类型
        baos.write(InfocUtils.shortToBytes((short) 2));
        // crc32校验
        if (crc32 != null)
            baos.write(InfocUtils.intToBytes((int) crc32.getValue()));
        else
            baos.write(InfocUtils.intToBytes(0));
        baos.write(dataBody);
        baos.flush();
        byte[] reData = baos.toByteArray();
        baos.close();
        return reData;
    }

}
