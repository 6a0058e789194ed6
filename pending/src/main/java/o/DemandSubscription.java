/*
 * Event source that hands itself to each subscriber as the demand handle. Requests add into a
 * running total under this object's lock, and cancel does nothing.
 */
package o;

public class DemandSubscription extends EventSource<EventSource<IntentEvent>> implements DemandHandle {
  /**
   * Guarded by this object's monitor; only request writes it.
   */
  private long requested;
  
  static {
    ClassRegistry.register(DemandSubscription.class);
  }
  
  DemandSubscription() {}
  
  @Override
  protected void subscribeActual(EventSubscriber<? super EventSource<IntentEvent>> subscriber) {
    subscriber.onSubscribe(this);
  }
  
  @Override
  public void request(long count) {
    synchronized (this) {
      this.requested = DemandMath.add(this.requested, count);
      // Wakes waiting threads when this request is the only outstanding demand.
      if (this.requested == count)
        notifyAll(); 
    } 
  }
  
  @Override
  public void cancel() {}
}
