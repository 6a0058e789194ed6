/*
 * Dagger factory that builds an InlineSuggestionUi by calling NetworkModule.$values with one
 * ResultReceiver$MyRunnable and one ViewStyle$BaseBuilder. get() and create() pull both from their
 * providers on every call, while the static provide lets callers pass ready instances directly.
 */
package o;

import dagger.internal.Preconditions;
import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class onPanelClosed
  implements Factory
{
  private final NetworkModule networkModule;
  private final Provider<ResultReceiver$MyRunnable> runnableProvider;
  private final Provider<ViewStyle$BaseBuilder> builderProvider;
  
  public onPanelClosed(NetworkModule paramNetworkModule, Provider<ResultReceiver$MyRunnable> paramProvider, Provider<ViewStyle$BaseBuilder> paramProvider1)
  {
    networkModule = paramNetworkModule;
    runnableProvider = paramProvider;
    builderProvider = paramProvider1;
  }
  
  public static onPanelClosed create(NetworkModule paramNetworkModule, Provider<ResultReceiver$MyRunnable> paramProvider, Provider<ViewStyle$BaseBuilder> paramProvider1)
  {
    return new onPanelClosed(paramNetworkModule, paramProvider, paramProvider1);
  }
  
  public static InlineSuggestionUi provide(NetworkModule paramNetworkModule, ResultReceiver$MyRunnable paramMyRunnable, ViewStyle$BaseBuilder paramBaseBuilder)
  {
    // checkNotNullFromProvides throws if $values returns null, so this factory never yields null.
    return Preconditions.checkNotNullFromProvides(paramNetworkModule.$values(paramMyRunnable, paramBaseBuilder));
  }

  public InlineSuggestionUi create()
  {
    return provide(networkModule, runnableProvider.get(), builderProvider.get());
  }

  @Override
  public Object get()
  {
    return create();
  }
}
