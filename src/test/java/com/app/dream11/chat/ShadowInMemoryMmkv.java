package com.app.dream11.chat;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test host part for MMKV: its native library is built for Android only and does not load here, so the
 * key-value calls the app's MmkvStore makes are kept in memory (one store per process, as MMKV's file).
 */
@Implements(MMKV.class)
public class ShadowInMemoryMmkv {
    private static final Map<String, Object> VALUES = new HashMap<>();

    @Implementation
    protected static String initialize(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV mmkvWithID(String id, int mode) {
        return ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 1L));
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        VALUES.put(key, value);
        return true;
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defaultValue) {
        Object value = VALUES.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected boolean encode(String key, byte[] value) {
        VALUES.put(key, value == null ? null : value.clone());
        return true;
    }

    @Implementation
    protected byte[] decodeBytes(String key) {
        Object value = VALUES.get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : null;
    }
}
