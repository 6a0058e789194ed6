/*
 * Passes upstream items through unchanged while attaching lifecycle callbacks: each subscription
 * wraps the downstream observer in a CallbackObserver holding the onSubscribe and onDispose
 * actions.
 */
package shared;

public final class LifecycleCallbackStream<T> extends UpstreamStream<T, T> {
	private final SimpleAction onDispose;
	private final ValueConsumer<? super SubscriptionHandle> onSubscribe;
	public LifecycleCallbackStream(StreamSource<T> upstream, ValueConsumer<? super SubscriptionHandle> onSubscribe, SimpleAction onDispose) {
		super(upstream);
		this.onSubscribe = onSubscribe;
		this.onDispose = onDispose;
	}
	
	protected void subscribeActual(ItemObserver<? super T> observer) {
		source.subscribe(new CallbackObserver<>(observer, onSubscribe, onDispose));
	}
}
