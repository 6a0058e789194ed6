// Stand-in for Instabug's EncryptionManager (SDK code, not served). The SDK's static key is not
// available here, so records are only Base64-encoded (one line each); null when the text is null.
package com.instabug.library.encryption;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class EncryptionManager {
    private EncryptionManager() {
    }

    public static String encryptWithStaticKey(String text) {
        if (text == null) return null;
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decryptWithStaticKey(String text) {
        if (text == null) return null;
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
