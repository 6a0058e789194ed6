/*
 * Immutable payload for an OTP error holding four wrapped values, of which the constructor
 * requires three to be non-null; variant is optional. toMap flattens them into a string-keyed map
 * tagged with eventName OTPError. equals, hashCode and toString cover all four fields.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class OtpErrorEvent implements EventPayload {
   private final ErrorText errorText;
   private final RegistrationSource registrationSource;
   private final SourceInfo source;
   private final VariantInfo variant;

   public OtpErrorEvent(ErrorText _errorMessage, RegistrationSource _registrationSource, SourceInfo _source, VariantInfo _variant) {
      // Kotlin null checks throw at construction on a null message, registration source or source;
      // variant is the one field left nullable.
      Intrinsics.checkNotNullParameter(_errorMessage, "_errorMessage");
      Intrinsics.checkNotNullParameter(_registrationSource, "_registrationSource");
      Intrinsics.checkNotNullParameter(_source, "_source");
      this.errorText = _errorMessage;
      this.registrationSource = _registrationSource;
      this.source = _source;
      this.variant = _variant;
   }

   @Override
   public Map<String, Object> toMap() {
      // A new HashMap is built on each call, so changing the returned map does not touch the
      // event.
      Map map = (Map)(new HashMap());
      map.put("eventName", "OTPError");
      map.put("errorMessage", this.errorText.getValue());
      map.put("registrationSource", this.registrationSource.getValue());
      map.put("source", this.source.getValue());
      VariantInfo variant = this.variant;
      // The variant key appears only when a variant was given; without one, the map has four
      // entries.
      if (variant != null) {
         map.put("variant", variant.getValue());
      }

      return map;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof OtpErrorEvent)) {
            return false;
         } else {
            OtpErrorEvent event = (OtpErrorEvent)other;
            if (!Intrinsics.areEqual(this.errorText, event.errorText)) {
               return false;
            } else if (!Intrinsics.areEqual(this.registrationSource, event.registrationSource)) {
               return false;
            } else if (!Intrinsics.areEqual(this.source, event.source)) {
               return false;
            } else {
               // Intrinsics.areEqual treats two null variants as equal.
               return Intrinsics.areEqual(this.variant, event.variant);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int errorTextHash = this.errorText.hashCode();
      int registrationSourceHash = this.registrationSource.hashCode();
      int sourceHash = this.source.hashCode();
      VariantInfo variant = this.variant;
      int variantHash;
      // A null variant hashes as 0, so equal events with no variant get the same hash.
      if (variant == null) {
         variantHash = 0;
      } else {
         variantHash = variant.hashCode();
      }

      // Fields are folded with multiplier 31 in declaration order, the same order equals compares
      // them in.
      return ((errorTextHash * 31 + registrationSourceHash) * 31 + sourceHash) * 31 + variantHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("OTPError(_errorMessage=");
      // This uses each field object's own toString, not the unwrapped values that toMap sends.
      builder.append(this.errorText);
      builder.append(", _registrationSource=");
      builder.append(this.registrationSource);
      builder.append(", _source=");
      builder.append(this.source);
      builder.append(", _variant=");
      builder.append(this.variant);
      builder.append(')');
      return builder.toString();
   }
}
