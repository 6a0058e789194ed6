/*
 * Abstract forwarding node that keeps the DelegateSource given at construction for subclasses to
 * read, plus a nested boolean supplier built on that base which answers by counting its own calls.
 */
package o;

import java.util.function.BooleanSupplier;

abstract class BaseDelegate extends ForwardingNode {
  private final DelegateSource delegate;
  
  BaseDelegate(DelegateSource delegate, NodeParent parent) {
    super(parent);
    this.delegate = delegate;
  }
  
  DelegateSource getDelegate() {
    return this.delegate;
  }
  
  static class CountingSupplier extends BaseDelegate implements BooleanSupplier {
    /**
     * Starts at 0 and is never reset, so calls one, two and three return false, true and false,
     * and every later call returns false.
     */
    private int count;
    
    CountingSupplier(DelegateSource delegate, NodeParent parent) {
      super(delegate, parent);
    }
    
    // True only on the second call.
    @Override
    public boolean getAsBoolean() {
      return ((++this.count) == 2);
    }
  }
}
