// Stand-in for the analytics sender SDK (not in Maven Central): the process-wide sender and the
// delegate it wraps. Nothing is sent.
package sdk.sender.client;

public class SenderHolder extends InfocSender {
    public static SenderHolder instance;
    public static InfocSender delegate;
}
