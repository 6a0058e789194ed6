/*
 * Future completed from outside: create returns an empty instance, and set and setException
 * publicly expose the base completion methods and their boolean results.
 */
package core;

public final class SettableResultFuture<V>extends FutureBase.Trusted<V>{private SettableResultFuture(){}public static <V>SettableResultFuture<V>create(){return new SettableResultFuture<>();}@Override public boolean setException(Throwable th){return super.setException(th);}@Override public boolean set(V v){return super.set(v);}}
