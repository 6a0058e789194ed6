/*
 * Immutable wrapper around a non-null String with value equality: the constructor rejects null,
 * equals compares the wrapped strings, and hashCode delegates to the string.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class MessageString {

   private final String value;

   public final String getValue() {
      return this.value;
   }

   @Override
   public String toString() {
      // Prints as _Message_String(value=...), for example _Message_String(value=hi) for "hi".
      return (new StringBuilder("_Message_String(value=")).append(value).append(')').toString();
   }

   @Override
   public int hashCode() {
      // value is never null here because the constructor checks it.
      return value.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (!(other instanceof MessageString)) {
            return false;
         } else {
            MessageString that = (MessageString)other;
            if (!Intrinsics.areEqual(this.value, that.value)) {
               return false;
            }
         }

         return true;
      }
   }

   public MessageString(String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.value = value;
   }
}
