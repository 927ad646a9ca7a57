/*
 * Plain holder whose public fields start as empty strings. The getters return them unchanged, and
 * callers may also write the fields directly.
 */
package app.net.cloud.config;

/** Mobile country and network codes of the SIM operator ("" when unknown). */
public class CarrierInfo {
    public String mcc = "";
    public String mnc = "";

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }
}
