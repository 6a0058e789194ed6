/*
 * Reporting event that carries the supported ABIs and the native library directory path.
 * properties flattens it into a map keyed by field name plus a fixed eventName. equals, hashCode
 * and toString give value semantics over the two wrapped fields, so events built from equal
 * wrappers compare and hash alike.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import shared.NativeLibDirPath;
import shared.SupportedAbis;

public final class MlSoBaseUrlEmpty extends shared.MlEdgeEvent {
   private final SupportedAbis allSupportedABIs;
   private final NativeLibDirPath nativeLibDirPath;

   @Override
   public Map<String, Object> properties() {
      // A new map is built on every call, so a caller may change the result without affecting
      // later calls or the event.
      Map<String, Object> map = new HashMap<>();
      map.put("eventName", "MlSoBaseUrlEmpty");
      map.put("allSupportedABIs", this.allSupportedABIs.getValue());
      map.put("nativeLibDirPath", this.nativeLibDirPath.getValue());
      return map;
   }

   public MlSoBaseUrlEmpty(SupportedAbis _allSupportedABIs, NativeLibDirPath _nativeLibDirPath) {
      Intrinsics.checkNotNullParameter(_allSupportedABIs, "_allSupportedABIs");
      Intrinsics.checkNotNullParameter(_nativeLibDirPath, "_nativeLibDirPath");
      this.allSupportedABIs = _allSupportedABIs;
      this.nativeLibDirPath = _nativeLibDirPath;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MlSoBaseUrlEmpty)) {
         return false;
      } else {
         MlSoBaseUrlEmpty event = (MlSoBaseUrlEmpty)other;
         if (!Intrinsics.areEqual(this.allSupportedABIs, event.allSupportedABIs)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.nativeLibDirPath, event.nativeLibDirPath);
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the two hashes with the usual 31 multiplier. No null guard is needed because the
      // constructor rejects null for both fields.
      return this.allSupportedABIs.hashCode() * 31 + this.nativeLibDirPath.hashCode();
   }

   @Override
   public String toString() {
      return (new StringBuilder("MlSoBaseUrlEmpty(_allSupportedABIs=")).append(this.allSupportedABIs).append(", _nativeLibDirPath=").append(this.nativeLibDirPath).append(')').toString();
   }
}
