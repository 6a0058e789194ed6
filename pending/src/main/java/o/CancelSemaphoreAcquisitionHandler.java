/*
 * Cancellation handler bound to one slot of an AcquireSegment: cancelling it through onCancel or
 * invoke calls cancel on that segment with the stored index.
 */
package o;

final class CancelSemaphoreAcquisitionHandler extends CancellationHandler {
   private final int index;
   private final AcquireSegment semaphore;

   public CancelSemaphoreAcquisitionHandler(AcquireSegment semaphore, int index) {
      this.semaphore = semaphore;
      this.index = index;
   }

   @Override
   public void onCancel(Throwable cause) {
      semaphore.cancel(this.index);
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("CancelSemaphoreAcquisitionHandler[");
      sb.append(this.semaphore);
      sb.append(", ");
      sb.append(this.index);
      sb.append(']');
      return sb.toString();
   }

   @Override
   public Object invoke(Object cause) {
      // The argument must be a Throwable or the cast throws ClassCastException; UnitValue.INSTANCE
      // is the fixed result.
      onCancel((Throwable) cause);
      return UnitValue.INSTANCE;
   }
}
