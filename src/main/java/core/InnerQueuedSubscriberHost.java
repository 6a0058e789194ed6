/*
 * Callback contract for a parent that receives next, error and completion signals from
 * InnerQueuedSubscriber children, plus drain requests.
 */
package core;

import io.reactivex.internal.subscribers.InnerQueuedSubscriber;

public interface InnerQueuedSubscriberHost<T>{void drain();void innerError(InnerQueuedSubscriber<T>innerQueuedSubscriber,Throwable th);void innerNext(InnerQueuedSubscriber<T>innerQueuedSubscriber,T t);void innerComplete(InnerQueuedSubscriber<T>innerQueuedSubscriber);}
