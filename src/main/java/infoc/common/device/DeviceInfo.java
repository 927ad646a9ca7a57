package infoc.common.device;

/**
 * Device brand and model (looked up once from system properties and kept here) and the ROM
 * description built from vendor properties.
 */
public class DeviceInfo {
    public static String brand;
    public static String model;

    public static String getProp(String key, String defaultValue) {
        return SystemProps.get(key, defaultValue);
    }

    public static class RomInfo {
        public final String name;
        public final String version;
        public final String extra;

        public RomInfo(String name, String version, String extra) {
            this.name = name;
            this.version = version;
            this.extra = extra;
        }
    }
}
