package o;

import com.nimbusds.jose.JOSEException;

import javax.crypto.SecretKey;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.KeyParameter;

public class AesGcmUtils {
    /**
     * Creates a new AES engine for the specified key and operation mode.
     *
     * @param key         The AES key. Must have been validated already. Must not be
     *                    {@code null}.
     * @param forEncryption {@code true} to obtain and AES engine for encryption,
     *                      {@code false} for decryption.
     * @return The corresponding AES/ECB engine.
     */
    public static AESEngine createAesEngine(final SecretKey key, final boolean forEncryption) {

        AESEngine aes = new AESEngine();

        aes.init(forEncryption, new KeyParameter(key.getEncoded()));

        return aes;
    }
    /**
     * Creates a new AES/GCM cipher for the specified key, operation mode and
     * authentication data.
     *
     * @param key            The AES key. Must have been validated already. Must not
     *                       be {@code null}.
     * @param forEncryption    {@code true} to initialise the cipher for
     *                       encryption, {@code false} for decryption.
     * @param iv             The initialisation vector. Must have been validated
     *                       already. Must not be {@code null}.
     * @param authData       The authentications data. Must not be {@code null}.
     *
     * @return The configured AES/GCM/NoPadding cipher.
     */
    private static GCMBlockCipher createGcmCipher(final SecretKey key,
                                                 final boolean forEncryption,
                                                 final byte[] iv,
                                                 final byte[] authData) {

        GCMBlockCipher aesGcm = new GCMBlockCipher(createAesEngine(key, forEncryption));

        aesGcm.init(forEncryption, new AEADParameters(new KeyParameter(key.getEncoded()), 128, iv, authData));

        return aesGcm;
    }
    /**
     * Encrypts the specified clear text with AES/GCM.
     *
     * @param cek               The content encryption key (CEK). Must not be
     *                          {@code null}.
     * @param iv                The initialisation vector (IV) for GCM. Must have been
     *                          generated already. Must not be {@code null}.
     * @param clearText         The data to encrypt, can be empty. Must not be
     *                          {@code null}.
     * @param additionalAuthData The data to authenticate but not encrypt.
     *
     * @return The encryption result, with cipher text and its authentication
     *         tag.
     * @throws JOSEException If the GCM authentication tag couldn't be generated.
     */
    public static GcmEncryptionResult encrypt(final SecretKey cek,
                                              final byte[] iv,
                                              final byte[] clearText,
                                              final byte[] additionalAuthData)
            throws JOSEException {

        GCMBlockCipher cipher = createGcmCipher(cek, true, iv, additionalAuthData);

        int outputSize = cipher.getOutputSize(clearText.length);
        byte[] output = new byte[outputSize];
        int procLen = cipher.processBytes(clearText, 0, clearText.length, output, 0);

        int retLen;
        try {
            retLen = cipher.doFinal(output, procLen);
        } catch (InvalidCipherTextException e) {
            throw new JOSEException("Couldn't generate GCM authentication tag: " + e.getMessage(), e);
        }

        int cipherTextLen = procLen + retLen - 16;
        byte[] cipherText = new byte[cipherTextLen];
        byte[] authTag = new byte[16];
        System.arraycopy(output, 0, cipherText, 0, cipherText.length);
        System.arraycopy(output, cipherTextLen, authTag, 0, authTag.length);

        return new GcmEncryptionResult(cipherText, authTag);
    }
}
