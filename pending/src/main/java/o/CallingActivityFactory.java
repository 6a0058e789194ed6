/*
 * Dagger factory that builds a new CallingActivity for each request from the source its provider
 * supplies; get calls create, which calls the static createFor.
 */
package o;

import javax.inject.Provider;

public final class CallingActivityFactory implements dagger.internal.Factory {
  private final Provider<CallingActivitySource> provider;
  
  @Override
  public Object get() {
    return create();
  }
  
  public CallingActivityFactory(Provider<CallingActivitySource> provider) {
    this.provider = provider;
  }
  
  /**
   * Queries the provider on every call, so each activity wraps whatever source the provider
   * returns at that moment.
   */
  public CallingActivity create() {
    return createFor((CallingActivitySource)this.provider.get());
  }
  
  public static CallingActivityFactory create(Provider<CallingActivitySource> provider) {
    return new CallingActivityFactory(provider);
  }
  
  public static CallingActivity createFor(CallingActivitySource source) {
    return new CallingActivity(source);
  }
}
