/*
 * Base for asynchronous host resolvers. Subclasses supply doResolve, which completes a promise.
 * The resolve methods turn any exception it throws into a failed promise.
 */
package shared;


import io.netty.util.internal.ObjectUtil;
public abstract class AbstractHostResolver<T> implements HostResolver<T> {
	private final TaskExecutor executor;
	
	protected AbstractHostResolver(TaskExecutor executor) {
		super();
		this.executor = ObjectUtil.checkNotNull(executor, "executor");
	}
	
	protected TaskExecutor executor() {
		return executor;
	}
	
	@Override
	public final AsyncResult<T> resolve(String hostname) {
		// Each call gets a fresh promise from the executor given at construction; the constructor
		// rejects a null executor.
		return resolve(hostname, executor().newPromise());
	}
	
	public AsyncResult<T> resolve(String hostname, AsyncPromise<T> promise) {
		ObjectUtil.checkNotNull(promise, "promise");
		try {
			doResolve(hostname, promise);
			return promise;
		} catch (Exception e) {
			return promise.setFailure(e);
		}
	}
	
	@Override
	public void close() {
	}
	
	// Resolves the host name and completes the given promise.
	protected abstract void doResolve(String hostname, AsyncPromise<T> promise) throws Exception;
}
