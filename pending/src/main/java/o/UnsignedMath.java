/*
 * Compares and formats Java ints and longs as unsigned values.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedMath {
   public static final int compareUnsigned(int first, int second) {
      // Flipping the sign bit maps unsigned order onto signed order: -1, the unsigned maximum,
      // becomes Integer.MAX_VALUE and 1 becomes MIN_VALUE + 1, so -1 compares greater.
      int signBit = Integer.MIN_VALUE;
      return Intrinsics.compare(first ^ signBit, second ^ signBit);
   }

   public static final int compareUnsigned(long first, long second) {
      long signBit = Long.MIN_VALUE;
      return Intrinsics.compare(first ^ signBit, second ^ signBit);
   }

   public static final String toUnsignedString(long value) {
      return toUnsignedString(value, 10);
   }

   public static final String toUnsignedString(long value, int radix) {
      if (value >= 0L) {
         String text = Long.toString(value, RadixChecks.checkRadix(radix));
         Intrinsics.checkNotNullExpressionValue(text, "toString(this, checkRadix(radix))");
         return text;
      } else {
         // Above Long.MAX_VALUE: divide the halved value, then correct the last digit.
         long divisor = (long) radix;
         // With value -1 and radix 10: 2^64-1 halved is 9223372036854775807, divided gives
         // 922337203685477580 and doubled 1844674407370955160. The remainder 15 is not below 10,
         // so it becomes 5 and the quotient ...161, giving 18446744073709551615.
         long quotient = (value >>> 1) / divisor << 1;
         long remainder = value - quotient * divisor;
         if (remainder >= divisor) {
            remainder -= divisor;
            quotient += 1L;
         }

         StringBuilder builder = new StringBuilder();
         String head = Long.toString(quotient, RadixChecks.checkRadix(radix));
         Intrinsics.checkNotNullExpressionValue(head, "toString(this, checkRadix(radix))");
         builder.append(head);
         String tail = Long.toString(remainder, RadixChecks.checkRadix(radix));
         Intrinsics.checkNotNullExpressionValue(tail, "toString(this, checkRadix(radix))");
         builder.append(tail);
         return builder.toString();
      }
   }
}
