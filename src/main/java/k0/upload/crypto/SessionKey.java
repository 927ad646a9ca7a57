/*
 * Pairs an AES key with its RSA-wrapped bytes; Encryptor writes the wrapped bytes into each
 * container.
 */
package k0.upload.crypto;

import javax.crypto.SecretKey;

public class SessionKey {
    public SecretKey key;
    public byte[] wrappedKey;

    public SessionKey(SecretKey secret, byte[] data) {
        key = secret;
        wrappedKey = data;
    }
}
