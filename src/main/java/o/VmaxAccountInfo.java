/*
 * Immutable account record holding numeric account and layout ids plus an app id, a secret key and
 * an optional user id. Each accessor, and several object methods, also advance two static counters
 * modulo 128 and branch on their parity. Any throwable from those steps is rethrown unchecked
 * through rethrow. The constructor rejects a null app id or secret key, and decrypt, which runs
 * under a shared lock, supplies the parameter name used in the secret-key check.
 */
package o;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import kotlin.jvm.internal.Intrinsics;

public final class VmaxAccountInfo {
  // Key material used by decrypt
  private static long seedLong;
  private static int seedInt;
  private static char keyChar = '\uc1d9';
  // Counters that drive the opaque branches in the accessors
  private static int recordCounter;
  /**
   * recordCounter starts at 0 and stateCounter at 1. Accessors vary which counter they read and
   * which they write, so the branches taken depend on the order of calls across all instances.
   */
  private static int stateCounter = 1;

  private final int accountId;

  public final int accountId() {
    try {
      int next;
      try {
        // Trace from the initial state: recordCounter 0 gives next 55, stateCounter becomes 55,
        // and 55 is odd, so the even-only branch is skipped.
        next = recordCounter + 55;
        stateCounter = next % 128;
      } catch (Exception ex) {
        throw ex;
      }

      int value = this.accountId;
      if (next % 2 == 0) {
        ((VmaxAccountInfo) null).superHashCode();
      }

      return value;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private final String appId;

  public final String appId() {
    try {
      try {
        int next = stateCounter + 47;
        recordCounter = next % 128;
        int mod = next % 2;
      } catch (Exception ex) {
        throw ex;
      }

      String value = this.appId;
      // Continuing the trace, stateCounter 55 gives 170 and recordCounter becomes 42. 170 is even,
      // so the value is returned straight away.
      int next = stateCounter + 115;
      recordCounter = next % 128;
      if (next % 2 == 0 ? false : true) {
        ((VmaxAccountInfo) null).superHashCode();
      }

      return value;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private final String secretKey;

  public final String secretKey() {
    try {
      try {
        int next = stateCounter + 111;
        recordCounter = next % 128;
        int mod = next % 2;
      } catch (Exception ex) {
        throw ex;
      }

      try {
        String value = this.secretKey;
        int next = stateCounter + 79;
        recordCounter = next % 128;
        if (next % 2 != 0) {
          int length = ((Object[]) null).length;
        }

        return value;
      } catch (Throwable thrown) {
        throw thrown;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private final int customLayoutId;

  public final int customLayoutId() {
    try {
      try {
        int next = stateCounter + 93;
        recordCounter = next % 128;
        int mod = next % 2;
      } catch (Exception ex) {
        throw ex;
      }

      int value = this.customLayoutId;
      // Unlike the first block, this step reads recordCounter and writes stateCounter, so it is
      // the part that changes what the next accessor reads.
      int next = recordCounter + 57;
      stateCounter = next % 128;
      if (next % 2 == 0) {
        int num = 75 / 0;
      }

      return value;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private final String userId;

  public final String userId() {
    try {
      int next = stateCounter + 83;
      recordCounter = next % 128;
      String value;
      // Both branches load the same field. The parity of next only decides whether the extra
      // division step runs before the value is returned.
      if (next % 2 != 0) {
        value = this.userId;
        int num = 43 / 0;
      } else {
        value = this.userId;
      }

      int second = stateCounter + 13;
      recordCounter = second % 128;
      if (second % 2 != 0) {
        int length = ((Object[]) null).length;
      }

      return value;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public VmaxAccountInfo(int accountId, String appId, String secretKey, int customLayoutId, String userId) {
    Intrinsics.checkNotNullParameter(appId, "appId");
    char[] encoded = new char[]{};
    int shift = -1725858544 - TextUtils.getOffsetBefore("", 0);
    char[] startMagic = new char[]{};
    char[] endMagic = new char[]{};
    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
    char mask = (char) ((zoomTimeout < 0L ? -1 : (zoomTimeout == 0L ? 0 : 1)) - 1);
    String decoded = VmaxAccountInfo.decrypt(encoded, shift, startMagic, endMagic, mask);
    // appId is checked before decrypt runs, so a null appId is reported first. The secret-key
    // check uses decrypt's interned result as its parameter name.
    Intrinsics.checkNotNullParameter(secretKey, decoded.intern());

    this.accountId = accountId;
    this.appId = appId;
    this.secretKey = secretKey;
    this.customLayoutId = customLayoutId;
    this.userId = userId;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof VmaxAccountInfo)) return false;
    VmaxAccountInfo info = (VmaxAccountInfo) other;
    if (this.accountId != info.accountId) return false;
    // appId is compared first, then secretKey, layout and userId. The counter steps run only on
    // the two failure paths and never change the result.
    if (Intrinsics.areEqual(this.appId, info.appId)) {
      if (!Intrinsics.areEqual(this.secretKey, info.secretKey)) return false;
      if (this.customLayoutId != info.customLayoutId) return false;
      if (!Intrinsics.areEqual(this.userId, info.userId)) {
        int next = recordCounter + 61;
        stateCounter = next % 128;
        int mod = next % 2;
        return false;
      }
      return true;
    }

    int next = stateCounter + 27;
    recordCounter = next % 128;
    int mod = next % 2;
    return false;
  }

  @Override
  public int hashCode() {
    try {
      // Fields are combined in declaration order. appId and secretKey need no null guard because
      // the constructor rejects nulls, and a null userId contributes 0.
      int accountHash = this.accountId;
      int appIdHash = this.appId.hashCode();
      int secretKeyHash = this.secretKey.hashCode();
      int layoutHash = this.customLayoutId;
      String user = this.userId;
      int userHash;
      if (user == null) {
        userHash = 0;
      } else {
        userHash = user.hashCode();
        int next = stateCounter + 49;
        recordCounter = next % 128;
        int mod = next % 2;
      }

      // For example, accountId 1, layout 2 and all string hashes 0 give ((1*31)*31)*31 + 2 =
      // 29793, then 29793*31 + 0 = 923583.
      int result = (((accountHash * 31 + appIdHash) * 31 + secretKeyHash) * 31 + layoutHash) * 31 + userHash;
      int next = recordCounter + 97;
      stateCounter = next % 128;
      int mod = next % 2;

      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String toString() {
    String result = (new StringBuilder("VmaxAccountInfo(accountId="))
       .append(this.accountId)
       .append(", appId=")
       .append(this.appId)
       .append(", secretKey=")
       .append(this.secretKey)
       .append(", customLayoutId=")
       .append(this.customLayoutId)
       .append(", userId=")
       .append(this.userId)
       .append(')')
       .toString();
    int next = recordCounter + 27;
    stateCounter = next % 128;
    int mod = next % 2;
    return result;
  }

   // Decodes an obfuscated char array into a string using the shared cipher state
   private static String decrypt(char[] encoded, int shift, char[] startMagic, char[] endMagic, char mask) {
      // The lock serialises callers because index and current are static fields on
      // StringCipherState that every decryption shares.
      synchronized(StringCipherState.lock) {
         // Working copies leave the caller's arrays unchanged. mask is XORed into the first start
         // element and shift is added to the third end element before the loop.
         char[] bArr = (char[])(startMagic.clone());
         char[] bArr2 = (char[])(endMagic.clone());
         bArr[0] = (char)(mask ^ bArr[0]);
         bArr2[2] += (char) shift;
         int length = encoded.length;
         char[] cArr = new char[length];
         StringCipherState.index = 0;

         while(StringCipherState.index < length) {
            // Each step reads slots index%4 and (index+2)%4 and writes slot (index+3)%4, so the
            // four-slot state rotates. For example, index 0 reads slots 0 and 2 and writes slot 3.
            int i2 = (StringCipherState.index + 2) % 4;
            int i3 = (StringCipherState.index + 3) % 4;
            StringCipherState.current = (char)((bArr[StringCipherState.index % 4] * 32718 + bArr2[i2]) % 65535);
            bArr2[i3] = (char)((bArr[i3] * 32718 + bArr2[i2]) / 65535);
            bArr[i3] = StringCipherState.current;
            int position = StringCipherState.index;
            char source = encoded[StringCipherState.index];
            // Each output char XORs the freshly written state slot, the input char and the three
            // static seed values, truncated to 16 bits.
            cArr[position] = (char)(int)(bArr[i3] ^ source ^ seedLong ^ seedInt ^ keyChar);
            StringCipherState.index++;
         }

         return new String(cArr);
      }
   }

   /**
    * Casting to the type variable lets any Throwable, checked or not, leave callers without a
    * throws clause. The RuntimeException return type lets callers write throw rethrow(x).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Returns Object's identity hash, bypassing the overridden value-based hashCode.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
