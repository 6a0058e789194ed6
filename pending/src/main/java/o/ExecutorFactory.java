/*
 * Supplies an Executor through a dagger factory: get, executor and provideExecutor all end in
 * AuthorizationDialogViewModel.executor(), wrapped in a non-null check. The single shared factory
 * is created lazily by the nested holder class.
 */
package o;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements dagger.internal.Factory {

    /**
     * The holder idiom defers creating INSTANCE until instance() first touches Holder, and class
     * initialization makes that creation happen once.
     */
    static final class Holder {
        private static final ExecutorFactory INSTANCE = new ExecutorFactory();
    }

    @Override // o.InstanceFactory
    public Object get() {
        return executor();
    }

    public static Executor executor() {
        return provideExecutor();
    }

    public static ExecutorFactory instance() {
        return Holder.INSTANCE;
    }

    public static Executor provideExecutor() {
        // checkNotNull throws a NullPointerException with this message if the view model returns
        // null, so callers never receive a null Executor.
        return dagger.internal.Preconditions.checkNotNull(AuthorizationDialogViewModel.executor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
