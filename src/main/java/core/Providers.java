/*
 * lazy wraps a provider so its value is fetched once under double-checked locking on a volatile
 * field, then returned without locking.
 */
package core;

public final class Providers{public interface Provider<T>{T get();}public static <T>Provider<T>lazy(final Provider<T>provider){return new Provider<T>(){private volatile T value;@Override public T get(){if(this.value==null){synchronized(this){if(this.value==null){this.value=Guards.requireValue(provider.get());}}}return this.value;}};}}
