/*
 * Stays null until something assigns it, so readers must handle a null carrier.
 */
package app.net.cloud.config;

/** Carrier of the device, when known. */
public class SdkEnvironment {
    public static CarrierInfo carrierInfo;
}
