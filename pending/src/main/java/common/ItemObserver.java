/*
 * Declares callbacks that receive a subscription handle, items, an error or completion.
 */
package common;

public interface ItemObserver<T> {
   void onComplete();

   void onError(Throwable error);

   void onNext(T item);

   void onSubscribe(SubscriptionHandle handle);
}
