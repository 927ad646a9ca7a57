/*
 * Supplies AES session keys to Encryptor, each paired with its RSA-OAEP encryption under a fixed
 * public key. The constructor turns the embedded hex text into an X.509 RSA public key and sets up
 * a 128-bit AES generator. getSessionKey reuses one cached key until it is 1200 seconds old or has
 * been handed out 1000 times. After that it makes a new key.
 */
package k0.upload.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import lombok.Lombok;

public class KeyManager {
    /**
     * Static, so this lock is shared by every KeyManager instance.
     */
    public static final Object lock = new Object();
    public SessionKey cachedKey;
    /**
     * Time in seconds when the cached key was installed.
     */
    public long lastRefresh;
    public KeyGenerator keyGenerator;
    public PublicKey publicKey;
    public int useCount;

    public KeyManager() throws GeneralSecurityException {

        SecureRandom secureRandom = new SecureRandom();

        String publicKeyHex = "30819f300d06092a864886f70d010101050003818d0030818902818100b646df99e524554bcb6eb8ad331f94cd142a79546abae324cb52afe5551ad9db5ae41c2ea1fd62a23c3ef137f581274fab30475b55a68142775f8b1d80bf4548e0d10d9d866b7d0af7a52f75cafda3a22fcdafc99740915960dcec35e893f3c202b580b1e8dd2e9b43395d2bf36a1a9b51d5506be8fa56ccbed79d3558d356cf0203010001";

        try {
            // Each pair of hex characters becomes one byte; for example, "a5" gives 0xA5.
            byte[] data = new byte[publicKeyHex.length() / 2];

            int n = 0;

            while (n < publicKeyHex.length()) {
                char high = publicKeyHex.charAt(n);
                char low = publicKeyHex.charAt(n + 1);
                data[n / 2] = (byte) ((Character.digit(high, 16) << 4)
                        + Character.digit(low, 16));
                n += 2;
            }
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(data);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            publicKey = keyFactory.generatePublic(keySpec);

            keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128, secureRandom);
            useCount = 0;
            lastRefresh = 0;
        } catch (Throwable th) {
            throw Lombok.sneakyThrow(th);
        }
    }

    public SessionKey getSessionKey() {
        try {
            long now = System.currentTimeMillis() / 1000;

            synchronized (lock) {
                // Since lastRefresh starts at 0, the first call with a real clock falls through
                // and creates a key. Example: a key made at second 5000 is reused up to second
                // 6199, unless its use count reaches 1000 first.
                if ((now - lastRefresh) < 1200L && useCount < 1000) {
                    useCount++;
                    return cachedKey;
                }
            }

            // The new key is built and wrapped outside the lock, so two threads can each build one
            // at the same time.
            SecretKey secretKey = keyGenerator.generateKey();
            Cipher c = Cipher.getInstance("RSA/ECB/OAEPwithSHA-256andMGF1Padding");
            c.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] data = c.doFinal(secretKey.getEncoded());
            SessionKey sessionKey = new SessionKey(secretKey, data);

            synchronized (lock) {

                // This check is repeated under the lock. Only the first thread to get here after
                // expiry installs its key; later threads drop their own key and return the
                // installed one.
                if ((now - lastRefresh) >= 1200L || useCount >= 1000) {
                    cachedKey = sessionKey;
                    lastRefresh = now;
                    useCount = 0;
                }
                // The count goes up after the reset, so a fresh key starts at one use.
                useCount++;

                return cachedKey;
            }
        } catch (Throwable th) {
            throw Lombok.sneakyThrow(th);
        }
    }
}
