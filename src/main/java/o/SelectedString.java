/*
 * Immutable non-null String wrapper with value equality, used for the appLanguageSelected field of
 * RatingsBottomSheetEvent.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedString {
   private final String value;

   public SelectedString(String value) {
      // A null value throws here, so hashCode can call value.hashCode() without a check.
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SelectedString)) {
            return false;
         } else {
            String otherValue = ((SelectedString)other).value;
            if (!Intrinsics.areEqual((Object)this.value, (Object)otherValue)) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // toString wraps the value in a fixed label, while getValue returns the bare string that
      // toMap uses.
      builder.append("_App_Language_Selected_String__(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
