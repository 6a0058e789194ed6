/*
 * Collects the items of an upstream source into a collection obtained from the supplier on each
 * subscription, and emits that collection once, followed by completion, when upstream completes.
 * subscribeActual asks the supplier for the collection before subscribing upstream. If the
 * supplier fails or returns null, the observer gets the error and upstream is never subscribed.
 * CollectionSubscriber sits between upstream and the downstream observer: it adds items to the
 * collection, passes errors through, and serves as the downstream's disposable.
 */
package common;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class ObservableToCollection<T, U extends Collection<? super T>> extends UpstreamObservable<T, U> {
   final Callable<U> collectionSupplier;

   public ObservableToCollection(UpstreamSource<T> source, Callable<U> collectionSupplier) {
      super(source);
      this.collectionSupplier = collectionSupplier;
   }

   @Override
   public void subscribeActual(Observer<? super U> observer) {
      Collection collection;
      try {
         collection = ObjectHelper.requireNonNull(this.collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
      } catch (Throwable error) {
         // Fatal errors are rethrown. Any other failure, including the null check, reaches the
         // observer as onSubscribe with an empty disposable followed by onError.
         FatalErrors.throwIfFatal(error);
         EmptyDisposable.error(error, observer);
         return;
      }

      this.source.subscribe(new ObservableToCollection.CollectionSubscriber(observer, collection));
   }

   static final class CollectionSubscriber<T, U extends Collection<? super T>> implements Observer<T>, Disposable {
      U collection;
      final Observer<? super U> downstream;
      Disposable upstream;

      CollectionSubscriber(Observer<? super U> downstream, U collection) {
         this.downstream = downstream;
         this.collection = collection;
      }

      @Override
      public void dispose() {
         // Disposal and its status are delegated upstream, so both rely on onSubscribe having
         // stored the upstream disposable first.
         this.upstream.dispose();
      }

      @Override
      public boolean isDisposed() {
         return this.upstream.isDisposed();
      }

      @Override
      public void onComplete() {
         // The field is cleared before emitting, so this subscriber no longer holds the collection
         // once it has been handed downstream.
         U collection = this.collection;
         this.collection = null;
         this.downstream.onNext(collection);
         this.downstream.onComplete();
      }

      @Override
      public void onError(Throwable error) {
         this.collection = null;
         this.downstream.onError(error);
      }

      @Override
      public void onNext(T item) {
         // Items must not arrive after a terminal call, because both terminal paths set the
         // collection to null.
         this.collection.add(item);
      }

      @Override
      public void onSubscribe(Disposable disposable) {
         // validate refuses a second subscription and disposes the extra disposable, so downstream
         // receives onSubscribe only once.
         if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
         }

      }
   }
}
