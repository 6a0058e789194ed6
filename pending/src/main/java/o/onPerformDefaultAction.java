/*
 * Loads resources keyed by the request inputs and lets equal requests share one job. load builds a
 * key and, while holding this object's lock, looks in active resources and then in the memory
 * cache. On a hit, the resource goes to the callback with DataSource.MEMORY_CACHE after the lock
 * is released, and load returns null. On a miss, the callback joins a job already registered for
 * the key, or a pooled engine job and decode job are built, registered and wired together, and a
 * CallbackRunner is returned. As the listener for jobs, the cache and resources, the class moves
 * finished resources into active resources, sends released ones to the memory cache or the
 * recycler, and drops jobs from the registry.
 */
package o;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DecodeJob;

import java.util.Map;
import java.util.concurrent.Executor;

public class onPerformDefaultAction
  implements refreshVisibility, setHeaderView.Instrument, setVisibilityListener.values
{
  /**
   * Evaluated once when the class loads. Log level 2 is Log.VERBOSE, so timing and elapsed-time
   * logging run only if verbose logging for the "Engine" tag is already on at that moment.
   */
  private static final boolean loggable = Log.isLoggable("Engine", 2);
  private final setVisibleInt activeResources;
  private final setHeaderView cache;
  private final ItemViewProvider diskCacheProvider;
  private final DecodeJobFactory decodeJobFactory;
  private final onMenuItemActionExpand resourceRecycler;
  private final MenuItemWrapperICS$ActionProviderWrapperJB keyGenerator;
  private final getWrappedView jobs;
  private final EngineJobFactory engineJobFactory;

  /**
   * Passes null for every collaborator, so the full constructor creates its own job registry, key
   * factory, active-resource holder, both job factories and the recycler.
   */
  public onPerformDefaultAction(setHeaderView paramMemoryCache, MenuView$ItemView.Instrument paramFactory, setHeaderIcon paramGlideExecutor, setHeaderIcon paramGlideExecutor1, setHeaderIcon paramGlideExecutor2, setHeaderIcon paramGlideExecutor3, boolean paramBoolean) {
    this(paramMemoryCache, paramFactory, paramGlideExecutor, paramGlideExecutor1, paramGlideExecutor2, paramGlideExecutor3, null, null, null, null, null, null, paramBoolean);
  }

  onPerformDefaultAction(setHeaderView paramMemoryCache, MenuView$ItemView.Instrument paramFactory, setHeaderIcon paramGlideExecutor, setHeaderIcon paramGlideExecutor1, setHeaderIcon paramGlideExecutor2, setHeaderIcon paramGlideExecutor3, getWrappedView paramJobs, MenuItemWrapperICS$ActionProviderWrapperJB paramKeyFactory, setVisibleInt paramActiveResources, EngineJobFactory paramEngineJobFactory, DecodeJobFactory paramDecodeJobFactory, onMenuItemActionExpand paramResourceRecycler, boolean paramBoolean)
  {
    this.cache = paramMemoryCache;
    // clearDiskCache uses this field directly, whether or not a DecodeJobFactory is passed in.
    this.diskCacheProvider = new ItemViewProvider(paramFactory);
    this.activeResources = (paramActiveResources == null ? new setVisibleInt(paramBoolean) : paramActiveResources);

    // Registers this engine with the active-resource holder. This runs before keyGenerator, jobs
    // and the factories are assigned.
    this.activeResources.$values(this);
    this.keyGenerator = (paramKeyFactory == null ? new MenuItemWrapperICS$ActionProviderWrapperJB() : paramKeyFactory);
    this.jobs = (paramJobs == null ? new getWrappedView() : paramJobs);
    // This engine is passed twice, once as the job listener and once as the resource listener
    // factory, so finished jobs, cancelled jobs and released resources all report back here.
    this.engineJobFactory = (paramEngineJobFactory == null ? new EngineJobFactory(paramGlideExecutor, paramGlideExecutor1, paramGlideExecutor2, paramGlideExecutor3, this, this) : paramEngineJobFactory);
    this.decodeJobFactory = (paramDecodeJobFactory == null ? new DecodeJobFactory(this.diskCacheProvider) : paramDecodeJobFactory);
    this.resourceRecycler = (paramResourceRecycler == null ? new onMenuItemActionExpand() : paramResourceRecycler);
    // Registers this engine with the memory cache as its setHeaderView.Instrument listener. That
    // interface's Instrument(resource) method sends resources to the recycler.
    paramMemoryCache.InstrumentAction(this);
  }

  public <R> CallbackRunner load(removeGroup paramRemoveGroup, Object paramObject, startDispatchingItemsChanged paramStartDispatchingItemsChanged, int paramInt1, int paramInt2, Class<?> paramClass, Class<R> paramClass1, Priority paramPriority, MenuItemImpl$1 paramMenuItemImpl, Map<Class<?>, stopDispatchingItemsChanged<?>> paramMap, boolean paramBoolean1, boolean paramBoolean2, setOptionalIconsVisible paramOptions, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5, boolean paramBoolean6, ActionMenuView$ActionMenuChildView paramActionMenuChildView, Executor paramExecutor)
  {
    // A start time is taken only when logging is on; otherwise l is 0 and is passed along unused.
    long l = loggable ? ActivityChooserModel$ActivityChooserModelClient.$values() : 0L;

    // The key combines the model, signature, width, height, transformation map, resource class,
    // transcode class and options, so each of these inputs takes part in the cache and job lookups
    // below.
    onPrepareSubMenu localEngineKey = this.keyGenerator.Instrument(paramObject, paramStartDispatchingItemsChanged, paramInt1, paramInt2, paramMap, paramClass, paramClass1, paramOptions);

    setVisibilityListener localEngineResource;

    // The cache lookup and the job lookup or registration run under the same lock that the
    // completion and cancellation callbacks take. A job therefore cannot finish or be dropped
    // between the lookup and the registration.
    synchronized (this) {
      localEngineResource = getResourceFromCaches(localEngineKey, paramBoolean3, l);

      if (localEngineResource == null) {
        return loadInternal(paramRemoveGroup, paramObject, paramStartDispatchingItemsChanged, paramInt1, paramInt2, paramClass, paramClass1, paramPriority, paramMenuItemImpl, paramMap, paramBoolean1, paramBoolean2, paramOptions, paramBoolean3, paramBoolean4, paramBoolean5, paramBoolean6, paramActionMenuChildView, paramExecutor, localEngineKey, l);
      }
    }

    // A memory hit is delivered only after the lock is released. Returning null means there is no
    // job to hold on to, so callers must accept a null result.
    paramActionMenuChildView.values(localEngineResource, DataSource.MEMORY_CACHE);
    return null;
  }

  private <R>CallbackRunner loadInternal(removeGroup paramRemoveGroup, Object paramObject, startDispatchingItemsChanged paramStartDispatchingItemsChanged, int paramInt1, int paramInt2, Class<?> paramClass, Class<R> paramClass1, Priority paramPriority, MenuItemImpl$1 paramMenuItemImpl, Map<Class<?>, stopDispatchingItemsChanged<?>> paramMap, boolean paramBoolean1, boolean paramBoolean2, setOptionalIconsVisible paramOptions, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5, boolean paramBoolean6, ActionMenuView$ActionMenuChildView paramActionMenuChildView, Executor paramExecutor, onPrepareSubMenu paramEngineKey, long paramLong)
  {
    // Looks for a job already registered for this key. paramBoolean6 is passed to this lookup and
    // to both factories below.
    overridesItemVisibility existingJob = this.jobs.Instrument(paramEngineKey, paramBoolean6);

    if (existingJob != null) {
      // The callback is attached to the existing job together with its executor, so duplicate
      // requests for one key share a single decode.
      existingJob.Instrument(paramActionMenuChildView, paramExecutor);

      if (loggable) {
        logElapsed(paramLong);
      }
      return new CallbackRunner(paramActionMenuChildView, existingJob);
    }

    overridesItemVisibility engineJob = this.engineJobFactory.build(paramEngineKey, paramBoolean3, paramBoolean4, paramBoolean5, paramBoolean6);

    DecodeJob decodeJob = this.decodeJobFactory.build(paramRemoveGroup, paramObject, paramEngineKey, paramStartDispatchingItemsChanged, paramInt1, paramInt2, paramClass, paramClass1, paramPriority, paramMenuItemImpl, paramMap, paramBoolean1, paramBoolean2, paramBoolean6, paramOptions, engineJob);

    // The job is registered before the callback and the decode job are handed to it, and all of
    // this runs while load holds the lock.
    this.jobs.values(paramEngineKey, engineJob);

    engineJob.Instrument(paramActionMenuChildView, paramExecutor);
    // The decode job is handed over last, after the callback is attached.
    engineJob.Instrument(decodeJob);

    if (loggable) {
      logElapsed(paramLong);
    }
    return new CallbackRunner(paramActionMenuChildView, engineJob);
  }

  private setVisibilityListener<?> getResourceFromCaches(onPrepareSubMenu paramEngineKey, boolean paramBoolean, long paramLong) {
    // When the cache flag is false, both caches are skipped, and the request always joins or
    // creates a job.
    if (!paramBoolean) {
      return null;
    }

    // Active resources are checked before the memory cache. A hit in either one ends the search
    // and logs the elapsed time when logging is enabled.
    setVisibilityListener activeResource = getFromActive(paramEngineKey);
    if (activeResource != null) {
      if (loggable) {
        logElapsed(paramLong);
      }
      return activeResource;
    }

    setVisibilityListener cachedResource = getFromCache(paramEngineKey);
    if (cachedResource != null) {
      if (loggable) {
        logElapsed(paramLong);
      }
      return cachedResource;
    }

    return null;
  }

  private static void logElapsed(long paramLong) {
    ActivityChooserModel$ActivityChooserModelClient.$values(paramLong);
  }

  private setVisibilityListener<?> getFromActive(startDispatchingItemsChanged paramStartDispatchingItemsChanged) {
    setVisibilityListener localEngineResource = this.activeResources.Instrument(paramStartDispatchingItemsChanged);

    if (localEngineResource != null) {
      // Every hit calls valueOf() on the resource before returning it; getFromCache does the same
      // for memory-cache hits.
      localEngineResource.valueOf();
    }

    return localEngineResource;
  }

  private setVisibilityListener<?> getFromCache(startDispatchingItemsChanged paramStartDispatchingItemsChanged) {
    setVisibilityListener localEngineResource = getFromMemory(paramStartDispatchingItemsChanged);
    if (localEngineResource != null) {
      localEngineResource.valueOf();
      // A memory-cache hit is also put into active resources under the same key, so the next
      // lookup finds it in the first place checked.
      this.activeResources.$values(paramStartDispatchingItemsChanged, localEngineResource);
    }
    return localEngineResource;
  }

  private setVisibilityListener<?> getFromMemory(startDispatchingItemsChanged paramStartDispatchingItemsChanged)
  {
    shouldPreserveIconSpacing localResource = this.cache.$values(paramStartDispatchingItemsChanged);
    if (localResource == null) {
      return null;
    }

    // A resource that is already a setVisibilityListener is returned as it is. Anything else is
    // wrapped with both flags true, the key, and this engine as its listener.
    if ((localResource instanceof setVisibilityListener)) {
      return (setVisibilityListener)localResource;
    }

    return new setVisibilityListener(localResource, true, true, paramStartDispatchingItemsChanged, this);
  }

  public void release(shouldPreserveIconSpacing<?> paramResource) {
    // Only setVisibilityListener resources can be released; any other type throws
    // IllegalArgumentException.
    if ((paramResource instanceof setVisibilityListener)) {
      ((setVisibilityListener)paramResource).TemplateStorageManager$storage$2();
    }
    else
      throw new IllegalArgumentException("Cannot release anything but an EngineResource");
  }

  @Override
  public void InstrumentAction(overridesItemVisibility<?> paramEngineJob, startDispatchingItemsChanged paramStartDispatchingItemsChanged, setVisibilityListener<?> paramEngineResource)
  {
    // A finished job's resource goes into active resources only when it is non-null and invoke()
    // returns true. The job is removed from the registry in either case.
    synchronized (this) {
      if ((paramEngineResource != null) && (paramEngineResource.invoke())) {
        this.activeResources.$values(paramStartDispatchingItemsChanged, paramEngineResource);
      }
      this.jobs.$values(paramStartDispatchingItemsChanged, paramEngineJob);
    }
  }

  @Override
  public void Instrument(overridesItemVisibility<?> paramEngineJob, startDispatchingItemsChanged paramStartDispatchingItemsChanged) {
    synchronized (this) {
      // Drops the job from the registry under the lock, without touching any resource.
      this.jobs.$values(paramStartDispatchingItemsChanged, paramEngineJob);
    }
  }

  @Override
  public void Instrument(shouldPreserveIconSpacing<?> paramResource)
  {
    // Passes true as the recycler's second argument. A released resource that skips the memory
    // cache passes false instead.
    this.resourceRecycler.Instrument(paramResource, true);
  }

  @Override
  public void $values(startDispatchingItemsChanged paramStartDispatchingItemsChanged, setVisibilityListener<?> paramEngineResource) {
    // A released resource always leaves active resources first. invoke() then decides whether it
    // goes back to the memory cache or to the recycler.
    this.activeResources.$values(paramStartDispatchingItemsChanged);
    if (paramEngineResource.invoke())
      this.cache.$values(paramStartDispatchingItemsChanged, paramEngineResource);
    else
      this.resourceRecycler.Instrument(paramEngineResource, false);
  }

  public void clearDiskCache()
  {
    // Gets the disk cache through the lazy provider, creating it on first use, then calls $values
    // on it.
    this.diskCacheProvider.Instrument().$values();
  }

  /**
   * Gets the MenuView$ItemView from the factory once and keeps it. If the factory returns null, a
   * ShowableListMenu is used instead.
   */
  static class ItemViewProvider
    implements DecodeJob.values_2
  {
    private final MenuView$ItemView.Instrument viewProvider;
    private volatile MenuView$ItemView itemView;

    ItemViewProvider(MenuView$ItemView.Instrument paramInstrument)
    {
      this.viewProvider = paramInstrument;
    }

    @Override
    public MenuView$ItemView Instrument()
    {
      // Double-checked locking: the volatile field lets later calls skip the lock once a value is
      // set. The second check inside the lock stops two threads from both calling the factory.
      if (this.itemView == null) {
        synchronized (this) {
          if (this.itemView == null) {
            this.itemView = this.viewProvider.values();
          }
          // Fallback for a null from the factory, so Instrument never returns null.
          if (this.itemView == null) {
            this.itemView = new ShowableListMenu();
          }
        }
      }
      return this.itemView;
    }
  }

  static class DecodeJobFactory
  {
    final DecodeJob.values_2 diskCacheProvider;
    /**
     * Pool built through ActivityChooserModel$DefaultSorter.$values, with a creator that makes a
     * new DecodeJob holding the disk cache provider and this same pool.
     */
    final androidx.core.util.Pools.Pool<DecodeJob<?>> decodeJobPool = ActivityChooserModel$DefaultSorter.$values(150, new ActivityChooserModel$DefaultSorter.InstrumentAction()
    {
      public DecodeJob<?> create()
      {
        return new DecodeJob(onPerformDefaultAction.DecodeJobFactory.this.diskCacheProvider, onPerformDefaultAction.DecodeJobFactory.this.decodeJobPool);
      }

      @Override
      public Object $values()
      {
        return create();
      }
    });
    /**
     * Counter passed to each decode job. build hands out the value before incrementing it, so the
     * first job gets 0 and the second gets 1. It has no lock of its own; in this class, build is
     * only called from loadInternal, which runs under the engine's lock.
     */
    private int nextId;

    DecodeJobFactory(DecodeJob.values_2 paramValues2)
    {
      this.diskCacheProvider = paramValues2;
    }

    <R> DecodeJob<R> build(removeGroup paramRemoveGroup, Object paramObject, onPrepareSubMenu paramEngineKey, startDispatchingItemsChanged paramStartDispatchingItemsChanged, int paramInt1, int paramInt2, Class<?> paramClass, Class<R> paramClass1, Priority paramPriority, MenuItemImpl$1 paramMenuItemImpl, Map<Class<?>, stopDispatchingItemsChanged<?>> paramMap, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, setOptionalIconsVisible paramOptions, DecodeJob.values<R> paramValues)
    {
      DecodeJob decodeJob = ActivityChooserModel$HistoricalRecord.Instrument(this.decodeJobPool.acquire());
      int i = this.nextId;
      this.nextId = (i + 1);
      return decodeJob.valueOf(paramRemoveGroup, paramObject, paramEngineKey, paramStartDispatchingItemsChanged, paramInt1, paramInt2, paramClass, paramClass1, paramPriority, paramMenuItemImpl, paramMap, paramBoolean1, paramBoolean2, paramBoolean3, paramOptions, paramValues, i);
    }
  }

  static class EngineJobFactory
  {
    final setHeaderIcon firstIcon;
    final setHeaderIcon secondIcon;
    final setHeaderIcon thirdIcon;
    final setHeaderIcon fourthIcon;
    final refreshVisibility engineJobListener;
    final setVisibilityListener.values resourceListenerFactory;
    /**
     * Engine jobs are pooled the same way. Each new job gets the four setHeaderIcon values, the
     * job listener, the resource listener factory and this pool.
     */
    final androidx.core.util.Pools.Pool<overridesItemVisibility<?>> engineJobPool = ActivityChooserModel$DefaultSorter.$values(150, new ActivityChooserModel$DefaultSorter.InstrumentAction()
    {
      public overridesItemVisibility<?> create()
      {
        return new overridesItemVisibility(onPerformDefaultAction.EngineJobFactory.this.firstIcon, onPerformDefaultAction.EngineJobFactory.this.secondIcon, onPerformDefaultAction.EngineJobFactory.this.thirdIcon, onPerformDefaultAction.EngineJobFactory.this.fourthIcon, onPerformDefaultAction.EngineJobFactory.this.engineJobListener, onPerformDefaultAction.EngineJobFactory.this.resourceListenerFactory, onPerformDefaultAction.EngineJobFactory.this.engineJobPool);
      }

      @Override
      public Object $values()
      {
        return create();
      }
    });

    EngineJobFactory(setHeaderIcon paramGlideExecutor, setHeaderIcon paramGlideExecutor1, setHeaderIcon paramGlideExecutor2, setHeaderIcon paramGlideExecutor3, refreshVisibility paramEngineJobListener, setVisibilityListener.values paramResourceListenerFactory)
    {
      this.firstIcon = paramGlideExecutor;
      this.secondIcon = paramGlideExecutor1;
      this.thirdIcon = paramGlideExecutor2;
      this.fourthIcon = paramGlideExecutor3;
      this.engineJobListener = paramEngineJobListener;
      this.resourceListenerFactory = paramResourceListenerFactory;
    }

    <R> overridesItemVisibility<R> build(startDispatchingItemsChanged paramStartDispatchingItemsChanged, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4) {
      // Takes a job from the pool and sets it up with the key and the four flags before returning
      // it.
      return ActivityChooserModel$HistoricalRecord.Instrument(this.engineJobPool.acquire()).values(paramStartDispatchingItemsChanged, paramBoolean1, paramBoolean2, paramBoolean3, paramBoolean4);
    }
  }

  /**
   * Returned by load for a job the request joined or created. run calls the job's values method
   * with this callback target while holding the engine's lock, the same lock that load and the job
   * callbacks use.
   */
  public class CallbackRunner
  {
    private final ActionMenuView$ActionMenuChildView target;
    private final overridesItemVisibility<?> engineJob;

    CallbackRunner(ActionMenuView$ActionMenuChildView paramActionMenuChildView, overridesItemVisibility<?> paramEngineJob)
    {
      this.target = paramActionMenuChildView;
      this.engineJob = paramEngineJob;
    }

    public void run() {
      synchronized (onPerformDefaultAction.this) {
        this.engineJob.values(this.target);
      }
    }
  }
}
