/*
 * Wraps a non-null string as a value type. The constructor rejects null through a Kotlin null
 * check. Equality, hash code and toString depend only on the wrapped string, so two instances with
 * the same text are interchangeable as map or set keys.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class ContestChatType {
   private final String value;

   public ContestChatType(String value) {
      Intrinsics.checkNotNull(value, "value");
      this.value = value;
   }

   public final String value() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any other type, including null, compares unequal.
         return !(other instanceof ContestChatType) ? false : (Intrinsics.areEqual((Object)this.value, (Object)((ContestChatType)other).value) ? true : false);
      }
   }

   @Override
   public int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public String toString() {
      return "__Contest_Chat_Type_String__(value=" + this.value + ')';
   }
}
