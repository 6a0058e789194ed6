/*
 * Wraps a single-result observer together with a disposable handle and a one-shot acquire flag. A
 * holder made from a parent shares that parent's observer and disposable and sits one level
 * deeper, so a whole chain reports to the same observer and shares one disposal state. When the
 * observer is null, success and error deliveries are dropped.
 */
package o;

import io.reactivex.SingleObserver;

public class CallbackHolder {
  private final SingleObserver<? super CallbackResult> listener;
  
  private final DisposableResource disposable;
  
  /**
   * Belongs to each holder and is not shared with children; tryAcquire sets it and nothing clears
   * it.
   */
  private boolean acquired;
  
  private final int depth;
  
  CallbackHolder(SingleObserver<? super CallbackResult> observer) {
    this.listener = observer;
    this.disposable = new SimpleDisposable();
    this.depth = 0;
  }
  
  /**
   * A null parent gives a root with no observer, a fresh disposable and depth 0; a child of a
   * depth-2 holder gets depth 3.
   */
  CallbackHolder(CallbackHolder parent) {
    if (parent == null) {
      this.listener = null;
      this.disposable = new SimpleDisposable();
      this.depth = 0;
    } else {
      this.listener = parent.listener;
      this.disposable = parent.disposable;
      this.depth = parent.depth + 1;
    } 
  }
  
  /**
   * Returns true on the first call only and false on every later one.
   */
  boolean tryAcquire() {
    if (this.acquired)
      return false; 
    this.acquired = true;
    return true;
  }
  
  void deliverSuccess(CallbackResult result) {
    if (this.listener != null)
      this.listener.onSuccess(result); 
  }
  
  void deliverError(Throwable error) {
    if (this.listener != null)
      this.listener.onError(error); 
  }
  
  DisposableResource getDisposable() {
    return this.disposable;
  }
  
  int getDepth() {
    return this.depth;
  }
  
  static class SimpleDisposable implements DisposableResource {
    private SimpleDisposable() {}
    
    /**
     * Volatile, so a dispose on one thread is visible to isDisposed on another.
     */
    private volatile boolean disposed;
    
    @Override
    public void dispose() {
      this.disposed = true;
    }
    
    @Override
    public boolean isDisposed() {
      return this.disposed;
    }
  }
}
