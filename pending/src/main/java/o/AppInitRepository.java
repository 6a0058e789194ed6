/*
 * Serves app configuration values and republishes app-init data. Each getter first looks in
 * ConfigOverrides when either debug or test overrides are enabled; boolean getters then check
 * FeatureOverrides, and the delegate answers last. The constructor subscribes once to a stream of
 * init-success signals, merging the application's own signals with any passed to
 * publishInitSuccess. Each signal is turned into an AppInit through HeaderMapMapper, and onAppInit
 * stores its cache interval in preferences before pushing it to observers of observeAppInit.
 */
package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AppInit;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AppInitRepository {

  /**
   * Fallback store for every getter below; the constructor binds it to the preferences from the
   * supplied storage.
   */
  private final Update delegate;
  private final Getter preferencesProvider;
  /**
   * Local signal source merged into observeInitSuccess, so publishInitSuccess can start an init
   * fetch just like the application can.
   */
  private PublishSubject<Boolean> updates = PublishSubject.create();
  /**
   * As a PublishSubject it gives no replay: subscribers to observeAppInit see only AppInit values
   * emitted after they subscribe.
   */
  private PublishSubject<AppInit> initSubject = PublishSubject.create();
  private FeatureOverrides featureOverrides = FeatureOverrides.INSTANCE;

  public AppInitRepository(final AppInitApi api, final Getter preferencesProvider) {
    ConfigOverrides overrides = ConfigOverrides.INSTANCE;
    // Each true or false signal goes through HeaderMapMapper, and the resulting AppInit reaches
    // onAppInit. subscribeOn moves the subscription onto the io scheduler.
    observeInitSuccess().flatMap(new HeaderMapMapper(api)).subscribeOn(Schedulers.io())
      .subscribe((ValueConsumer<AppInit>) appInit -> onAppInit(appInit));
    this.preferencesProvider = preferencesProvider;
    delegate = UpdateFactory.create();
    delegate.setPreferences(preferencesProvider.getStorage().getPreferences());
  }

  static ResponseSource fetchAppInit(AppInitApi api) throws Exception {
    return ResponseSources.from(api.getInitService().init());
  }


  public Observable<Boolean> observeInitSuccess() {
    // Both sources stay live, so a signal from either one starts another pass through the
    // constructor's pipeline.
    return DreamApplication.getInstance()
                           .observeAppInitSuccess().mergeWith(updates);
  }

  public Observable<AppInit> observeAppInit() {
    return initSubject;
  }


  public void publishInitSuccess(boolean appInitSuccess) {
    updates.onNext(appInitSuccess);
  }


  public Update getDelegate() {
    return delegate;
  }


  public String getString(String key) {
    String retval = null;

    // Overrides take precedence when enabled
    if (OverrideFlags.DEBUG_ENABLED || OverrideFlags.TEST_ENABLED) {
      retval = ConfigOverrides.getString(key);
      if (retval != null) return retval;
    }

    return delegate.getString(key);

  }


  public boolean getBoolean(String key) {
    Boolean retval = null;
    if (OverrideFlags.DEBUG_ENABLED || OverrideFlags.TEST_ENABLED) {
      retval = ConfigOverrides.getBoolean(key);
      if (retval != null) return retval;
    }
    // Unlike ConfigOverrides, FeatureOverrides is checked whether or not the debug and test flags
    // are set.
    if ((retval = FeatureOverrides.getBoolean(key)) != null) {
      return retval;
    }

    return delegate.getBoolean(key);
  }


  public double getDouble(String key) {
    Number retval = null;
    if (OverrideFlags.DEBUG_ENABLED || OverrideFlags.TEST_ENABLED) {
      retval = ConfigOverrides.getDouble(key);
      if (retval != null) return retval.doubleValue();
    }

    return delegate.getDouble(key);
  }


  public long getLong(String key) {
    Number retval = null;
    if (OverrideFlags.DEBUG_ENABLED || OverrideFlags.TEST_ENABLED) {
      retval = ConfigOverrides.getLong(key);
      if (retval != null) return retval.longValue();
    }

    return delegate.getLong(key);
  }


  public <T> T getValue(String key, Class<T> enumType) {
    Object retval = null;
    if (OverrideFlags.DEBUG_ENABLED || OverrideFlags.TEST_ENABLED) {
      retval = ConfigOverrides.getValue(key, enumType);
      if (retval != null) return (T) retval;
    }

    return delegate.getValue(key, enumType);
  }


  public String getString(String key, String defString) {
    String retval = null;
    if (OverrideFlags.DEBUG_ENABLED || OverrideFlags.TEST_ENABLED) {
      retval = ConfigOverrides.getString(key);
      if (retval != null) return retval;
    }

    // The default applies only when no override answered and the delegate reports the key missing.
    // A non-null ConfigOverrides value still wins over a missing key.
    if (delegate.isMissing(key)) {
      return defString;
    }

    return delegate.getString(key);
  }


  public boolean getBoolean(String key, boolean defBoolean) {
    Boolean retval = null;
    if (OverrideFlags.DEBUG_ENABLED || OverrideFlags.TEST_ENABLED) {
      retval = ConfigOverrides.getBoolean(key);
      if (retval != null) return retval;
    }
    if ((retval = FeatureOverrides.getBoolean(key)) != null) {
      return retval;
    }

    // Lookup order here is ConfigOverrides when flags are on, then FeatureOverrides, then the
    // default for a missing key, and finally the delegate.
    if (delegate.isMissing(key)) return defBoolean;

    return delegate.getBoolean(key);
  }


  public double getDouble(String key, double defDouble) {
    Number retval = null;
    if (OverrideFlags.DEBUG_ENABLED || OverrideFlags.TEST_ENABLED) {
      retval = ConfigOverrides.getDouble(key);
      if (retval != null) return retval.doubleValue();
    }

    if (delegate.isMissing(key)) {
      return defDouble;
    }

    return delegate.getDouble(key);
  }


  public <T> T getValue(String key, Class<T> enumType, T defEnum) {
    Object retval = null;
    if (OverrideFlags.DEBUG_ENABLED || OverrideFlags.TEST_ENABLED) {
      retval = ConfigOverrides.getValue(key, enumType);
      if (retval != null) return (T) retval;
    }

    if (delegate.isMissing(key)) {
      return defEnum;
    }

    return delegate.getValue(key, enumType);
  }


  private void onAppInit(AppInit appInit) {
    long cacheInterval = appInit.getFirebaseCacheInterval();
    // The interval is written before initSubject emits, so observers already find the stored value
    // when they react.
    preferencesProvider.getStorage().getPreferences()
          .putLong("firebase_cache_interval", cacheInterval);
    initSubject.onNext(appInit);
  }
}
