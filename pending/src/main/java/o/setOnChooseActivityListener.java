/*
 * Wraps any object as a key whose equality, hash and digest input all come from that object; the
 * constructor stores the result of ActivityChooserModel$HistoricalRecord.Instrument on the
 * argument.
 */
package o;

import java.security.MessageDigest;

public final class setOnChooseActivityListener implements startDispatchingItemsChanged {
   private final Object values;

   public setOnChooseActivityListener(Object object) {
      this.values = ActivityChooserModel$HistoricalRecord.Instrument(object);
   }

   @Override
   public String toString() {
      return (new StringBuilder("ObjectKey{object=")).append(this.values).append('}').toString();
   }

   @Override
   public boolean equals(Object o) {
      if (o instanceof setOnChooseActivityListener) {
         setOnChooseActivityListener other = (setOnChooseActivityListener)o;
         return this.values.equals(other.values);
      }

      return false;
   }

   @Override
   public int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public void $values(MessageDigest messageDigest) {
      // The digest sees only the wrapped object's string form, encoded with the InstrumentAction
      // charset.
      messageDigest.update(this.values.toString().getBytes(InstrumentAction));
   }
}
