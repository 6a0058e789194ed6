/*
 * Static helpers for comparing, hashing and searching ranges of byte arrays. In each method the
 * start index is inclusive and the end index exclusive.
 */
package o;

public final class ByteArrayUtils {

  /**
   * Ranges of different lengths are unequal. The same array at the same start is equal without
   * comparing bytes. For example, {1,2,3} over [1,3) equals {2,3} over [0,2).
   */
  public static boolean equalsRange(byte[] a, int aStart, int aEnd, byte[] b, int bStart, int bEnd) {
    if (aEnd - aStart != bEnd - bStart) {
      return false;
    }
    if (a == b && aStart == bStart) {
      return true;
    }
    for (int i = aStart, j = bStart; i < aEnd; i++, j++) {
      if (a[i] != b[j]) {
        return false;
      }
    }
    return true;
  }

  /**
   * Hashes the range with a base-31 polynomial seeded with 1. For example, {1,2} gives 1*31+1=32,
   * then 32*31+2=994. Signed bytes lower the sum.
   */
  public static int hashRange(byte[] a, int start, int end) {
    int result = 1;
    for (int i = start; i < end; i++) {
      result = (result * 31) + a[i];
    }
    return result;
  }

  /**
   * Returns array.length instead of -1 when the byte is absent at or after start.
   */
  public static int indexOf(byte[] array, int start, byte b) {
    for (int i = start; i < array.length; i++) {
      if (array[i] == b) {
        return i;
      }
    }
    return array.length;
  }

}
