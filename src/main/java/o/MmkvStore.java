package o;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * MMKV store class implementation
 * Supports [Serializable] data type
 */
public final class MmkvStore {
  /**
   * Volatile so a store built under the lock in Holder is fully visible to threads that read this
   * field without locking.
   */
  private static volatile MmkvStore instance;

  private MMKV mmkv;

  public static final Holder HOLDER = new Holder();

  /**
   * Private constructor as using a singleton
   * @param context context of the application.
   */
  private MmkvStore(Context context) {
    // Must run before mmkvWithID. Only the context of the first getInstance call is ever used.
    MMKV.initialize(context);
    // Scope for preferences to be shared across different processes
    mmkv = MMKV.mmkvWithID("d11-app-ipc", MMKV.MULTI_PROCESS_MODE);
  }

  /**
   * Consists of a lazy implementation of the class object.
   */
  public static final class Holder {
    private Holder() {}

    public final MmkvStore getInstance(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // The volatile field is read once into a local, so the fast path costs a single read.
      MmkvStore instance = MmkvStore.instance;
      if (instance == null) {
        // Locks on the Holder, and HOLDER is the only one because its constructor is private. The
        // second null check keeps two first callers from each building a store.
        synchronized (this) {
          instance = MmkvStore.instance;
          if (instance == null) {
            instance = new MmkvStore(context);
            MmkvStore.instance = instance;
          }
        }
      }
      return instance;
    }
  }

  /**
   * Generic write boolean data
   * @param key will be the key for storage.
   * @param value value to be stored for the above key.
   */
  public final void putBoolean(String key, boolean value) {
    Intrinsics.checkNotNullParameter(key, "key");
    mmkv.encode(key, value);
  }

  /**
   * Generic read boolean data
   * @param key for which stored value will be returned.
   */
  public final boolean getBoolean(String key, boolean defaultValue) {
    Intrinsics.checkNotNullParameter(key, "key");
    return mmkv.getBoolean(key, defaultValue);
  }

  /**
   * Generic read Serializable object data
   * @param key for which stored value will be returned.
   * @return the Serializable object which stored in persistence
   */
  public final Serializable getSerializable(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    byte[] bytes = mmkv.decodeBytes(key);
    Serializable result = null;
    // A missing key and an empty value both return null.
    if (bytes != null && bytes.length != 0) {
      ByteArrayInputStream bInput = new ByteArrayInputStream(bytes);
      ObjectInputStream oInput = null;
      try {
        oInput = new ObjectInputStream((InputStream) bInput);
        Object object = oInput.readObject();
        // An object that is not Serializable is dropped, and the method returns null.
        if (object instanceof Serializable) {
          result = (Serializable) object;
        }
        oInput.reset();
        bInput.reset();
      } catch (Exception e) {
        // A failure after reading still returns the object read so far
      } finally {
        // Errors while closing are ignored, so they never replace a result already read.
        try {
          if (oInput != null) {
            oInput.close();
          }

          bInput.close();
        } catch (IOException e) {
        }
      }
    }

    return result;
  }

  /**
   * Generic write Serializable class object data
   * @param key will be the key for storage.
   * @param value Serializable class instance which is to be store.
   * @param log whether to log the size of the serialized bytes.
   */
  public final void putSerializable(String key, Serializable value, boolean log) {
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(value, "value");
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    ObjectOutputStream oos = null;

    try {
      oos = new ObjectOutputStream((OutputStream) bos);
      oos.writeObject(value);
      oos.flush();
      byte[] yourBytes = bos.toByteArray();
      if (log) {
        int notificationBytesize = yourBytes.length;
        AppLogger.log("NOTIFICATION_BYTE_ARRAY_SIZE : " + notificationBytesize);
      }

      // Only reached when serialization succeeds. If it fails, the key keeps its previous value.
      mmkv.encode(key, yourBytes);
      oos.reset();
      bos.reset();
    } catch (Exception e) {
      // Serialization failures are ignored
    } finally {
      try {
        if (oos != null) {
          oos.close();
        }

        bos.close();
      } catch (IOException e) {
      }
    }
  }
}
