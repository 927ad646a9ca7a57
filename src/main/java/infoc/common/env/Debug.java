/*
 * Supplies the values for the common block of each analytics record through one Config whose
 * getters read the live user session, the device ids and the cloud API client on every call.
 * Nothing is cached, so a value changes in the next record as soon as its source does, for example
 * the account id after a login. Region works the same way, reading the default locale's country
 * each time it is asked.
 */
package infoc.common.env;

import java.util.Locale;

import app.cloud.invite.CloudApiProvider;
import app.user.session.UserSession;
import app.util.DeviceIds;

/**
 * Environment of the analytics reporter: the ids and channel values put into every record's
 * common block, read from the user session and the device, and the device region.
 */
public class Debug {

    public interface Config {
        String getXaid();

        String getVersion();

        String getAccountId();

        String getUuid();

        int getShareLevel();

        String getSuperValue();

        String getOrigin();

        String getSrcChannel();

        String getBinaryVersion();

        String getImei();
    }

    public static class Region {
        public String getCountry() {
            return Locale.getDefault().getCountry();
        }
    }

    /**
     * Not final, so code that assigns Debug.config swaps every getter at once; the default below
     * reads its sources afresh on each call.
     */
    public static Config config = new Config() {
        @Override
        public String getXaid() {
            return DeviceIds.INSTANCE.getAndroidId();
        }

        @Override
        public String getVersion() {
            return CloudApiProvider.INSTANCE.getClientVersion();
        }

        @Override
        public String getAccountId() {
            return UserSession.INSTANCE.getAccountId();
        }

        @Override
        public String getUuid() {
            // Returns the same Android id as getXaid, so both fields of a record hold one value.
            return DeviceIds.INSTANCE.getAndroidId();
        }

        @Override
        public int getShareLevel() {
            return UserSession.INSTANCE.getShareLevel();
        }

        @Override
        public String getSuperValue() {
            return UserSession.INSTANCE.getSuperFlag();
        }

        @Override
        public String getOrigin() {
            return UserSession.INSTANCE.getOrigin();
        }

        @Override
        public String getSrcChannel() {
            return UserSession.INSTANCE.getSrcChannel();
        }

        @Override
        public String getBinaryVersion() {
            return UserSession.INSTANCE.getBuildVersion();
        }

        @Override
        public String getImei() {
            return DeviceIds.INSTANCE.getImei();
        }
    };

    public static final Region region = new Region();
}
