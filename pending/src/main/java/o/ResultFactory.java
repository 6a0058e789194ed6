/*
 * Builds Result objects from eight injected providers, following the Dagger factory shape. The
 * constructor, or the static create method, stores the providers. Each get or createResult call
 * then resolves seven of them and passes the results to newInstance, which calls the Result
 * constructor. The Subject provider is not resolved here; it is handed over wrapped as a
 * Lazy<Subject>. No state is shared between calls apart from the stored providers.
 */
package o;

import dagger.Lazy;

import javax.inject.Provider;

public final class ResultFactory implements dagger.internal.Factory {
    private final Provider<StyleSource> styleProvider;
    private final Provider<AppInfo> appProvider;
    private final Provider<IntentSource> intentProvider;
    private final Provider<ClippingSource> clippingProvider;
    private final Provider<DataResultSource> dataResultProvider;
    private final Provider<TypesSource> typesProvider;
    private final Provider<ListenerSource> listenerProvider;
    private final Provider<Subject> subjectProvider;

    @Override
    public Object get() {
        // Every call builds a new Result, because it delegates to createResult.
        return createResult();
    }

    public ResultFactory(Provider<StyleSource> styleProvider,
                         Provider<AppInfo> appProvider,
                         Provider<IntentSource> intentProvider,
                         Provider<ClippingSource> clippingProvider,
                         Provider<DataResultSource> dataResultProvider,
                         Provider<TypesSource> typesProvider,
                         Provider<ListenerSource> listenerProvider,
                         Provider<Subject> subjectProvider) {
        this.styleProvider = styleProvider;
        this.appProvider = appProvider;
        this.intentProvider = intentProvider;
        this.clippingProvider = clippingProvider;
        this.dataResultProvider = dataResultProvider;
        this.typesProvider = typesProvider;
        this.listenerProvider = listenerProvider;
        this.subjectProvider = subjectProvider;
    }

    public Result createResult() {
        // Providers are resolved in argument order, once per call. The Subject provider is passed
        // to LazyProviders.lazy rather than having get called on it, so this method does not
        // itself request a Subject.
        return newInstance(styleProvider.get(),
                appProvider.get(), intentProvider.get(),
                clippingProvider.get(), dataResultProvider.get(),
                typesProvider.get(), listenerProvider.get(), LazyProviders.lazy(subjectProvider));
    }

    /**
     * Has the same effect as the constructor and creates a new factory on every call.
     */
    public static ResultFactory create(Provider<StyleSource> styleProvider,
                                       Provider<AppInfo> appProvider,
                                       Provider<IntentSource> intentProvider,
                                       Provider<ClippingSource> clippingProvider,
                                       Provider<DataResultSource> dataResultProvider,
                                       Provider<TypesSource> typesProvider,
                                       Provider<ListenerSource> listenerProvider,
                                       Provider<Subject> subjectProvider) {
        return new ResultFactory(styleProvider, appProvider,
                intentProvider, clippingProvider,
                dataResultProvider, typesProvider, listenerProvider, subjectProvider);
    }

    /**
     * Needs values that are already resolved. It lets callers build a Result directly, without
     * going through providers.
     */
    public static Result newInstance(StyleSource styleSource, AppInfo appInfo,
                                     IntentSource intentSource, ClippingSource clippingSource,
                                     DataResultSource dataResultSource, TypesSource typesSource,
                                     ListenerSource listenerSource, Lazy<Subject> subject) {
        return new Result(styleSource, appInfo,
                intentSource, clippingSource, dataResultSource, typesSource, listenerSource, subject);
    }
}
