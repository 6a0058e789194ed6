/*
 * Immutable payload pairing a platform ABI with supported ABIs. toMap emits both under eventName
 * PlatformArchitectureEvent, and equals and hashCode compare both wrapped fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformArchEvent implements EventPayload {
   private final PlatformAbi platformAbi;
   private final SupportedAbis supportedAbis;

   public PlatformArchEvent(PlatformAbi _platformABI, SupportedAbis _supportedABIs) {
      // Both fields are required, and a null argument throws from the Kotlin null check before
      // anything is stored.
      Intrinsics.checkNotNullParameter(_platformABI, "_platformABI");
      Intrinsics.checkNotNullParameter(_supportedABIs, "_supportedABIs");
      this.platformAbi = _platformABI;
      this.supportedAbis = _supportedABIs;
   }

   @Override
   public Map<String, Object> toMap() {
      // Each call builds a fresh three-entry map from the getValue results of the wrappers.
      Map map = (Map)(new HashMap());
      map.put("eventName", "PlatformArchitectureEvent");
      map.put("platformABI", this.platformAbi.getValue());
      map.put("supportedABIs", this.supportedAbis.getValue());
      return map;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PlatformArchEvent)) {
            return false;
         } else {
            PlatformArchEvent event = (PlatformArchEvent)other;
            if (!Intrinsics.areEqual(this.platformAbi, event.platformAbi)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.supportedAbis, event.supportedAbis);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Combines the two field hashes with multiplier 31, platform ABI first, which agrees with
      // equals.
      return this.platformAbi.hashCode() * 31 + this.supportedAbis.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PlatformArchitectureEvent(_platformABI=");
      // The wrapper objects are appended as they are, so their own toString decides the text.
      builder.append(this.platformAbi);
      builder.append(", _supportedABIs=");
      builder.append(this.supportedAbis);
      builder.append(')');
      return builder.toString();
   }
}
