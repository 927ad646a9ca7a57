// Stand-in for the analytics sender SDK (not in Maven Central): a sender that sends nothing.
package sdk.sender.client;

public class InfocSender {
}
