/*
 * Wraps an int as a value type whose equality and hash code depend only on that int. The hash code
 * is the value itself, so a score of 7 hashes to 7.
 */
package common;

public final class UserScore {
   private final int value;

   public UserScore(int value) {
      this.value = value;
   }

   public final int value() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof UserScore) ? false : this.value == ((UserScore)other).value;
      }
   }

   @Override
   public int hashCode() {
      return this.value;
   }

   @Override
   public String toString() {
      return "_User_Score_Int_(value=" + this.value + ')';
   }
}
