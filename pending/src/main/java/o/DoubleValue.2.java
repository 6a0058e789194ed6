/*
 * Immutable wrapper around one double, with value-based equality, hashing and a fixed-label
 * toString.
 */
package o;

public final class DoubleValue {
   private final double value;

   public DoubleValue(double value) {
      this.value = value;
   }

   public final double getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof DoubleValue)) {
            return false;
         } else {
            double thisValue = this.value;
            double otherValue = ((DoubleValue)other).value;
            // Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, which
            // agrees with Double.hashCode below.
            if (Double.compare(thisValue, otherValue) != 0) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return Double.hashCode(this.value);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("_Entry_Fee_Double_(value=");
      builder.append(this.value);
      builder.append(')');
      return builder.toString();
   }
}
