/*
 * Single-method source of the xaid, so SdkConfig's provider can be replaced.
 */
package app.net.cloud.config;

/** Supplies the device id (xaid) of the cloud-message requests. */
public interface IdProvider {
    String getXaid();
}
