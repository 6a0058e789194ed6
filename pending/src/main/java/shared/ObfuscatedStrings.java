/*
 * Holds strings recovered at class load by a character-level decrypt routine keyed by a fixed
 * long. The static block must run initKey first, because decrypt reads key. It then decodes
 * processKey and two more values, which are interned but not stored.
 */
package shared;

import android.os.SystemClock;
import android.widget.ExpandableListView;

public class ObfuscatedStrings {
   public static String processKey;
   private static long key;
   private static int index;
   private static int initCount;

   private static String decrypt(int seed, char[] data) {
      // The lock is needed because the loop counter and step are shared static fields of
      // CipherState. Without it, two threads decoding at once would overwrite each other's
      // position.
      synchronized(CipherState.lock) {
         char[] chars = CipherState.expand(key, data, seed);

         // the first four chars are a header; every following char is XORed with it and a position-dependent key
         for(CipherState.index = 4; CipherState.index < chars.length; ++CipherState.index) {
            CipherState.step = CipherState.index - 4;
            // Each char after the header is XORed with the header char at index mod 4 and with
            // step times key. The char cast keeps only the low 16 bits of that long. For index 6,
            // step is 2 and chars[2] is the header char used.
            chars[CipherState.index] = (char)(chars[CipherState.index] ^ chars[CipherState.index % 4] ^ CipherState.step * key);
         }

         // Dropping the header makes the result four chars shorter than the expanded array.
         return new String(chars, 4, chars.length - 4);
      }
   }

   static void initKey() {
      key = 4389630001199038752L;
   }

   static {
      initCount = 1;
      initKey();
      processKey = decrypt(android.os.Process.myPid() >> 22, new char[0]).intern();
      decrypt(ExpandableListView.getPackedPositionType(0L), new char[0]).intern();
      long threadTime = SystemClock.currentThreadTimeMillis();
      decrypt((threadTime < -1L?-1:(threadTime == -1L?0:1)) - 1, new char[0]).intern();
      int next = initCount + 75;
      index = next % 128;
      int marker;
      if(next % 2 != 0) {
         marker = 45;
      } else {
         marker = 47;
      }

      // never taken while initCount + 75 is even
      if(marker == 45) {
         int unused = 54 / 0;
      }

   }
}
