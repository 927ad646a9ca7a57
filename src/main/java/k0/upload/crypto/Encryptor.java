package k0.upload.crypto;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import lombok.Lombok;

/*
Structure of encrypted container:
=============================================================

1 byte   | version (current version = 1)
1 byte   | reserved (currently 1)

2 byte   | cek_len     in bytes, little endian
1 byte   | mode param  in bytes, currently 12 bytes for iv in GCM mode
1 byte   | mode tag    in bytes, currently 16 bytes for auth tag in GCM mode

2 byte   | payload_len in bytes (cek_cipher len + iv len + cipher_data len), little endian

N byte   | cek_cipher  "session" key used to encrypt data, encrypted with RSA in OAEP (SHA-256) padding mode
12 byte  | iv
N byte   | cipher_data (AES/GCM output, including the 16 byte auth tag)
*/

public class Encryptor {

    public SecureRandom random;
    public KeyManager keyManager;
    public GeneralSecurityException initError = null;

    /**
     * A setup failure is kept and rethrown on every encrypt call, so construction never throws.
     */
    public Encryptor() {
        try {
            random = new SecureRandom();
            keyManager = new KeyManager();
        } catch (GeneralSecurityException ex) {
            initError = ex;
        }
    }

    /**
     * Returns the 8-byte header, then the wrapped key, the IV and the ciphertext.
     */
    public byte[] encrypt(byte[] plainData) {
        try {
            if (initError != null) {
                // Rethrows the stored setup error on every call.
                throw initError;
            }

            SessionKey sess = keyManager.getSessionKey();
            SecretKey key = sess.key;
            byte[] data = sess.wrappedKey;

            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            // A fresh random 12-byte IV per call, because GCM must never reuse an IV with the same
            // key.
            byte[] gcmIV = new byte[12];
            random.nextBytes(gcmIV);

            // A 128-bit tag adds 16 bytes to the ciphertext, matching header byte 5.
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, gcmIV);
            c.init(Cipher.ENCRYPT_MODE, key, gcmParameterSpec);

            byte[] cipher_data = c.doFinal(plainData);

            // Example: a 128-byte wrapped key, 12-byte IV and 100-byte plaintext give 116 + 140 =
            // 256. The container is 264, and bytes 6 and 7 are 0x00 and 0x01.
            int payLoadLength = sess.wrappedKey.length + gcmIV.length + cipher_data.length;
            if (payLoadLength > 0xFFFF) {
                throw new IllegalArgumentException("Payload length " + payLoadLength + " exceeds 65535 bytes");
            }

            int containerLen = 8 + payLoadLength;
            byte[] container = new byte[containerLen];

            container[0] = 1;   //Container version
            container[1] = 1;   //Reserved
            // Lengths are two little-endian bytes, so each field holds 0 to 65535.
            container[2] = (byte) (data.length & 0XFF);
            container[3] = (byte) ((data.length >> 8) & 0XFF);

            container[4] = (byte) gcmIV.length;
            container[5] = (byte) 16;//GCM tag size

            container[6] = (byte) (payLoadLength & 0XFF);
            container[7] = (byte) (payLoadLength >> 8 & 0XFF);

            System.arraycopy(data, 0, container, 8, data.length);
            System.arraycopy(gcmIV, 0, container, 8 + data.length, gcmIV.length);
            System.arraycopy(cipher_data, 0, container, 8 + data.length + gcmIV.length, cipher_data.length);

            return container;

        } catch (Throwable th) {
            throw Lombok.sneakyThrow(th);
        }

    }

    /**
     * The holder class creates the single instance lazily on first access, and class loading makes
     * that thread-safe.
     */
    public static class EncryptorHolder {
        public static final Encryptor instance = new Encryptor();
    }
}
