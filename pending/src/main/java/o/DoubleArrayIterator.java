/*
 * Iterates a double array in order, yielding each element once.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.NoSuchElementException;

final class DoubleArrayIterator extends DoubleIteratorBase {
   private int index;
   private final double[] array;

   public DoubleArrayIterator(double[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      this.array = array;
   }

   @Override
   public boolean hasNext() {
      return this.index < this.array.length;
   }

   @Override
   public double nextDouble() {
      try {
         double[] values = this.array;
         int position = this.index++;
         double value = values[position];
         return (double)value;
      } catch (ArrayIndexOutOfBoundsException e) {
         // index was already advanced past the end; stepping it back keeps it at array.length, so
         // hasNext stays false and every later call throws NoSuchElementException again.
         --this.index;
         throw new NoSuchElementException(e.getMessage());
      }
   }
}
